/*
 * Builds a grid popup of car type tags and records the user's choice into a params map under
 * key_car_type (joined names and values) and key_car_type_click_pos (tapped positions). In
 * single-select mode a tap writes the result and notifies tabClickedListener at once. In
 * multi-select mode taps toggle a set of positions, and the reset and commit buttons clear that
 * set or write it out. The adapter redraws every cell from selectedPosition or selectedPositions
 * after each change.
 */
package com.oblalor.android.haoche_c.ui.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ObservableBoolean;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.PopCarTypeBinding;
import com.oblalor.android.haoche_c.databinding.PopCarTypeItemBinding;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Tag;
import com.oblalor.android.utils.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class CarTypePop extends Pop {

    private PopCarTypeBinding binding;

    private CarTypeAdapter adapter;

    /**
     * Result map; this class only writes or removes its two car type keys.
     */
    private HashMap<String, NValue> params;
    /**
     * Single-select index; -1 is written when the selected cell is tapped again, and no cell
     * matches it.
     */
    private int selectedPosition;
    /**
     * Multi-select indices; on commit, any null index or index at or beyond tags.size() is
     * skipped.
     */
    private Set<Integer> selectedPositions;
    private List<Tag> tags;

    private boolean multiSelect;

    @Override
    public View createView(LayoutInflater inflater) {
        // With no tags there is nothing to show, so no view is created and the binding and adapter
        // stay unset.
        if (EmptyUtil.isEmpty(tags)) {
            return null;
        }

        // The binding must exist before initViews, which attaches the adapter to binding.gridView.
        View root = inflater.inflate(R.layout.pop_car_type, null);
        binding = PopCarTypeBinding.bind(root);
        initViews(root);

        if (multiSelect) {
            binding.getRoot().setBackgroundResource(R.color.white);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.resetButton.setOnClickListener(this);
            binding.commitButton.setOnClickListener(this);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }

        afterCreate();
        return root;
    }

    @Override
    protected void initViews(View rootView) {
        // A transparent selector hides the grid's own press highlight, so selection is shown only
        // by the cell backgrounds set in getView.
        binding.gridView.setSelector(new ColorDrawable(0));
        adapter = new CarTypeAdapter();
        binding.gridView.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset) {
            selectedPositions.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (id == R.id.tv_commit) {
            NValue posValue = new NValue();
            posValue.value = JsonUtil.toJson(selectedPositions);
            params.put("key_car_type_click_pos", posValue);

            // Join the selected tags' names and values
            StringBuilder sb = new StringBuilder();
            StringBuilder valSb = new StringBuilder();
            if (selectedPositions != null && selectedPositions.size() > 0) {
                // Names are joined with 、 and values with _, in the set's iteration order;
                // positions 0 and 2 over tags A/a, B/b, C/c give name "A、C" and value "a_c".
                for (Integer pos : selectedPositions) {
                    if (pos != null && pos < tags.size()) {
                        Tag tag = tags.get(pos);
                        if (tag != null) {
                            sb.append(tag.mName).append("、");
                            valSb.append(tag.mValue).append("_");
                        }
                    }
                }
            }
            NValue value = new NValue();
            // Each separator is one char, so dropping the last char removes only the trailing
            // separator; with no valid positions the NValue keeps its defaults but is still put,
            // replacing any earlier result.
            if (sb.length() > 0) {
                value.name = sb.substring(0, sb.length() - 1);
            }
            if (valSb.length() > 0) {
                value.value = valSb.substring(0, valSb.length() - 1);
            }
            params.put("key_car_type", value);

            if (tabClickedListener != null) {
                // The result travels through params, so the listener gets null and false here.
                tabClickedListener.onTabConfirmed(null, false);
            }
        }
    }

    private void clearSavedSelection() {
        params.remove("key_car_type");
        params.remove("key_car_type_click_pos");
    }

    public void onItemClicked(int position, Tag tag) {
        if (multiSelect) {
            toggleSelection(position);
        } else {
            selectSingle(position, tag);
        }
    }

    /**
     * Set has no remove(int), so position is boxed and removed as a value, not as an index.
     */
    private void toggleSelection(int position) {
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
        NValue value = new NValue();
        // Tapping the selected cell clears it: the stored position becomes "-1" and key_car_type
        // gets an empty NValue.
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else {
            clearSavedSelection();

            selectedPosition = position;
            value.name = tag.mName;
            value.value = tag.mValue;
        }

        NValue posValue = new NValue();
        posValue.value = String.valueOf(selectedPosition);
        params.put("key_car_type_click_pos", posValue);

        params.put("key_car_type", value);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Single-select has no commit button, so every tap notifies the listener right away.
        if (tabClickedListener != null) {
            tabClickedListener.onTabConfirmed(null, false);
        }
    }

    @Override
    protected void afterCreate() {

    }

    private class CarTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tags == null ? 0 : tags.size();
        }

        @Override
        public Object getItem(int position) {
            return tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PopCarTypeItemBinding itemBinding;
            View root;
            // A reused row carries its binding as the view tag, set on first inflate, so it is
            // neither inflated nor bound again.
            if (convertView == null) {
                itemBinding = PopCarTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                root = itemBinding.getRoot();
                root.setTag(itemBinding);
            } else {
                itemBinding = (PopCarTypeItemBinding) convertView.getTag();
                root = convertView;
            }

            Tag tag = tags.get(position);
            // A fresh model on each bind, so its selected flag matches the current selection
            // state.
            CarTypeItemObservableModel model = new CarTypeItemObservableModel(position, tag);
            if (multiSelect) {
                if (selectedPositions.contains(position)) {
                    model.selected.set(true);
                    itemBinding.rootLayout.setBackgroundResource(R.drawable.default_corner_button_selected);
                } else {
                    model.selected.set(false);
                    itemBinding.rootLayout.setBackgroundResource(R.color.translucent);
                }
            } else {
                if (selectedPosition == position) {
                    model.selected.set(true);
                    itemBinding.rootLayout.setBackgroundResource(R.drawable.default_corner_button_selected);
                } else {
                    model.selected.set(false);
                    itemBinding.rootLayout.setBackgroundResource(R.color.translucent);
                }
            }

            itemBinding.setCarTypeItem(model);
            // Also binds this popup into the item layout's variables alongside the model.
            itemBinding.setCarTypePop(CarTypePop.this);

            return root;
        }
    }

    /**
     * Per-cell data for the item layout: the tag, its grid position and an observable selected
     * flag that getView fills in.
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
