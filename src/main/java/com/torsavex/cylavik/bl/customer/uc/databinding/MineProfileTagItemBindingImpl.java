/*
 * Binds one profile tag row from a user label model. The model decides whether the row is visible,
 * the text of tvConent, and both the visibility and the image source of viewIcon. Setting the
 * model through setModel or setVariable marks bit 0x1 dirty and requests a rebind. invalidateAll
 * marks bit 0x2 instead. executeBindings later copies and clears those bits and pushes every value
 * to the views in one pass. A null model hides the whole row. The icon is hidden whenever the
 * model is null or its iconUrl is empty.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.BR;

public class MineProfileTagItemBindingImpl extends MineProfileTagItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the model changed and 0x2 means everything must be rebound. The starting value
     * -1 only lasts until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout labelLayout;

    public MineProfileTagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2, are mapped from the root's binding tags, with no included
        // layouts and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MineProfileTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.labelLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that the layout used for mapping leaves them free for other use;
        // setRootTag then ties this binding to the root view.
        this.labelLayout.setTag(null);
        this.tvConent.setTag(null);
        this.viewIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.UserLabel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.UserLabel Model) {
        this.mLabel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that runs while bindings are
        // applied sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelModelLabelTitle = null;
        boolean labelModelIsEmpty = false;
        java.lang.String labelModelIconUrl = null;
        boolean viewIsEmpty = false;
        com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.UserLabel labelModel = this.mLabel;
        int labelLayoutVisibility = 0;
        boolean hideIcon = false;
        int viewIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (labelModel != null) {
                    // read labelModel.labelTitle
                    labelModelLabelTitle = labelModel.labelTitle;
                    // read labelModel.iconUrl
                    labelModelIconUrl = labelModel.iconUrl;
                }


                // read labelModel == null
                labelModelIsEmpty = (labelModel) == (null);
                // Bits 0x4 to 0x80 exist only in the local copy: 0x4 records a non-null model and
                // gates the iconUrl check below, so TextUtils.isEmpty only runs when a model
                // exists.
                if((dirtyFlags & 0x3L) != 0) {
                    if(labelModelIsEmpty) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read labelModel == null ? View.GONE : View.VISIBLE
                labelLayoutVisibility = ((labelModelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x4L) != 0) {

                // read android.text.TextUtils.isEmpty(labelModel.iconUrl)
                viewIsEmpty = android.text.TextUtils.isEmpty(labelModelIconUrl);
        }

        // Example: a model with iconUrl "" gives labelModelIsEmpty false, sets bit 0x4 and makes
        // viewIsEmpty true, so hideIcon is true and the icon is GONE while the row stays VISIBLE;
        // a null model skips the 0x4 step and hides both.
        if ((dirtyFlags & 0x3L) != 0) {

                // the icon is hidden without a label or without an icon url
                hideIcon = ((labelModelIsEmpty) ? (true) : (viewIsEmpty));
                if((dirtyFlags & 0x3L) != 0) {
                    if(hideIcon) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                viewIconVisibility = ((hideIcon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.labelLayout.setVisibility(labelLayoutVisibility);
            // With a null model the title and url are passed as null, so the text is cleared and
            // the image adapter receives a null source.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConent, labelModelLabelTitle);
            this.viewIcon.setVisibility(viewIconVisibility);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.viewIcon, labelModelIconUrl, 0, null, null);
        }
    }

}
