/*
 * Shows an OptionModel as an icon loaded from its image URL plus a title. setOption stores the
 * model, sets bit 0x1 and schedules a rebind. executeBindings takes and clears the bits under the
 * lock and, when the option or invalidate bit is set, loads the image and sets the title.
 */
package com.cylavik.carowner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;

public class ItemServiceLayoutBindingImpl extends ItemServiceLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView iconView;
    @NonNull
    private final android.widget.TextView titleView;

    public ItemServiceLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots: the root layout, the icon view and the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemServiceLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.iconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone falls inside the 0x3 mask, so the first pass loads the icon and sets
                // the title.
                mDirtyFlags = 0x2L;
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
    public void setOption(@Nullable com.oblalor.android.network.model.owner.OptionModel Option) {
        this.option = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylavik.carowner.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set by a setter during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String optionTitle = null;
        java.lang.String optionImageUrl = null;
        com.oblalor.android.network.model.owner.OptionModel option = this.option;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null option both the URL and the title stay null, and those nulls are
                // what reach the loader and the text adapter.
                if (option != null) {
                    // read option.title
                    optionTitle = option.title;
                    // read option.imageUrl
                    optionImageUrl = option.imageUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The URL goes to DraweeViewBindingAdapter.loadImage together with fixed extra
            // arguments; the image loading itself is left to that adapter.
            DraweeViewBindingAdapter.loadImage(this.iconView, optionImageUrl, 0, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, optionTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reacts to field changes.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the option id is accepted; other ids return false, and a wrongly typed value throws
        // ClassCastException.
        boolean variableSet = true;
        if (com.cylavik.carowner.BR.option == variableId) {
            setOption((com.oblalor.android.network.model.owner.OptionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
