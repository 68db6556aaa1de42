package com.oblalor.android.view.datapicker;

/**
 * The items a wheel picker shows: their count, the text of each, and the longest text length
 * the wheel reserves width for.
 */
public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    int getMaxLength();
}
