/*
 * Backs a price grid: the constructor copies the given tags and appends a fixed custom-price
 * entry, and getView renders each tag as a cell. A cell is marked selected when its value equals
 * selectedValue. Taps go through an OnInterceptMultiClickListener to PriceGridItemClickListener
 * with the position and tag. setSelectedValue only stores the value; cells show it the next time
 * getView runs.
 */
package com.torsavex.cylavik.bl.wares.popupwindow.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.databinding.PriceGridItemBinding;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bl.wares.popupwindow.NewFinancePricePop;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class PriceGridViewAdapter extends BaseAdapter {

    /**
     * May be null; the click handler checks for null before calling it.
     */
    private final PriceGridItemClickListener clickListener;
    /**
     * Compared with each tag's mValue; null selects no cell, and "customPrice" selects the
     * appended custom cell.
     */
    private String selectedValue;
    /**
     * The adapter's own list, filled once in the constructor, so later changes to the caller's
     * list do not reach the grid.
     */
    private final List<Tag> tags = new ArrayList<>();

    public PriceGridViewAdapter(List<Tag> tags, PriceGridItemClickListener clickListener) {
        this.clickListener = clickListener;
        this.tags.clear();
        // With null or empty input no custom entry is added and the grid is empty; with 3 tags the
        // grid has 4 cells, the custom one at index 3.
        if (!EmptyUtil.isEmptyList(tags)) {
            this.tags.addAll(tags);
            //最后一个固定自定义
            Tag defaultTag = new Tag();
            defaultTag.mName = "自定义";
            defaultTag.mValue = "customPrice";
            this.tags.add(defaultTag);
        }
    }

    private PriceGridItemClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Returns null for an index out of range, while getItem throws for one.
     */
    public Tag getTagAt(int pos) {
        if (pos >= 0 && pos < tags.size()) {
            return tags.get(pos);
        }
        return null;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }


    @Override
    public int getCount() {
        // tags is never null, so this branch and tags.size() both give 0 for an empty list.
        if (EmptyUtil.isEmptyList(tags)) {
            return 0;
        }
        return tags.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        PriceGridItemBinding binding;
        // Standard view reuse: a new cell inflates its binding and stores it in the view's tag,
        // and a recycled cell reads it back.
        if (convertView == null) {
            binding = PriceGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (PriceGridItemBinding) convertView.getTag();
        }
        final Tag tag = tags.get(position);
        // A new model is built on every bind, so selection is worked out again from selectedValue
        // rather than carried over from a recycled cell.
        NewFinancePricePop.PricePopItemObservableModel model = new NewFinancePricePop.PricePopItemObservableModel(position, tag);
        model.mIsSelected.set(selectedValue != null && selectedValue.equals(tag.mValue));
        binding.setItemModel(model);
        // Forces normal weight on every bind, including recycled cells.
        binding.tvGridItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.rlGridItem.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (getClickListener() != null) {
                    // position and tag are the final values captured at bind time, so the callback
                    // reports the cell as it was bound.
                    getClickListener().onItemClick(position, tag);
                }
            }
        });
        return convertView;
    }

    public interface PriceGridItemClickListener {
        void onItemClick(int pos, Tag tag);
    }

}
