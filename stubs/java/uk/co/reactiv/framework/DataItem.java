/*
 * Small working replacement for DataItem of the reactiv framework library: one item of a feed
 * as a map of its fields. Not the original library.
 */
package uk.co.reactiv.framework;

import java.util.HashMap;

/**
 * One feed item; mData maps each field name to its text.
 */
public class DataItem {
	public HashMap<String, String> mData = new HashMap<String, String>();

	/**
	 * The text of the field, or null when the item has none.
	 */
	public String get(String key) {
		return mData.get(key);
	}
}
