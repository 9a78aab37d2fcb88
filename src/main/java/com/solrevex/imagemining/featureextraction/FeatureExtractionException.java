package com.solrevex.imagemining.featureextraction;

import com.solrevex.imagemining.io.ImageObject;

/**
 * Thrown when the features of an image cannot be extracted; it carries that image.
 */
public class FeatureExtractionException extends Exception {

	private final ImageObject image;

	public FeatureExtractionException(String message, ImageObject image) {
		super(message);
		this.image = image;
	}

	public ImageObject getImage() {
		return image;
	}
}
