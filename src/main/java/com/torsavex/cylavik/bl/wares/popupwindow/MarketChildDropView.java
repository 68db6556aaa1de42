/*
 * Draws one option of a marketing child tag as a grid cell and applies a click on it to a shared
 * map of selections keyed by field name. Each entry in the map holds comma-joined names and values
 * that line up by position, for example name "A,B" with value "a,b". bind marks the option as
 * checked when its name appears in its field's entry. A click sends a tracking event and, if a
 * listener is set, updates the map in single or multiple mode before telling the listener. The
 * update methods rewrite the joined strings in place and store the entry under its key again.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.NewPopMarketChildDropGridItemBinding;
import com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bl.wares.popupwindow.adapter.NewActGridViewAdapter;
import com.torsavex.cylavik.bl.wares.popupwindow.listenner.DropItemClickListener;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MarketChildDropView extends LinearLayout {
    private NewPopMarketChildDropGridItemBinding binding;
    /**
     * Null until setListener is called. Without a listener, clicks only send tracking and the map
     * is not changed.
     */
    private DropItemClickListener listener;

    public MarketChildDropView(Context context) {
        super(context);
        initBinding(context);
    }

    public MarketChildDropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public MarketChildDropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    /**
     * Inflates the cell layout and attaches it to this view, so every constructor builds the same
     * child hierarchy.
     */
    private void initBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.new_pop_market_child_drop_grid_item, this, true);
    }

    private static void putValue(Map<String, NValue> selectedValues, String key, NValue value) {
        selectedValues.put(key, value);
    }

    private static void removeValue(Map<String, NValue> selectedValues, String key) {
        selectedValues.remove(key);
    }

    /**
     * Appends one name and value to an existing entry; for example, "A"/"a" plus tag B/b becomes
     * "A,B"/"a,b". A missing or null entry is left alone, so in that case nothing is added.
     */
    private static void appendTag(Map<String, NValue> selectedValues, String key, Tag value) {
        NValue result = selectedValues.get(key);
        if (result != null) {
            result.name = result.name + "," + value.mName;
            result.value = result.value + "," + value.mValue;
            removeValue(selectedValues, key);
            putValue(selectedValues, key, result);
        }
    }

    public void setListener(DropItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Here isSelected means the option was already checked: true removes it and false adds it.
     * When removing, the whole entry is deleted if its name or value has no comma. Otherwise every
     * item whose value equals the option's value is dropped; for example, "a,b,c" minus "b" gives
     * "a,c". When adding, the option is appended to an existing entry, or a new entry is created.
     */
    void updateSingleSelection(NewMarketingTagModel.MarketChildFilter filter, boolean isSelected,
                               HashMap<String, NValue> selectedValues) {
        if (filter != null && selectedValues != null) {
            if (isSelected) {
                NValue result = selectedValues.get(filter.mFieldName);
                if (result == null || TextUtils.isEmpty(result.name)
                        || TextUtils.isEmpty(result.value)
                        || !result.name.contains(",")
                        || !result.value.contains(",")) {

                    removeValue(selectedValues, filter.mFieldName);

                } else {
                    String[] names = result.name.split(",");
                    String[] values = result.value.split(",");

                    String resultName = null;
                    String resultValue = null;

                    // Loops over the names but reads values at the same index, which relies on
                    // both strings holding the same number of items.
                    for (int i = 0; i < names.length; i++) {
                        if (!values[i].equals(filter.mValue)) {
                            if (TextUtils.isEmpty(resultName)) {
                                resultName = names[i];
                                resultValue = values[i];
                            } else {
                                resultName = resultName + "," + names[i];
                                resultValue = resultValue + "," + values[i];
                            }
                        }
                    }
                    result.name = resultName;
                    result.value = resultValue;

                    // The same object is stored again after its strings have been rewritten.
                    removeValue(selectedValues, filter.mFieldName);
                    putValue(selectedValues, filter.mFieldName, result);
                }
            } else {
                if (selectedValues.containsKey(filter.mFieldName)) {
                    final Tag tag = new Tag();
                    tag.mName = filter.mName;
                    tag.mValue = filter.mValue;
                    appendTag(selectedValues, filter.mFieldName, tag);
                } else {
                    NValue result = new NValue();
                    result.name = filter.mName;
                    result.value = filter.mValue;
                    putValue(selectedValues, filter.mFieldName, result);
                }
            }
        }
    }

    // 多选
    void updateMultiSelection(NewMarketingTagModel.MarketChildTag tag, NewMarketingTagModel.MarketChildFilter filter,
                              boolean isSelected, HashMap<String, NValue> selectedValues) {
        // Here isSelected means add. Adding first drops every stored value that belongs to this
        // tag's option list, then appends this option. The result is that a tag keeps only one
        // option while other values in the field stay; for example, with options a1,a2 and stored
        // "x,a1", choosing a2 gives "x,a2". Removing drops the items equal to the option's value.
        if (filter == null || selectedValues == null || tag == null) {
            return;
        }
        if (isSelected) {
            // 先移除同一标签下已选的选项，再追加当前选项
            Set<String> set = new HashSet<>();
            // A tag with no options leaves the set empty, so nothing is dropped before the append.
            if (!EmptyUtil.isEmpty(tag.marketingChildFilterList)) {
                for (NewMarketingTagModel.MarketChildFilter f : tag.marketingChildFilterList) {
                    if (f != null && f.mValue != null) {
                        set.add(f.mValue);
                    }
                }
            }

            NValue result = selectedValues.get(filter.mFieldName);
            // A missing entry, or one with a blank name or value, is replaced by a new entry
            // holding only this option.
            if (result == null || TextUtils.isEmpty(result.name) || TextUtils.isEmpty(result.value)) {
                putValue(selectedValues, filter.mFieldName, new NValue(filter.mName, filter.mValue));

            } else {
                List<String> nameList = Arrays.asList(result.name.split(","));
                List<String> valueList = Arrays.asList(result.value.split(","));

                // Pairs beyond the shorter of the two lists are dropped, and so are items with
                // empty values.
                final int size = Math.min(nameList.size(), valueList.size());

                StringBuilder nSb = new StringBuilder();
                StringBuilder vSb = new StringBuilder();

                for (int i = 0; i < size; i++) {
                    final String value = valueList.get(i);
                    if (!TextUtils.isEmpty(value) && !set.contains(value)) {
                        if (nSb.length() > 0) {
                            nSb.append(",");
                            vSb.append(",");
                        }
                        nSb.append(nameList.get(i));
                        vSb.append(valueList.get(i));
                    }
                }
                if (nSb.length() > 0) {
                    nSb.append(",");
                    vSb.append(",");
                }
                nSb.append(filter.mName);
                vSb.append(filter.mValue);

                final String name = nSb.toString();
                final String value = vSb.toString();
                result.name = name;
                result.value = value;

                removeValue(selectedValues, filter.mFieldName);
                putValue(selectedValues, filter.mFieldName, result);
            }
        } else {
            NValue result = selectedValues.get(filter.mFieldName);
            if (result == null || TextUtils.isEmpty(result.name) || TextUtils.isEmpty(result.value)) {
                return;
            }
            String[] names = result.name.split(",");
            String[] values = result.value.split(",");

            StringBuilder nSb = new StringBuilder();
            StringBuilder vSb = new StringBuilder();

            // Items are matched by value only, and the name at the same index is kept or dropped
            // with its value.
            for (int i = 0; i < values.length; i++) {
                if (!values[i].equals(filter.mValue)) {
                    if (nSb.length() > 0) {
                        nSb.append(",");
                        vSb.append(",");
                    }
                    nSb.append(names[i]);
                    vSb.append(values[i]);
                }
            }
            // If every item matched, for example stored "a" minus "a", the key is removed rather
            // than kept as an empty entry.
            if (nSb.length() > 0) {
                result.name = nSb.toString();
                result.value = vSb.toString();

                removeValue(selectedValues, filter.mFieldName);
                putValue(selectedValues, filter.mFieldName, result);
            } else {
                removeValue(selectedValues, filter.mFieldName);
            }
        }
    }

    /**
     * Shows the option at position in list, but the item count comes from the tag's own option
     * list, so the two lists are expected to match. The checked state is worked out once here and
     * captured for the click handler.
     */
    public void bind(final NewMarketingTagModel.MarketChildTag tag, List<NewMarketingTagModel.MarketChildFilter> list, final HashMap<String, NValue> selectedValues, String pagePosition, final boolean isMultipleSelection, int position) {
        // 设置数量
        binding.setIndex(position);
        binding.setItemCount(tag.marketingChildFilterList.size());
        // 设置是否为多选
        binding.iv.setVisibility(isMultipleSelection ? View.GONE : View.VISIBLE);
        // 勾选的回显
        NewMarketingTagModel.MarketChildFilter filter = list.get(position);
        boolean isSelected = false;
        // Without a map or a filter, the selected flag on the binding is never set, so the cell
        // keeps the state it had from its last bind.
        if (selectedValues != null && filter != null) {
            final NValue value = selectedValues.get(filter.mFieldName);
            // The joined names are split on commas and each name is matched whole.
            if (value != null && !TextUtils.isEmpty(value.name) && Arrays.asList(value.name.split(",")).contains(filter.mName)) {
                isSelected = true;
            }
            binding.setSelected(isSelected);
        }
        binding.setFilter(filter);

        // The click acts on the state captured at the last bind. Until the cell is bound again,
        // repeated clicks repeat the same add or remove.
        final boolean finalIsSelected = isSelected;
        binding.llItem.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // clk_state is "2" when the option was checked before the click and "1" otherwise.
                // This event is sent even when no listener is set.
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", NewActGridViewAdapter.class.getSimpleName())
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list",
                                "fast_select_all",
                                "filter_items",
                                ""))
                        .put("clk_name", filter != null ? filter.mName : "")
                        .put("clk_state", finalIsSelected ? "2" : "1")
                        .getParams());
                if (listener != null) {
                    final boolean isAdd = !finalIsSelected;
                    // The two modes get opposite flags: multiple mode receives the add flag, while
                    // single mode receives the previous checked state. The map is updated before
                    // the listener call, so the listener sees the changed map.
                    if (isMultipleSelection) {
                        updateMultiSelection(tag, filter, isAdd, selectedValues);
                        listener.onItemDeselected(filter, isAdd, selectedValues);
                    } else {
                        updateSingleSelection(filter, finalIsSelected, selectedValues);
                        listener.onItemSelected(filter, finalIsSelected, selectedValues);
                    }
                }

            }
        });
    }
}
