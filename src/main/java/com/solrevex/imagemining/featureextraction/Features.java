package com.solrevex.imagemining.featureextraction;

/**
 * The features of one image, with the image's ID and label.
 */
public abstract class Features {

	private String id;
	private String label;

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
