package com.solrevex.imagemining.featureextraction.mpeg7;

import com.solrevex.imagemining.featureextraction.Features;

/**
 * The 80 bin edge histogram of an image.
 */
public class EdgeHistogramDescriptor extends Features {

	public final int[] edgeHistogram;

	public EdgeHistogramDescriptor(int[] edgeHistogram) {
		this.edgeHistogram = edgeHistogram;
	}
}
