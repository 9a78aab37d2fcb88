package com.solrevex.imagemining.io;

import java.util.List;

/**
 * The images an operator reads from its "input" port, in order.
 */
public class ImageObjectList {

	private final List<ImageObject> list;

	public ImageObjectList(List<ImageObject> list) {
		this.list = list;
	}

	public List<ImageObject> getList() {
		return list;
	}
}
