/*
 * Wires layout_main_dialog_pop3 into its typed binding without binding any data. sViewsWithIds
 * gives each view with an id a slot from 1 to 11, and mapBindings fills a 12-slot array with the
 * root at slot 0. The private constructor hands the slots to the superclass in its parameter order
 * and keeps the root itself. With no variables, the dirty flags only track whether the first pass
 * has run.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;

public class LayoutMainDialogPop3BindingImpl extends LayoutMainDialogPop3Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array and must stay in step with the casts in
        // the private constructor; for example, img_close is slot 11 and becomes closeButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_ad, 1);
        sViewsWithIds.put(R.id.img_ad, 2);
        sViewsWithIds.put(R.id.layout_time_show, 3);
        sViewsWithIds.put(R.id.tv_time_head, 4);
        sViewsWithIds.put(R.id.tv_hour, 5);
        sViewsWithIds.put(R.id.label_hour, 6);
        sViewsWithIds.put(R.id.tv_min, 7);
        sViewsWithIds.put(R.id.label_min, 8);
        sViewsWithIds.put(R.id.tv_second, 9);
        sViewsWithIds.put(R.id.label_second, 10);
        sViewsWithIds.put(R.id.img_close, 11);
    }
    /**
     * The superclass has no field for the root LinearLayout, so it is held here to clear its tag.
     */
    private final LinearLayout rootLayout;

    public LayoutMainDialogPop3BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutMainDialogPop3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: adImage takes slot 2
        // and hourLabel takes slot 6.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[2]
            , (ImageButton) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // No variable is stored; the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
