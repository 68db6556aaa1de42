/*
 * Supplies a list of Tag objects to a WheelView, showing each tag's mName. getMaxLength counts the
 * digits of the index range: with 12 tags maxIndex is 12, giving a length of 2, and since minIndex
 * stays 0 no sign character is added.
 */
package com.oblalor.android.view.datapicker;

import com.oblalor.android.network.model.options.Tag;

import java.util.List;

public class TagWheelAdapter implements WheelAdapter {

    private List<Tag> tags;

    private int minIndex;

    private int maxIndex;

    public TagWheelAdapter(List<Tag> tags) {
        this.tags = tags;
        minIndex = 0;
        maxIndex = tags.size();
    }

    @Override
    public int getItemsCount() {
        return tags != null ? tags.size() : 0;
    }

    @Override
    public int getMaxLength() {
        int max = Math.max(Math.abs(maxIndex), Math.abs(minIndex));
        int maxLen = Integer.toString(max).length();
        if (minIndex < 0) {
            maxLen++;
        }
        return maxLen;
    }

    @Override
    public String getItem(int position) {
        return tags.get(position).mName;
    }
}
