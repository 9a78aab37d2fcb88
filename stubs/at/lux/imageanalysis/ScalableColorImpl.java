// Stand-in for at.lux.imageanalysis, which no registry serves: hands on to LIRE's class.
package at.lux.imageanalysis;

import java.awt.image.BufferedImage;

public class ScalableColorImpl extends net.semanticmetadata.lire.imageanalysis.mpeg7.ScalableColorImpl {

	public ScalableColorImpl(BufferedImage image, int numberCoeff, int bitsDiscarded) {
		super(image, numberCoeff, bitsDiscarded);
	}
}
