/*
 * Holds a length-limited copy of a scalable color histogram, with the image's ID and label kept by
 * Features.
 */
package com.solrevex.imagemining.featureextraction.mpeg7;

import com.solrevex.imagemining.featureextraction.Features;

import java.util.Arrays;

/**
 * The first numberCoeff Haar-transformed histogram coefficients of an image.
 */
public class ScalableColorDescriptor extends Features {

	public final int[] haarTransformedHistogram;

	public ScalableColorDescriptor(int[] haarTransformedHistogram, int numberCoeff) {
		// Arrays.copyOf cuts a longer array, pads a shorter one with zeros and throws on a
		// negative numberCoeff.
		this.haarTransformedHistogram = Arrays.copyOf(haarTransformedHistogram, numberCoeff);
	}
}
