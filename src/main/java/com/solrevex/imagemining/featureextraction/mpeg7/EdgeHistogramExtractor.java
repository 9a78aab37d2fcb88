/*
 * Computes an edge histogram descriptor for each image with EdgeHistogramImplementation. Each
 * descriptor becomes one row holding the id, the label and 80 numeric bin columns named bin0 to
 * bin79. The operator defines no parameters of its own, and its output meta data is the incoming
 * meta data unchanged.
 */
package com.solrevex.imagemining.featureextraction.mpeg7;

import at.lux.imageanalysis.EdgeHistogramImplementation;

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
import com.solrevex.tools.Ontology;
import com.solrevex.tools.att.AttributeSet;

import ij.ImagePlus;

import java.util.List;

public class EdgeHistogramExtractor extends
		AbstractFeatureExtractionOperator<EdgeHistogramDescriptor> {

	public EdgeHistogramExtractor(OperatorDescription description) {
		super(description);

	}

	@Override
	public ExampleSet convertToExampleSet(List<EdgeHistogramDescriptor> features) {
		// The bin count is fixed.
		int dim = 80;
		AttributeSet set = new AttributeSet();
		Attribute idAttribute = AttributeFactory.createAttribute("image_ID", Ontology.NOMINAL);
		set.addAttribute(idAttribute);
	    Attribute labelAttribute = AttributeFactory.createAttribute("label", Ontology.NOMINAL);
	    set.addAttribute(labelAttribute);		
		for (int i = 0; i < dim; i++)
			set.addAttribute(AttributeFactory.createAttribute("bin" + i, Ontology.NUMERICAL));
		MemoryExampleTable table = new MemoryExampleTable(set
				.getAllAttributes());
		for (EdgeHistogramDescriptor descr : features) {
			// The row has 2 + 80 = 82 entries: index 0 holds the id, 1 the label, and 2 to 81 the
			// bins.
			double[] dataRow = new double[2 + dim];
			// Nominal values are stored as the mapping's index for the string.
			dataRow[0] = idAttribute.getMapping().mapString(descr.getID());
			dataRow[1] = labelAttribute.getMapping().mapString(descr.getLabel());
			int j=2;
			for (int i = 0; i < dim; i++) {
				// Every descriptor's edgeHistogram must hold at least 80 values.
				dataRow[j] = descr.edgeHistogram[i];
				j++;
			}
			table.addDataRow(new DoubleArrayDataRow(dataRow));
		}
		ExampleSet resultSet = table.createExampleSet(set);
		// Id and label get special roles, so only the bins remain regular attributes.
		resultSet.getAttributes().setId(idAttribute);
		resultSet.getAttributes().setLabel(labelAttribute);
		return resultSet;
	}

	@Override
	public EdgeHistogramDescriptor extractFeatures(ImageObject imageObject)
			throws FeatureExtractionException {
		ImagePlus image = new ImagePlus(imageObject.getFilename());
        // The image file is opened by its path and handed over as a BufferedImage.
        EdgeHistogramImplementation edge = new EdgeHistogramImplementation(image.getBufferedImage());
        // The array returned by setEdgeHistogram becomes the descriptor's histogram.
        EdgeHistogramDescriptor descr = new EdgeHistogramDescriptor(edge.setEdgeHistogram());
		descr.setID(imageObject.getID());
		descr.setLabel(imageObject.getLabel());
		return descr;
	}

	@Override
	protected MetaData getResultMetaData(ExampleSetMetaData unmodifiedMD) {
		return unmodifiedMD;
	}

}
