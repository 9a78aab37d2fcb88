import com.solrevex.imagemining.featureextraction.AbstractFeatureExtractionOperator;
import com.solrevex.imagemining.io.ImageObject;
import com.solrevex.imagemining.io.ImageObjectList;
import com.solrevex.operator.OperatorDescription;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the host's part: runs one operator of com.solrevex.imagemining.featureextraction.mpeg7 on
 * image files. Arguments: the operator's class name, then key=value parameters and image files.
 * An image's ID is its file name, its label the name of its folder.
 */
public class ExtractFeatures {

	public static void main(String[] args) throws Exception {
		AbstractFeatureExtractionOperator<?> operator = (AbstractFeatureExtractionOperator<?>) Class
				.forName("com.solrevex.imagemining.featureextraction.mpeg7." + args[0])
				.getConstructor(OperatorDescription.class).newInstance(new OperatorDescription());
		List<ImageObject> images = new ArrayList<ImageObject>();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			if (eq >= 0) {
				operator.setParameter(args[i].substring(0, eq), args[i].substring(eq + 1));
			} else {
				File file = new File(args[i]).getAbsoluteFile();
				images.add(new ImageObject(file.getPath(), file.getName(), file.getParentFile().getName()));
			}
		}
		operator.getInputPorts().getPortByName("input").receive(new ImageObjectList(images));
		operator.transformMetaData();
		operator.doWork();
		System.out.println(operator.getOutputPorts().getPortByName("output").getData());
		ImageObjectList original = (ImageObjectList) operator.getOutputPorts().getPortByName("original").getData();
		System.out.println("original: " + original.getList().size() + " images");
	}
}
