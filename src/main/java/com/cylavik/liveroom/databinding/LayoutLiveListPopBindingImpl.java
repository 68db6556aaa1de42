/*
 * Wires the pop-up card's views to fields for a layout with no bound expressions. Construction
 * looks up four views by id and the root by its tag, then forces one rebind that only clears the
 * dirty bits, so nothing in this class writes the card's content.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

public class LayoutLiveListPopBindingImpl extends LayoutLiveListPopBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from these ids; slot 0 is the root, found by its tag, which is why
        // only layoutRoot has its tag cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_left_white, 1);
        sViewsWithIds.put(R.id.image_pop_cover_small, 2);
        sViewsWithIds.put(R.id.tv_pop_info_title, 3);
        sViewsWithIds.put(R.id.tv_pop_price_desc, 4);
    }
    // pending rebind bits; all set until the first invalidateAll()
    private long mDirtyFlags = -1L;

    public LayoutLiveListPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutLiveListPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and goes third, because the casts follow the parent constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Without variables, every id is reported as accepted and the value is ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
