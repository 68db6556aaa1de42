/*
 * Shows a grid of car-type tags as a filter popup and records the choice in a parameter map shared
 * with the caller. Tags come from the cached advanced options for the selected city. The
 * constructor reads the previous choice back from the same map, so reopening the popup restores
 * it. In single-select mode each tap writes the result and notifies the tab listener at once. In
 * multi-select mode taps only toggle positions until the commit button writes them, and the
 * adapter redraws every cell from selectedPos or selectedPositions after each change.
 */
package com.torsavex.cylavik.bl.wares.popupwindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.OptionService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.PopCarTypeBinding;
import com.torsavex.cylavik.bl.wares.databinding.PopCarTypeItemBinding;
import com.torsavex.cylavik.bl.wares.model.More;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 车系车型额外的筛选项
 */
public class CarTypePop extends Pop {

    /**
     * Shared with the caller and written in place: "key_car_type_click_pos" holds the selected
     * index or indexes for restoring, and "key_car_type" holds the display name and value of the
     * choice.
     */
    private HashMap<String, NValue> paramMap;
    private List<Tag> tagList = new ArrayList<>();
    private CarTypeAdapter adapter;
    private ExpandFragment fragment;
    private int selectedPos = -1; //选中的车型：暂不限
    private PopCarTypeBinding binding;
    private boolean multiSelect;
    /**
     * A TreeSet keeps positions in ascending order, so committed names and values follow grid
     * order rather than tap order.
     */
    private Set<Integer> selectedPositions = new TreeSet<>();

    public CarTypePop(@NonNull HashMap<String, NValue> paramMap, ExpandFragment fragment) {
        this(paramMap, fragment, false);
    }

