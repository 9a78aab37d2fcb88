/*
 * Computes a colour layout descriptor for each image with ColorLayoutImpl, using configurable
 * numbers of Y and C coefficients. It turns the descriptors into an example set with a nominal id,
 * a nominal label and numeric columns yCoeff, cbCoeff and crCoeff. Both counts are reread from
 * parameters whenever they are needed, falling back to 6 and 3 when undefined. Extraction and
 * conversion must therefore see the same values for each descriptor's arrays to fill its row.
 */
package com.solrevex.imagemining.featureextraction.mpeg7;

import at.lux.imageanalysis.ColorLayoutImpl;

import com.solrevex.example.Attribute;
import com.solrevex.example.ExampleSet;
import com.solrevex.example.table.AttributeFactory;
import com.solrevex.example.table.DoubleArrayDataRow;
import com.solrevex.example.table.MemoryExampleTable;
import com.solrevex.imagemining.featureextraction.AbstractFeatureExtractionOperator;
import com.solrevex.imagemining.featureextraction.FeatureExtractionException;
import com.solrevex.imagemining.io.ImageObject;
import com.solrevex.operator.OperatorDescription;
import com.solrevex.operator.ports.metadata.ExampleSetMetaData;
import com.solrevex.operator.ports.metadata.MetaData;
import com.solrevex.parameter.ParameterType;
import com.solrevex.parameter.ParameterTypeInt;
import com.solrevex.parameter.UndefinedParameterError;
import com.solrevex.tools.Ontology;
import com.solrevex.tools.att.AttributeSet;

import ij.ImagePlus;

import java.util.List;

public class ColorLayoutExtractor extends AbstractFeatureExtractionOperator<ColorLayoutDescriptor> {

	   private static final String PARAMETER_YCOEFF="NumberYCoeff";
	   private static final String PARAMETER_CCOEFF="NumberCCoeff";


	public ColorLayoutExtractor(OperatorDescription description) {
		super(description);
	}

	@Override
	public ExampleSet convertToExampleSet(List<ColorLayoutDescriptor> features) {
		// With the defaults this gives 6 + 2*3 = 12 numeric columns, so each row has 14 entries
		// including id and label.
		int dim = getNumberYCoeff() + 2 * getNumberCCoeff();

		AttributeSet set = new AttributeSet();
		Attribute idAttribute = AttributeFactory.createAttribute("image_ID", Ontology.NOMINAL);
		set.addAttribute(idAttribute);
       Attribute labelAttribute = AttributeFactory.createAttribute("label", Ontology.NOMINAL);
       set.addAttribute(labelAttribute);
       // The attribute order (Y, then Cb, then Cr) must match the order the values are written
       // into each row below.
       for (int i = 0; i < getNumberYCoeff(); i++) {
			set.addAttribute(AttributeFactory.createAttribute("yCoeff"+i, Ontology.NUMERICAL));
		}
		for (int i = 0; i < getNumberCCoeff(); i++) {
			set.addAttribute(AttributeFactory.createAttribute("cbCoeff"+i, Ontology.NUMERICAL));
		}
		for (int i = 0; i < getNumberCCoeff(); i++) {
			set.addAttribute(AttributeFactory.createAttribute("crCoeff"+i, Ontology.NUMERICAL));
		}
		MemoryExampleTable table = new MemoryExampleTable(set.getAllAttributes());
		for (ColorLayoutDescriptor descr : features) {
			double[] dataRow = new double[2 + dim];

			// mapString turns the id string into its nominal index, which the row stores as a
			// double.
			dataRow[0] = idAttribute.getMapping().mapString(descr.getID());
			dataRow[1] = labelAttribute.getMapping().mapString(descr.getLabel());
			// Coefficients start at index 2, after the id and label slots.
			int j=2;
			for (int i = 0; i < getNumberYCoeff(); i++) {
				// Each descriptor array must hold at least as many values as the current parameter
				// count, or this indexing throws.
				dataRow[j] = descr.yCoeff[i];
				j++;
			}
			for (int i = 0; i < getNumberCCoeff(); i++) {
				dataRow[j] = descr.cbCoeff[i];
				j++;
			}
			for (int i = 0; i < getNumberCCoeff(); i++) {
				dataRow[j] = descr.crCoeff[i];
				j++;
			}
			table.addDataRow(new DoubleArrayDataRow(dataRow));
		}
		ExampleSet resultSet = table.createExampleSet(set);
		// Giving id and label their special roles keeps them out of the regular attributes.
		resultSet.getAttributes().setId(idAttribute);
		resultSet.getAttributes().setLabel(labelAttribute);
		return resultSet;
	}

	@Override
	public ColorLayoutDescriptor extractFeatures(ImageObject imageObject) throws FeatureExtractionException {
		ImagePlus image = new ImagePlus(imageObject.getFilename());

		// The descriptor is computed from the image's BufferedImage with the current coefficient
		// counts.
		ColorLayoutImpl layout = new ColorLayoutImpl(getNumberYCoeff(), getNumberCCoeff(), image.getBufferedImage());
		ColorLayoutDescriptor descr = new ColorLayoutDescriptor(layout.getYCoeff(), layout.getCbCoeff(), layout.getCrCoeff(), getNumberYCoeff(), getNumberCCoeff());
		descr.setID(imageObject.getID());
		descr.setLabel(imageObject.getLabel());
		return descr;

	}

	private int getNumberYCoeff(){
    	try {
    		return getParameterAsInt(PARAMETER_YCOEFF);
		} catch (UndefinedParameterError e) {
			// Same value as the parameter's default.
			return 6;
		}
	}

	private int getNumberCCoeff(){
    	try {
    		return getParameterAsInt(PARAMETER_CCOEFF);
		} catch (UndefinedParameterError e) {
			return 3;
		}
	}

	@Override
	protected MetaData getResultMetaData(ExampleSetMetaData unmodifiedMD) {
		// The incoming meta data is passed on unchanged.
		return unmodifiedMD;
	}

	@Override
	public List<ParameterType> getParameterTypes() {
       List<ParameterType> types=super.getParameterTypes();
       // Both counts are limited to 1..100, with defaults 6 and 3.
       types.add(new ParameterTypeInt(PARAMETER_YCOEFF,"Number of Y coefficients.",1,100,6));
       types.add(new ParameterTypeInt(PARAMETER_CCOEFF,"Number of C coefficients.",1,100,3));
       return types;
	}




}
