/*
 * Shows the tag options in a popup grid and stores the user's pick in the selectedValues map under
 * two keys: "key_car_type" holds the joined names and values, and "key_car_type_click_pos" holds
 * the chosen position or positions. createView inflates the layout and wires the grid adapter. In
 * multiSelect mode it also shows a bottom bar whose reset and commit buttons route through
 * onClick. selectItem either toggles a position in selectedPositions or replaces selectedPosition,
 * and the adapter redraws every cell from that state. A single pick notifies tabClickedListener at
 * once, while multiple picks do so only on commit.
 */
package com.cylavik.buy.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ObservableBoolean;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.utils.JsonUtil;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.PopCarTypeBinding;
import com.cylavik.buy.databinding.PopCarTypeItemBinding;
import com.cylavik.buy.model.Tag;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class CarTypePop extends Pop {

    private PopCarTypeBinding binding;
    private List<Tag> tags;
    private CarTypeAdapter adapter;
    private boolean multiSelect;
    /**
     * Positions chosen in multi-select mode; getView reads them to highlight cells, and commit
     * writes them out as JSON.
     */
    private Set<Integer> selectedPositions;
    /**
     * Position chosen in single-select mode, set to -1 when a repeat tap clears it; getView
     * compares it with each cell index.
     */
    private int selectedPosition;
    /**
     * Output map this popup writes into; it only ever puts or removes "key_car_type" and
     * "key_car_type_click_pos".
     */
    private HashMap<String, NValue> selectedValues;

    @Override
    public View createView(LayoutInflater inflater) {
        // With no tags there is nothing to show, so no view is returned.
        if (EmptyUtil.isEmpty(tags)) {
            return null;
        }
        View contentView = inflater.inflate(R.layout.pop_car_type, null);
        binding = PopCarTypeBinding.bind(contentView);
        // initView reads binding.gridView, so it has to run after bind.
        initView(contentView);
        // Only multi-select needs the reset/commit bar, because selectSingle applies a single pick
        // immediately.
        if (multiSelect) {
            binding.getRoot().setBackgroundResource(R.color.white);
            binding.layoutBottom.setVisibility(View.VISIBLE);
            binding.tvReset.setOnClickListener(this);
            binding.tvCommit.setOnClickListener(this);
        } else {
            binding.layoutBottom.setVisibility(View.GONE);
        }
        initData();
        return contentView;
    }

    @Override
    protected void initView(View contentView) {
        // A transparent selector suppresses the grid's own press highlight; getView draws
        // selection through cell backgrounds instead.
        binding.gridView.setSelector(new ColorDrawable(0));
        adapter = new CarTypeAdapter();
        binding.gridView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Reset only empties the local positions and redraws; selectedValues keeps whatever was
        // last committed.
        if (viewId == R.id.tv_reset) {
            //重置
            selectedPositions.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (viewId == R.id.tv_commit) {
            //完成
            NValue value = new NValue();
            // The raw position set is saved as JSON under its own key, next to the readable
            // name/value pair built below.
            value.value = JsonUtil.toJson(selectedPositions);
            selectedValues.put("key_car_type_click_pos", value);
            StringBuilder name = new StringBuilder();
            StringBuilder id = new StringBuilder();
            if (selectedPositions != null && selectedPositions.size() > 0) {
                for (Integer index : selectedPositions) {
                    // Positions beyond the current tag list are skipped.
                    if (index != null && index < tags.size()) {
                        Tag tag = tags.get(index);
                        if (tag != null) {
                            // Each name gets a trailing 、 and each value a trailing _, in the
                            // set's iteration order. E.g. tags A/1 and B/2 give "A、B、" and "1_2_",
                            // and the trim below turns these into "A、B" and "1_2".
                            name.append(tag.mName).append("、");
                            id.append(tag.mValue).append("_");
                        }
                    }
                }
            }
            NValue nv = new NValue();
            // With nothing selected both builders stay empty, so nv keeps its default fields but
            // still replaces the previous entry.
            if (name.length() > 0) {
                nv.name = name.substring(0, name.length() - 1);
            }
            if (id.length() > 0) {
                nv.value = id.substring(0, id.length() - 1);
            }
            selectedValues.put("key_car_type", nv);
            if (tabClickedListener != null) {
                tabClickedListener.onTabClicked(null, false,false);
            }
        }
    }

    /**
     * Drops both car-type keys before a new single pick is written.
     */
    private void clearSelection() {
        selectedValues.remove("key_car_type");
        selectedValues.remove("key_car_type_click_pos");
    }

    public void selectItem(int position, Tag tag) {
        if (multiSelect) {
            toggleMultiSelect(position);
        } else {
            selectSingle(position, tag);
        }
    }

    private void toggleMultiSelect(int position) {
        // Tapping a chosen position removes it, otherwise it is added; e.g. taps on 2, 5, 2 leave
        // {5}.
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else {
            selectedPositions.add(position);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void selectSingle(int position, Tag tag) {
        NValue nValue = new NValue();
        // Tapping the current position again deselects it: selectedPosition becomes -1 and an
        // empty nValue is stored under key_car_type.
        if (selectedPosition == position) {
            //取消
            selectedPosition = -1;
        } else {
            //选中
            clearSelection();
            selectedPosition = position;
            nValue.name = tag.mName;
            nValue.value = tag.mValue;
        }
        //设置新的选择id
        NValue positionValue = new NValue();
        // Stored as text, so a deselect is saved as "-1".
        positionValue.value = String.valueOf(selectedPosition);
        selectedValues.put("key_car_type_click_pos", positionValue);
        selectedValues.put("key_car_type", nValue);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(null, false,false);
        }
    }

    /**
     * Reads tags and the outer selection fields on every getView, so notifyDataSetChanged is
     * enough to refresh the highlights.
     */
    private class CarTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (tags == null) {
                return 0;
            }
            return tags.size();
        }

        @Override
        public Object getItem(int i) {
            return tags.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup group) {
            PopCarTypeItemBinding itemBinding;
            // The cell binding is kept in the view's tag and reused when the grid hands back a
            // recycled view.
            if (view == null) {
                itemBinding = PopCarTypeItemBinding.inflate(LayoutInflater.from(group.getContext()), group, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                itemBinding = (PopCarTypeItemBinding) view.getTag();
            }

            Tag tag = tags.get(i);
            // A fresh model per bind carries the position and tag, and its selected flag mirrors
            // the current mode's selection.
            CarTypeItemObservableModel item = new CarTypeItemObservableModel(i, tag);
            if (multiSelect) {
                //多选模式：记录被选中的item位置
                if (selectedPositions.contains(i)) {
                    item.selected.set(true);
                    itemBinding.layoutItem.setBackgroundResource(R.drawable.default_corner_button_selected);
                } else {
                    item.selected.set(false);
                    itemBinding.layoutItem.setBackgroundResource(R.color.translucent);
                }
            } else {
                //单选模式：记录被选中的item位置
                if (selectedPosition == i) {
                    item.selected.set(true);
                    itemBinding.layoutItem.setBackgroundResource(R.drawable.default_corner_button_selected);
                } else {
                    item.selected.set(false);
                    itemBinding.layoutItem.setBackgroundResource(R.color.translucent);
                }
            }
            itemBinding.setModel(item);
            // Exposes this popup to the item layout.
            itemBinding.setPop(CarTypePop.this);
            return view;
        }
    }

    /**
     * Per-cell binding model; selected is an ObservableBoolean so bound views can follow it.
     */
    public static class CarTypeItemObservableModel {
        public Tag tag;
        public int position = 0;
        public ObservableBoolean selected = new ObservableBoolean(false);

        public CarTypeItemObservableModel(int position, Tag tag) {
            this.position = position;
            this.tag = tag;
        }
    }
}