    public CarTypePop(@NonNull HashMap<String, NValue> paramMap, ExpandFragment fragment, boolean multiSelect) {
        this.paramMap = paramMap;
        this.fragment = fragment;
        this.multiSelect = multiSelect;
        loadTags();
        // In multi-select mode the stored value is a JSON list of positions; otherwise it is a
        // plain integer string, and anything unparseable falls back to -1, meaning nothing
        // selected.
        NValue nValue = paramMap.get("key_car_type_click_pos");
        if (multiSelect) {
            if (nValue != null) {
                List<Integer> selectedList = JsonUtil.parseList(nValue.value, Integer.class);
                selectedPositions.clear();
                selectedPositions.addAll(selectedList);
            }
        } else {
            if (nValue != null) {
                try {
                    selectedPos = Integer.valueOf(nValue.value);
                } catch (Exception e) {
                    selectedPos = -1;
                }
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // With no tags there is nothing to show, so no view is returned.
        if (EmptyUtil.isEmpty(tagList)) {
            return null;
        }
        View view = inflater.inflate(R.layout.pop_car_type, null);
        binding = PopCarTypeBinding.bindView(view);
        initGrid(view);
        // Only multi-select mode needs the reset and commit bar, since single-select applies on
        // each tap.
        if (multiSelect) {
            binding.getRoot().setBackgroundResource(R.color.white);
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.tvReset.setOnClickListener(this);
            binding.tvCommit.setOnClickListener(this);
        } else {
            binding.llBottom.setVisibility(View.GONE);
        }
        onViewCreated();
        return view;
    }


    public void onItemClick(int position, final Tag tag) {
        if (multiSelect) {
            toggleSelection(position);
        } else {
            selectSingle(position, tag);
        }
    }

    private void toggleSelection(int position) {
        // Set.remove takes an Object, so the int is boxed and removes that value rather than an
        // index.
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
        // Tapping the already selected cell clears the choice. For example, with selectedPos 2,
        // tapping 2 stores -1 and an NValue with no name or value. Tapping 4 instead clears both
        // keys, then stores 4 and tag 4's name and value.
        if (selectedPos == position) {
            selectedPos = -1;
        } else {
            clearParams();
            selectedPos = position;
            nValue.name = tag.mName;
            nValue.value = tag.mValue;
        }
        // Both keys are written on every tap, including a deselect, so the map always matches the
        // current selection.
        NValue clickPosValue = new NValue();
        clickPosValue.value = String.valueOf(selectedPos);
        paramMap.put("key_car_type_click_pos", clickPosValue);
        paramMap.put("key_car_type", nValue);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // The listener fires only after both keys are written.
        if (tabClickedListener != null) {
            tabClickedListener.onTabClicked(null, false, false);
        }
    }

    private void loadTags() {
        // If options are not loaded yet, try the cache keyed by the selected city id; if that
        // still yields nothing, tagList stays empty and createView returns null.
        if (OptionService.getInstance().getAdvanceOption() == null) {
            OptionService.getInstance().loadFromCache(String.valueOf(Common.getService(CityService.class).getSelectedCityId()));
        }
        if (OptionService.getInstance().getAdvanceOption() != null) {
            ArrayList<More> options = OptionService.getInstance().getAdvanceOption().getMoreWithoutTitleList();
            if (options != null && options.size() > 0) {
                for (More option : options) {
                    if (option != null && (TextUtils.equals(option.mFieldName, "auto_type") || TextUtils.equals(option.mFieldName, "autoTypeAssociation")) && option.mValueList != null) {
                        // Each matching option replaces the list, so when both field names are
                        // present, the later option wins.
                        tagList.clear();
                        tagList.addAll(option.mValueList);
                    }
                }
            }
        }

    }

    private void clearParams() {
        paramMap.remove("key_car_type");
        paramMap.remove("key_car_type_click_pos");
    }

    protected void initGrid(View root) {
        // A transparent selector leaves the per-item background set in getView as the only
        // selection highlight.
        binding.gvCarType.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new CarTypeAdapter();
        binding.gvCarType.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            // Reset clears only the local selection; the map keeps its previous values until
            // commit.
            selectedPositions.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.tv_commit) {
            // Example: with positions {1, 3} whose tags are named A and B and valued a and b, the
            // click-pos key gets the JSON list of positions, the name becomes "A、B" and the value
            // "a_b".
            NValue clickPosValue = new NValue();
            clickPosValue.value = JsonUtil.toJson(selectedPositions);
            paramMap.put("key_car_type_click_pos", clickPosValue);
            StringBuilder text = new StringBuilder();
            StringBuilder value = new StringBuilder();
            if (selectedPositions != null && selectedPositions.size() > 0) {
                for (Integer pos : selectedPositions) {
                    // Stored positions may exceed the current tag list, so out-of-range ones are
                    // skipped.
                    if (pos != null && pos < tagList.size()) {
                        Tag tag = tagList.get(pos);
                        if (tag != null) {
                            text.append(tag.mName).append("、");
                            value.append(tag.mValue).append("_");
                        }
                    }
                }
            }
            NValue nValue = new NValue();
            // The trailing separator is dropped. With no valid positions, name and value stay
            // unset, and that empty NValue is still stored.
            if (text.length() > 0) {
                nValue.name = text.substring(0, text.length() - 1);
            }
            if (value.length() > 0) {
                nValue.value = value.substring(0, value.length() - 1);
            }
            paramMap.put("key_car_type", nValue);
            if (tabClickedListener != null) {
                tabClickedListener.onTabClicked(null, false, false);
            }
        }

    }

    /**
     * Empty hook run at the end of createView, after the grid and bottom bar are set up, for
     * subclasses to extend.
     */
    protected void onViewCreated() {
    }

    /**
     * Per-cell binding model, rebuilt on every getView call, so it carries no state between binds.
     */
    public static class CarTypeItemObservableModel {
        public int position = 0;
        public ObservableBoolean mIsSelected = new ObservableBoolean(false);
        public Tag tag;


        public CarTypeItemObservableModel(int position, Tag tag) {
            this.position = position;
            this.tag = tag;
        }
    }

    /**
     * Reads tagList, selectedPos and selectedPositions from the enclosing popup directly, so
     * notifyDataSetChanged after changing them is enough to redraw.
     */
    private class CarTypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (tagList == null) {
                return 0;
            }
            return tagList.size();
        }

        @Override
        public Object getItem(int position) {
            return tagList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PopCarTypeItemBinding itemBinding;
            // Recycled cells keep their binding in the view tag, so inflation happens only for new
            // cells.
            if (convertView == null) {
                itemBinding = PopCarTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (PopCarTypeItemBinding) convertView.getTag();
            }

            Tag tag = tagList.get(position);
            final CarTypeItemObservableModel model = new CarTypeItemObservableModel(position, tag);
            // Selection is applied both to the model flag and directly as the container
            // background. Unselected cells get the translucent background, so a recycled view
            // drops any old highlight.
            if (multiSelect) {
                if (selectedPositions.contains(position)) {
                    model.mIsSelected.set(true);
                    itemBinding.llContainer.setBackgroundResource(R.drawable.default_corner_button_selected);
                } else {
                    model.mIsSelected.set(false);
                    itemBinding.llContainer.setBackgroundResource(R.color.translucent);
                }
            } else {
                if (selectedPos == position) {
                    model.mIsSelected.set(true);
                    itemBinding.llContainer.setBackgroundResource(R.drawable.default_corner_button_selected);
                } else {
                    model.mIsSelected.set(false);
                    itemBinding.llContainer.setBackgroundResource(R.color.translucent);
                }
            }

            itemBinding.setItemModel(model);
            itemBinding.setCarTypePop(CarTypePop.this);
            return convertView;

        }
    }
}
