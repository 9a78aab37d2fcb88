/*
 * Reads an ImageObjectList from the "input" port and calls extractFeatures on each image in list
 * order, collecting one descriptor per image. It then passes the whole list to convertToExampleSet
 * and delivers the resulting ExampleSet on "output" and the same input list on "original".
 * Subclasses supply the per-image extraction, the table conversion and the output meta data. The
 * constructor wires a meta data rule that asks getResultMetaData, plus a pass-through rule from
 * input to original. A FeatureExtractionException on any image stops the run and is rethrown
 * naming that image's file.
 */
package com.solrevex.imagemining.featureextraction;

import com.solrevex.example.ExampleSet;
import com.solrevex.imagemining.io.ImageObject;
import com.solrevex.imagemining.io.ImageObjectList;
import com.solrevex.operator.Operator;
import com.solrevex.operator.OperatorDescription;
import com.solrevex.operator.OperatorException;
import com.solrevex.operator.ports.InputPort;
import com.solrevex.operator.ports.OutputPort;
import com.solrevex.operator.ports.metadata.ExampleSetMetaData;
import com.solrevex.operator.ports.metadata.GenerateNewExampleSetMDRule;
import com.solrevex.operator.ports.metadata.MetaData;
import com.solrevex.operator.ports.metadata.SimplePrecondition;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public abstract class AbstractFeatureExtractionOperator<F extends Features> extends Operator{

	/* the user.name is appended to the temp. dir name
	 */
	public static File workingDir = new File(System.getProperty("java.io.tmpdir"), "RMimageMining_"+ System.getProperty("user.name"));

	private final InputPort inputPort = getInputPorts().createPort("input", ImageObjectList.class);
    private final OutputPort outputPort = getOutputPorts().createPort("output");
    private final OutputPort original = getOutputPorts().createPort("original");




	public AbstractFeatureExtractionOperator(OperatorDescription description) {
		super(description);
		// Declares that the input port expects ImageObjectList meta data.
		inputPort.addPrecondition(new SimplePrecondition(inputPort, new MetaData(ImageObjectList.class), true));
    	// Each subclass decides the output port's meta data through getResultMetaData, which
    	// receives the meta data this rule would otherwise pass on.
    	GenerateNewExampleSetMDRule rule=new GenerateNewExampleSetMDRule(outputPort){

				@Override
				public MetaData modifyMetaData(ExampleSetMetaData unmodifiedMD) {
					return getResultMetaData(unmodifiedMD);
				}

    	};
    	getTransformer().addRule(rule);
    	getTransformer().addPassThroughRule(inputPort, original);
    	
    	// File.mkdir creates only this last directory level and returns false, without throwing,
    	// when the directory already exists.
    	workingDir.mkdir();
	}

	@Override
	public void doWork() throws OperatorException {
		ImageObjectList input = inputPort.getData();

		ExampleSet result;
		try {
			// If any image fails, nothing is delivered on either port.
			result = extract(input);
		} catch (FeatureExtractionException e) {
			throw new OperatorException("Feature extraction failed for "+e.getImage().getFilename(), e);
		}
		outputPort.deliver(result);
		// Delivers the very list that was read, not a copy.
		original.deliver(input);
	}

    private ExampleSet extract(ImageObjectList input) throws FeatureExtractionException{
    	   	getLogger().entering(this.getClass().toString(), "extract()");
    	   	// Descriptors keep the input order, so the rows come out in image order.
    	   	LinkedList<F> features = new LinkedList<F>();
    		for (ImageObject image : input.getList()) {
    			F imageDescr = extractFeatures(image);
    			features.add(imageDescr);
    		}
    		return convertToExampleSet(features);
    }

    /**
     * Called once, after every image has been extracted.
     */
    public abstract ExampleSet convertToExampleSet(List<F> features);

    /**
     * Called once per image, and a thrown exception aborts the whole extraction.
     */
    public abstract F extractFeatures(ImageObject imageObject) throws FeatureExtractionException;

    /**
     * Each operator implementing this class has to define what meta data will be provided at its output port.
     * @param unmodifiedMD Meta data received at the inputPort.
     * @return Meta Data that will be provided at the outputPort.
     */
    protected abstract MetaData getResultMetaData(ExampleSetMetaData unmodifiedMD);


}
