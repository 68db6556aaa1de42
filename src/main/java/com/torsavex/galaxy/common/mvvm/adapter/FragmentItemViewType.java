/*
 * Supplies the row view for FragmentData items in FragmentTypeAdapter: an empty container that the
 * adapter later fills with the fragment's view. The container comes from an optional supplier, or
 * is a new FrameLayout.
 */
package com.torsavex.galaxy.common.mvvm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.function.Supplier;

/**
 * {@link FragmentData}条目的视图类型，用于{@link FragmentTypeAdapter}
 */
public class FragmentItemViewType implements ItemViewType {
    private final Context context;
    private Supplier<? extends ViewGroup> viewSupplier;

    public FragmentItemViewType(Context context) {
        this.context = context;
    }

    @Override
    public View createView() {
        if (viewSupplier != null) {
            return viewSupplier.get();
        } else {
            FrameLayout viewGroup = new FrameLayout(context);
            // Each new container gets its own generated id, so no two rows share one.
            viewGroup.setId(ViewCompat.generateViewId());
            // Full width with wrap-content height, so the row takes the height of the fragment
            // view placed in it.
            viewGroup.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return viewGroup;
        }
    }

    @Override
    public int getLayoutRes() {
        // 0 makes the adapter use createView instead of inflating a layout.
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void bind(ViewHolder holder, Object item, int position) {
        // Nothing to bind here: the fragment fills the container itself.
    }

    @Override
    public boolean isForItem(Object item, int position) {
        // Matches on type alone, so every FragmentData item uses this view type whatever its
        // position.
        return item instanceof FragmentData;
    }
}
