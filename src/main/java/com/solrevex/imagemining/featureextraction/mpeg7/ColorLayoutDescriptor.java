package com.solrevex.imagemining.featureextraction.mpeg7;

import com.solrevex.imagemining.featureextraction.Features;

import java.util.Arrays;

/**
 * The first numberY Y and numberC Cb and Cr color layout coefficients of an image.
 */
public class ColorLayoutDescriptor extends Features {

	public final int[] yCoeff;
	public final int[] cbCoeff;
	public final int[] crCoeff;

	public ColorLayoutDescriptor(int[] y, int[] cb, int[] cr, int numberY, int numberC) {
		yCoeff = Arrays.copyOf(y, numberY);
		cbCoeff = Arrays.copyOf(cb, numberC);
		crCoeff = Arrays.copyOf(cr, numberC);
	}
}
