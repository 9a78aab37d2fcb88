// Stand-in for at.lux.imageanalysis, which no registry serves: hands on to LIRE's class.
package at.lux.imageanalysis;

import java.awt.image.BufferedImage;

public class ColorLayoutImpl extends net.semanticmetadata.lire.imageanalysis.mpeg7.ColorLayoutImpl {

	public ColorLayoutImpl(int numberYCoeff, int numberCCoeff, BufferedImage image) {
		super(numberYCoeff, numberCCoeff, image);
	}
}
