/*
 * Computes a scalable colour descriptor for each image with ScalableColorImpl, from a chosen
 * number of coefficients and a number of bits to discard. The descriptors become an example set
 * with id, label and coeff columns holding the Haar-transformed histogram. The coefficient
 * parameter is a category whose stored value is an index into numCoeff. getNumCoeff turns that
 * index into the actual count, and it is reread on every call.
 */
package com.solrevex.imagemining.featureextraction.mpeg7;

import at.lux.imageanalysis.ScalableColorImpl;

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
import com.solrevex.parameter.ParameterTypeCategory;
import com.solrevex.parameter.ParameterTypeInt;
import com.solrevex.parameter.UndefinedParameterError;
import com.solrevex.tools.Ontology;
import com.solrevex.tools.att.AttributeSet;

import ij.ImagePlus;

import java.util.List;

public class ScalableColorExtractor extends
		AbstractFeatureExtractionOperator<ScalableColorDescriptor> {

	private static final String PARAMETER_COEFF = "number coefficients";

	private static final String PARAMETER_DISCARD_BITS = "bits to discard";

	/**
	 * The two arrays run in parallel: the label at position k stands for numCoeff[k], so both must
	 * change together.
	 */
	private static final String[] numCoeffStrings = {" 16 ", " 32 ", " 64 ", " 128 ", " 256 "};
	private static final int[] numCoeff = {16, 32, 64, 128, 256};

	public ScalableColorExtractor(OperatorDescription description) {
		super(description);
	}

	@Override
	public ExampleSet convertToExampleSet(
			List<ScalableColorDescriptor> features) {
		// For example, category index 2 gives 64 columns, so each row holds 66 values.
		int dim = getNumCoeff();
		AttributeSet set = new AttributeSet();
		Attribute idAttribute = AttributeFactory.createAttribute("image_ID",
				Ontology.NOMINAL);
		set.addAttribute(idAttribute);
		Attribute labelAttribute = AttributeFactory.createAttribute("label",
				Ontology.NOMINAL);
		set.addAttribute(labelAttribute);
		// Column names run from coeff0 up to the count minus one.
		for (int i = 0; i < getNumCoeff(); i++) {
			set.addAttribute(AttributeFactory.createAttribute("coeff" + i,
					Ontology.NUMERICAL));
		}
		MemoryExampleTable table = new MemoryExampleTable(set
				.getAllAttributes());
		for (ScalableColorDescriptor descr : features) {
			double[] dataRow = new double[2 + dim];

			dataRow[0] = idAttribute.getMapping().mapString(descr.getID());
			dataRow[1] = labelAttribute.getMapping().mapString(descr.getLabel());
			int j = 2;
			for (int i = 0; i < getNumCoeff(); i++) {
				// Every descriptor's histogram must hold at least the current coefficient count.
				dataRow[j] = descr.haarTransformedHistogram[i];
				j++;
			}
			table.addDataRow(new DoubleArrayDataRow(dataRow));
		}
		ExampleSet resultSet = table.createExampleSet(set);
		resultSet.getAttributes().setId(idAttribute);
		resultSet.getAttributes().setLabel(labelAttribute);
		return resultSet;
	}

	@Override
	public ScalableColorDescriptor extractFeatures(ImageObject imageObject)
			throws FeatureExtractionException {
		ImagePlus image = new ImagePlus(imageObject.getFilename());

		// Arguments go in the order image, coefficient count, bits to discard.
		ScalableColorImpl scalable = new ScalableColorImpl(image
				.getBufferedImage(), getNumCoeff(), getBitsDiscarded());
		ScalableColorDescriptor descr = new ScalableColorDescriptor(scalable
				.getHaarTransformedHistogram(), getNumCoeff());
		descr.setID(imageObject.getID());
		descr.setLabel(imageObject.getLabel());
		return descr;
	}

	@Override
	protected MetaData getResultMetaData(ExampleSetMetaData unmodifiedMD) {
		return unmodifiedMD;
	}

	private int getBitsDiscarded() {
		// Zero is both the fallback and the parameter's default.
		int bitsDiscarded = 0;
		try {
			bitsDiscarded = getParameterAsInt(PARAMETER_DISCARD_BITS);
		} catch (UndefinedParameterError e) {
		}
		return bitsDiscarded;
	}

	private int getNumCoeff() {
		// Index 2 selects 64 coefficients, matching the category default; an undefined parameter
		// is logged and this index kept.
		int index=2;
		try {
			index = getParameterAsInt(PARAMETER_COEFF);
		} catch (UndefinedParameterError e) {
			e.printStackTrace();
		}
		// The index must lie between 0 and 4, which the five category entries allow.
		return numCoeff[index];
	}

	@Override
	public List<ParameterType> getParameterTypes() {
		List<ParameterType> types = super.getParameterTypes();
		types
				.add(new ParameterTypeCategory(PARAMETER_COEFF,
						"Number of coefficients.", numCoeffStrings, 2));
		types
				.add(new ParameterTypeInt(PARAMETER_DISCARD_BITS,
						"Number of bits to discard.", 0, 8, 0));
		return types;
	}

}
