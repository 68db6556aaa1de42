package com.oblalor.android.haoche_c.model.options;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sort option block of the list filters: its display name, field name, select type and the sort
 * entries read from "filterValue".
 */
public class SortOptionModel {
    public String displayName;
    public String fieldName;
    public String selectType;
    public ArrayList<Tag> sortList = new ArrayList<Tag>();

    /**
     * Fills this model from the "order" field object; a missing "filterValue" array leaves the
     * list empty.
     */
    public void getSortModel(JSONObject root) {
        if (root == null) {
            return;
        }
        displayName = root.optString("displayName");
        fieldName = root.optString("fieldName");
        selectType = root.optString("selectType");
        sortList = new ArrayList<Tag>();
        JSONArray array = root.optJSONArray("filterValue");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jo = array.optJSONObject(i);
                if (jo == null) {
                    continue;
                }
                Tag tag = new Tag();
                tag.name = jo.optString("name");
                tag.value = jo.optString("value");
                tag.icon = jo.optString("icon");
                sortList.add(tag);
            }
        }
    }

    public ArrayList<Tag> getSortList() {
        return sortList;
    }
}
