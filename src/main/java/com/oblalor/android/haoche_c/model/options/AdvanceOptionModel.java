/*
 * Turns a JSON array of filter entries into More objects, each holding its option tags, and keeps
 * them in moreList. Each option may open a nested More with its own tags, which is read one level
 * deep. An entry whose display name is 颜色 is also passed as JSON text to a ColorOptionModel, kept
 * in colorOptionModel.
 */
package com.oblalor.android.haoche_c.model.options;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvanceOptionModel {
    /**
     * Stays null until getMoreModel receives a non-null array; each such call replaces it with a
     * new list.
     */
    private ArrayList<More> moreList;

    /**
     * Set only when an entry's display name is 颜色. With several such entries the last one wins,
     * and it stays null if none appears.
     */
    public ColorOptionModel colorOptionModel;

    /**
     * Every element of moreArray and of its filterValue arrays must be a JSON object, because
     * fields are read from it without a null check. optDouble gives NaN for a missing number, and
     * optString gives an empty string for a missing string.
     */
    public void getMoreModel(JSONArray moreArray) {
        JSONObject moreObject;

        if (moreArray != null) {
            moreList = new ArrayList<More>();
            for (int i = 0; i < moreArray.length(); i++) {
                moreObject = moreArray.optJSONObject(i);
                More more = new More();
                JSONArray array;
                more.setDisplayName(moreObject.optString("displayName"));
                more.setFieldName(moreObject.optString("fieldName"));
                more.setSelectType(moreObject.optString("selectType"));
                more.setMinNum(moreObject.optDouble("minNum"));
                more.setMaxNum(moreObject.optDouble("maxNum"));
                more.setMinRatio(moreObject.optDouble("minRatio"));
                more.setUnit(moreObject.optString("unit"));

                // The same entry still goes on to be read as a More with tags below.
                if ("颜色".equals(more.displayName)) {
                    colorOptionModel = new ColorOptionModel();
                    colorOptionModel.parseFromJSON(moreObject.toString());
                }

                array = moreObject.optJSONArray("filterValue");
                if (array != null) {
                    for (int j = 0; j < array.length(); j++) {
                        Tag nValue = new Tag();
                        JSONObject jo = array.optJSONObject(j);
                        nValue.name = jo.optString("name");
                        nValue.value = jo.optString("value");
                        nValue.icon = jo.optString("icon");

                        // A tag whose filterValue is an object carries a child More. The child
                        // gets only names and a select type, so its numbers stay 0, and its tags
                        // read alias_name instead of icon.
                        JSONObject childMoreObject = jo.optJSONObject("filterValue");
                        if(null != childMoreObject) {
                            More childMore = new More();
                            childMore.setDisplayName(childMoreObject.optString("displayName"));
                            childMore.setFieldName(childMoreObject.optString("fieldName"));
                            childMore.setSelectType(childMoreObject.optString("selectType"));
                            JSONArray childArray = childMoreObject.optJSONArray("filterValue");
                            if (childArray != null) {
                                for (int k = 0; k < childArray.length(); k++) {
                                    Tag childNValue = new Tag();
                                    JSONObject ja = childArray.optJSONObject(k);
                                    childNValue.name = ja.optString("name");
                                    childNValue.value = ja.optString("value");
                                    childNValue.aliasName = ja.optString("alias_name");
                                    childMore.getnValueList().add(childNValue);
                                }
                            }
                            nValue.childType = childMore;
                        }
                        more.getnValueList().add(nValue);
                    }
                    // Only entries that have a filterValue array are added; an entry without one
                    // is parsed and then dropped.
                    moreList.add(more);
                }
            }


        }
    }

    public ArrayList<More> getMoreList() {
        return moreList;
    }

    public void setMoreList(ArrayList<More> moreList) {
        this.moreList = moreList;
    }

}
