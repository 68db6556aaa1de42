/*
 * Keeps a map from field name to NValue, where several chosen options for one field are stored as
 * comma-joined names and values that stay paired by position. Subclasses draw the rows. On a tap
 * they call updateFilter to toggle one option in or out of its field. They call updateTagFilter
 * instead to make the tapped option the only choice from its tag group, while the field's other
 * options stay. Both methods change the map passed in, so the caller and any listener see the
 * result in that same object.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.adapter;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class GridChildViewAdapter extends BaseAdapter {
    /**
     * 维护 NValue 附加内容
     */
    private static void appendTag(final Map<String, NValue> originMap, final String key, final Tag tag) {
        // Only extends an existing entry; when the key has no entry, nothing is added. Example:
        // name "A" and value "1" plus tag ("B","2") become "A,B" and "1,2".
        final NValue nValue = originMap.get(key);
        if (nValue != null) {
            nValue.name = nValue.name + "," + tag.mName;

            nValue.value = nValue.value + "," + tag.mValue;
            // The same NValue object is taken out and put back under the same key.
            removeValue(originMap, key);
            putValue(originMap, key, nValue);
        }
    }

    private static void removeValue(final Map<String, NValue> nValueMap, final String fieldName) {
        nValueMap.remove(fieldName);
    }

    private static void putValue(final Map<String, NValue> originMap, final String key, final NValue value) {
        originMap.put(key, value);
    }

    /**
     * 更新选中Map映射表
     */
    void updateFilter(NewMarketingTagModel.MarketChildFilter marketChildFilter, boolean isSelected, HashMap<String, NValue> selectedMap) {
        // isSelected is the option's state before the tap: true removes the option and false adds
        // it.
        if (marketChildFilter == null || selectedMap == null) {
            return;
        }
        if (isSelected) {
            final NValue nValue = selectedMap.get(marketChildFilter.mFieldName);
            // A comma in both strings means the field holds several options, so only the matching
            // one is dropped. Otherwise the field holds a single option and its whole entry is
            // removed.
            if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value)
                    && nValue.name.contains(",") && nValue.value.contains(",")) {
                String[] names = nValue.name.split(",");
                String[] values = nValue.value.split(",");
                String resultNames = null;
                String resultValues = null;
                // Entries are matched by value, and names[i] is taken to belong to values[i].
                // Example: name "A,B,C" and value "1,2,3" with value "2" removed give "A,C" and
                // "1,3".
                for (int i = 0, size = names.length; i < size; ++i) {
                    if (!values[i].equals(marketChildFilter.mValue)) {
                        if (TextUtils.isEmpty(resultNames)) {
                            resultNames = names[i];
                            resultValues = values[i];
                        } else {
                            resultNames = resultNames + "," + names[i];
                            resultValues = resultValues + "," + values[i];
                        }
                    }
                }
                nValue.name = resultNames;
                nValue.value = resultValues;
                removeValue(selectedMap, marketChildFilter.mFieldName);
                putValue(selectedMap, marketChildFilter.mFieldName, nValue);
            } else {
                removeValue(selectedMap, marketChildFilter.mFieldName);
            }
        } else {
            // If the field is already present, the option is appended to it; if not, the field
            // gets a one-option entry.
            if (selectedMap.containsKey(marketChildFilter.mFieldName)) {
                Tag tag = new Tag();
                tag.mName = marketChildFilter.mName;
                tag.mValue = marketChildFilter.mValue;
                appendTag(selectedMap, marketChildFilter.mFieldName, tag);
            } else {
                NValue nValue = new NValue();
                nValue.name = marketChildFilter.mName;
                nValue.value = marketChildFilter.mValue;
                putValue(selectedMap, marketChildFilter.mFieldName, nValue);
            }
        }
    }

    /**
     * 更新选中Map映射表
     */
    void updateTagFilter(NewMarketingTagModel.MarketChildTag marketTag, NewMarketingTagModel.MarketChildFilter marketChildFilter, HashMap<String, NValue> selectedMap) {
        if (marketChildFilter == null || selectedMap == null || marketTag == null) {
            return;
        }

        // 标签管理的列表
        Set<String> values = new HashSet<>();
        if (!EmptyUtil.isEmpty(marketTag.marketingChildFilterList)) {
            for (NewMarketingTagModel.MarketChildFilter marketChildFilters : marketTag.marketingChildFilterList) {
                if (marketChildFilters != null && marketChildFilters.mValue != null) {
                    values.add(marketChildFilters.mValue);
                }
            }
        }

        final NValue nValue = selectedMap.get(marketChildFilter.mFieldName);
        if (nValue != null && !TextUtils.isEmpty(nValue.name) && !TextUtils.isEmpty(nValue.value)) {
            List<String> names = Arrays.asList(nValue.name.split(","));
            List<String> values2 = Arrays.asList(nValue.value.split(","));
            // The shorter of the two lists bounds the loop, so an unpaired trailing name or value
            // is dropped.
            int index = Math.min(names.size(), values2.size());
            StringBuilder resultNames = new StringBuilder();
            StringBuilder resultValues = new StringBuilder();
            for (int i = 0; i < index; ++i) {
                String value = values2.get(i);
                // Empty values are dropped along with the group's members.
                if (!TextUtils.isEmpty(value) && !values.contains(value)) {
                    if (resultNames.length() > 0) {
                        resultNames.append(",");
                        resultValues.append(",");
                    }
                    resultNames.append(names.get(i));
                    resultValues.append(values2.get(i));
                }
            }
            // The tapped option is appended at the end, so tapping one that is already chosen
            // leaves it chosen. Example: value "1,5,7" with group {5,6}, tapping value 6, gives
            // "1,7,6".
            if (resultNames.length() > 0) {
                resultNames.append(",");
                resultValues.append(",");
            }
            resultNames.append(marketChildFilter.mName);
            resultValues.append(marketChildFilter.mValue);

            nValue.name = resultNames.toString();
            nValue.value = resultValues.toString();
            removeValue(selectedMap, marketChildFilter.mFieldName);
            putValue(selectedMap, marketChildFilter.mFieldName, nValue);
        } else {
            // With no usable entry yet, the tapped option becomes the field's only value.
            putValue(selectedMap, marketChildFilter.mFieldName, new NValue(marketChildFilter.mName, marketChildFilter.mValue));
        }
    }
}
