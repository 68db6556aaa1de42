/*
 * Turns a JSON array of filter groups into a list of More entries, each with a display name, a
 * field name and the Tag name/value pairs read from its filterValue array. getMoreModel builds a
 * new list on each non-null call, and getMoreList returns it; the list stays null until then,
 * unless setMoreList is called.
 */
package com.oblalor.android.haoche_c.model.options;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreOptionModel {

	private ArrayList<More> moreList;

	public void getMoreModel(JSONArray mores) {
		// A null array keeps whatever list was there before, and an entry without a filterValue
		// array keeps an empty nValueList.
		if (mores != null) {
			moreList = new ArrayList<>();

			for (int i = 0; i < mores.length(); i++) {
				JSONObject moreObject = mores.optJSONObject(i);

				More more = new More();
				more.displayName = moreObject.optString("displayName");
				more.fieldName = moreObject.optString("fieldName");
				JSONArray filterValues = moreObject.optJSONArray("filterValue");
				if (filterValues != null) {
					for (int j = 0; j < filterValues.length(); j++) {

						Tag model = new Tag();
						JSONObject json = filterValues.optJSONObject(j);
						model.name = json.optString("name");
						model.value = json.optString("value");

						more.nValueList.add(model);
					}
				}

				moreList.add(more);
			}
		}
	}

	public ArrayList<More> getMoreList() {
		return moreList;
	}

	public void setMoreList(ArrayList<More> moreList) {
		this.moreList = moreList;
	}

	public class More {

		public String displayName;
		public String fieldName;
		public ArrayList<Tag> nValueList;

		public More() {
			nValueList = new ArrayList<>();
		}

	}

}
