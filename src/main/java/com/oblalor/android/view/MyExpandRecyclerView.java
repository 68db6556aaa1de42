package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that is measured at its full content height, so every row is laid out. It is meant
 * for a list placed inside an outer scrolling page (the page scrolls, not the list; its users turn
 * the list's nested scrolling off).
 */
public class MyExpandRecyclerView extends RecyclerView {

    public MyExpandRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyExpandRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpandRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The largest height a measure spec can carry, as an upper bound: the list takes the
        // height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
