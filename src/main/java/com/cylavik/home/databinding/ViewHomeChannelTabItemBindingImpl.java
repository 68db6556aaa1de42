/*
 * Fills the first channel tab item's views without binding any expressions. mapBindings walks the
 * inflated tree into a seven-slot array, and the constructor casts each slot into the parent's
 * fields. The dirty flag is set once by invalidateAll and cleared by the first executeBindings,
 * after which hasPendingBindings reports false until invalidateAll runs again.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewHomeChannelTabItemBindingImpl extends ViewHomeChannelTabItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ids to slots 4 to 6. Slots 0 to 3 (contentContainer as the root, bubbleGuide,
        // bubbleLayout, ivIndicator) are not listed here, and the constructor clears their tags
        // after mapping.
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivPic, 5);
        sViewsWithIds.put(R.id.bubbleContent, 6);
    }

    private long mDirtyFlags = -1L;

    public ViewHomeChannelTabItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ViewHomeChannelTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order: 6 bubbleContent, 1 bubbleGuide, 2 bubbleLayout, 0 contentContainer (the
        // root), 3 ivIndicator, 5 ivPic, 4 tvTitle. Swapping indices here would give a
        // ClassCastException or the wrong view.
        super(bindingComponent, roots[0], 0
            , (com.cylavik.home.view.SimpleTextSwitchView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.bubbleGuide.setTag(null);
        this.bubbleLayout.setTag(null);
        this.contentContainer.setTag(null);
        this.ivIndicator.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it simply marks that a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so after it runs hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
