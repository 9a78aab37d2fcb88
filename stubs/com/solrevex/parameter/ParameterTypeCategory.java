// Stand-in for the host program's API: only the members that are called.
package com.solrevex.parameter;

/** Its value is the index of the chosen category, set as the category's text or as the index. */
public class ParameterTypeCategory extends ParameterType {

	private final String[] categories;

	public ParameterTypeCategory(String key, String description, String[] categories, int defaultIndex) {
		super(key, description, defaultIndex);
		this.categories = categories;
	}

	@Override
	public int toInt(String value) {
		for (int i = 0; value != null && i < categories.length; i++) {
			if (categories[i].trim().equals(value.trim())) {
				return i;
			}
		}
		return super.toInt(value);
	}
}
