package com.solrevex.imagemining.io;

/**
 * One image of an ImageObjectList: its file, its ID and its label.
 */
public class ImageObject {

	private final String filename;
	private final String id;
	private final String label;

	public ImageObject(String filename, String id, String label) {
		this.filename = filename;
		this.id = id;
		this.label = label;
	}

	public String getFilename() {
		return filename;
	}

	public String getID() {
		return id;
	}

	public String getLabel() {
		return label;
	}
}
