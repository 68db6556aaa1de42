/*
 * Shows one ContentOptionModel in a relative layout. setContentOption records the option and
 * requests a rebind, and executeBindings loads mBgImg into the icon and writes mDesc into the
 * description. Bit 0x1 marks a new option and 0x2 a full invalidation; the selection marker is
 * only located here, never changed.
 */
package com.cylavik.startup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.intention.IntentionContentModel;
import com.cylavik.startup.BR;
import com.cylavik.startup.R;

public class ItemIntentionContentBindingImpl extends ItemIntentionContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The selection marker has no binding expression, so it is found by id into slot 3 and its
        // state is left to outside code.
        sViewsWithIds.put(R.id.iv_select, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Replaced with 0x2 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public ItemIntentionContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, icon at 1, description at 2, marker at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIntentionContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the views found by binding tag; the marker, found by id, is skipped.
        this.icon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.desc.setTag(null);
        setRootTag(root);
        // Forces a first pass so the icon and description are set even before an option arrives.
        invalidateAll();
    }

    @Override
    public void setContentOption(@Nullable IntentionContentModel.ContentOptionModel ContentOption) {
        this.contentOption = ContentOption;
        synchronized(this) {
            // Only the bit is under the lock; the field is written just before it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and resets the bits under the lock, so an option set during this pass triggers
        // another.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // contentOption.mBgImg
        java.lang.String contentOptionMBgImg = null;
        // contentOption.mDesc
        java.lang.String contentOptionMDesc = null;
        // contentOption
        com.oblalor.android.network.model.intention.IntentionContentModel.ContentOptionModel contentOption = this.contentOption;

        // Mask 0x3 covers both bits; a null option leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (contentOption != null) {
                    // read contentOption.mDesc
                    contentOptionMDesc = contentOption.mDesc;
                    // read contentOption.mBgImg
                    contentOptionMBgImg = contentOption.mBgImg;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null option, the icon gets a null address and the text is cleared.
            DraweeViewBindingAdapter.loadImage(this.icon, contentOptionMBgImg, 2, null, null);
            TextViewBindingAdapter.setText(this.desc, contentOptionMDesc);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than contentOption.
        if (com.cylavik.startup.BR.contentOption == variableId) {
            setContentOption((IntentionContentModel.ContentOptionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
