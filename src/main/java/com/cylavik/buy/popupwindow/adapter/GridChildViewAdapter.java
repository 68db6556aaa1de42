/*
 * Adds or removes one filter in a map from field name to an NValue whose name and value hold
 * parallel comma-separated lists. Grid adapters call toggleFilter with the filter's state before
 * the tap: a selected filter is taken out of its field's lists, or the whole field is dropped, and
 * an unselected filter is appended or stored as a new entry. The map and its NValue objects are
 * changed in place, so every holder of the map sees the result.
 */
package com.cylavik.buy.popupwindow.adapter;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.model.NewMarketingTagModel;
import com.cylavik.buy.model.Tag;

import java.util.HashMap;
import java.util.Map;

public abstract class GridChildViewAdapter extends BaseAdapter {

    void toggleFilter(NewMarketingTagModel.MarketChildFilter filter,
                      boolean selected,
                      HashMap<String, NValue> selectedValues) {
        // A null filter or map makes the toggle do nothing.
        if (filter == null || selectedValues == null) return;

        if (selected) {
            //移除标签
            NValue nVal = selectedValues.get(filter.mFieldName);
            // Entries are only removed one by one when both lists hold more than one item; a
            // single-item entry is removed with its whole key.
            if (nVal != null && !TextUtils.isEmpty(nVal.name) && !TextUtils.isEmpty(nVal.value)
                    && nVal.name.contains(",") && nVal.value.contains(",")) {
                String[] names = nVal.name.split(",");
                String[] values = nVal.value.split(",");
                // Assumes names and values have the same number of parts, index for index.
                int n = names.length;

                String name = null;
                String value = null;

                for (int i = 0; i < n; i++) {
                    // Matching is on the value, not the name. With "A,B,C" and "1,2,3", removing
                    // value 2 leaves "A,C" and "1,3".
                    if (!values[i].equals(filter.mValue)) {
                        if (TextUtils.isEmpty(name)) {
                            name = names[i];
                            value = values[i];
                        } else {
                            name = name + "," + names[i];
                            value = value + "," + values[i];
                        }
                    }
                }
                nVal.name = name;
                nVal.value = value;

                removeFilterValue(selectedValues, filter.mFieldName);
                putFilterValue(selectedValues, filter.mFieldName, nVal);
            } else {
                removeFilterValue(selectedValues, filter.mFieldName);
            }
        } else {
            // containsKey is true even for a null entry; appendFilterTag then does nothing, so
            // such an entry stays null.
            if (selectedValues.containsKey(filter.mFieldName)) {
                Tag tag = new Tag();
                tag.mName = filter.mName;
                tag.mValue = filter.mValue;
                appendFilterTag(selectedValues, filter.mFieldName, tag);
            } else {
                NValue value = new NValue();
                value.name = filter.mName;
                value.value = filter.mValue;
                putFilterValue(selectedValues, filter.mFieldName, value);
            }
        }
    }


    private static void putFilterValue(Map<String, NValue> mSelectedValues, String key, NValue value) {
        mSelectedValues.put(key, value);
    }

    private static void appendFilterTag(Map<String, NValue> selectedValues, String key, Tag tag) {
        NValue value = selectedValues.get(key);
        if (value != null) {
            // Appends to the end of both lists in place, so names and values stay at matching
            // positions.
            value.name = value.name + "," + tag.mName;
            value.value = value.value + "," + tag.mValue;
            removeFilterValue(selectedValues, key);
            selectedValues.put(key, value);
        }
    }


    private static void removeFilterValue(Map<String, NValue> mSelectedValues, String key) {
        if (mSelectedValues.containsKey(key)) {
            mSelectedValues.remove(key);
        }
    }

}
