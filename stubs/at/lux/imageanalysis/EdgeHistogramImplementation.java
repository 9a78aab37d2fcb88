// Stand-in for at.lux.imageanalysis, which no registry serves: hands on to LIRE's class.
package at.lux.imageanalysis;

import java.awt.image.BufferedImage;

public class EdgeHistogramImplementation extends net.semanticmetadata.lire.imageanalysis.mpeg7.EdgeHistogramImplementation {

	public EdgeHistogramImplementation(BufferedImage image) {
		super(image);
	}
}
