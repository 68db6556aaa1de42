/*
 * Concrete binding for the finished-live title bar. It maps the root FrameLayout and five
 * id-bearing views into six slots and passes them to the abstract parent. With no variables, its
 * dirty flag only records that the initial bind is pending, and executeBindings merely clears it.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.liveroom.R;

public class ItemLiveFinishTitleBarLayoutBindingImpl extends ItemLiveFinishTitleBarLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // All five child views are found by id into slots 1 to 5. Slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabBarView, 1);
        sViewsWithIds.put(R.id.layout_single_title, 2);
        sViewsWithIds.put(R.id.singleTitleTv, 3);
        sViewsWithIds.put(R.id.simpleDraweeTab, 4);
        sViewsWithIds.put(R.id.division, 5);
    }

    // views
    @NonNull
    private final FrameLayout mRootLayout;

    public ItemLiveFinishTitleBarLayoutBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemLiveFinishTitleBarLayoutBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.oblalor.android.view.TabBarView) bindings[1]
        );
        // The root is the only tagged view, so it alone has its tag cleared.
        this.mRootLayout = (android.widget.FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all this pass does, since there are no bound expressions to
        // evaluate.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    // bit 0: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
