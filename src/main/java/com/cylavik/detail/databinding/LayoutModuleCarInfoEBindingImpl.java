/*
 * Binds a car-info layout whose only variable is a click listener. One click wrapper is attached
 * to featuresLayout on the first pass, and each click forwards the clicked view to whatever
 * listener is set at that moment. Bit 0x1 marks the listener and bit 0x2 a full invalidation.
 */
package com.cylavik.detail.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutModuleCarInfoEBindingImpl extends LayoutModuleCarInfoEBinding implements OnClickListener.Listener {

    /**
     * No nested layouts are included.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Six views located by ID fill slots 2 to 7; slots 0 and 1, the root and featuresLayout, are
     * found by binding tags, which the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_features_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.highlight_driver, 4);
        sViewsWithIds.put(R.id.scroll_view_config, 5);
        sViewsWithIds.put(R.id.ll_highlight_config_items, 6);
        sViewsWithIds.put(R.id.tv_more_params, 7);
    }

    // views
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * The root view is held here because the superclass keeps no field for it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * mapBindings fills an eight-slot array from root.
     */
    public LayoutModuleCarInfoEBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    private LayoutModuleCarInfoEBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the superclass parameters in order: 4 highlightDriver, 6
        // llHighlightConfigItems, 1 featuresLayout, 3 recyclerView, 5 scrollViewConfig, 7
        // tvMoreParams and 2 viewFeaturesLayout.
        super(bindingComponent, root, 0, (View) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[1], (RecyclerView) bindings[3], (HorizontalScrollView) bindings[5], (TextView) bindings[7], (LinearLayout) bindings[2]);
        this.featuresLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x2 so the first pass attaches the click wrapper.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No block of executeBindings tests bit 0x1, so setting the listener updates no view; the
     * wrapper reads mClickListener on each click.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every field change is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs mid-pass sets its
        // bit again for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The wrapper is attached only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.featuresLayout.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                // The source id is ignored because mCallback1 is the only wrapper; with no
                // listener set, the click does nothing.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
