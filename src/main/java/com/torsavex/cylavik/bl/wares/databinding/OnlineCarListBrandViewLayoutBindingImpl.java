/*
 * Binds a brand card layout to one ListTopBrandModel and an optional click listener. Setters store
 * the value, mark a dirty bit and request a rebind. executeBindings later snapshots and clears the
 * bits, then pushes the model's image URLs and HTML-formatted titles into the views, and hides the
 * content row when the model is null. The bottom row gets a single fixed callback that looks up
 * the current listener at click time, so swapping listeners needs no rebind. Every read and write
 * of the dirty bits goes through synchronized(this), because setters and the rebind can run on
 * different threads.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class OnlineCarListBrandViewLayoutBindingImpl extends OnlineCarListBrandViewLayoutBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_top_corner, 8);
        sViewsWithIds.put(R.id.view_divider_corner, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OnlineCarListBrandViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 10 slots, 0 to 9; slot 0 is the root LinearLayout, and slots 8 and 9 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OnlineCarListBrandViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        // Clears the tags the views carried for mapBindings, leaving them null for other use.
        this.bigImage.setTag(null);
        this.brandImage.setTag(null);
        this.carImage.setTag(null);
        this.llContent.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlBottom.setTag(null);
        this.tvNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with just the invalidateAll bit, so the first
        // executeBindings binds both the model fields and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough to make both the 0x6 branch and the
                // 0x4 branch of executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending work, including one set only by
            // setOnClickListener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.brandModel == variableId) {
            setBrandModel((com.torsavex.cylavik.bl.wares.model.ListTopBrandModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Bit 0x1 is not tested in executeBindings; the new listener takes effect because
        // _internalCallbackOnClick reads mOnClickListener when the click happens.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setBrandModel(@Nullable com.torsavex.cylavik.bl.wares.model.ListTopBrandModel BrandModel) {
        this.mBrandModel = BrandModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings re-reads every model
            // field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.brandModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter that runs during binding
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.wares.model.ListTopBrandModel brandModel = mBrandModel;
        java.lang.String brandModelLowerAreaTitle2 = null;
        java.lang.String brandModelSaleNumDesc = null;
        java.lang.String brandModelZoneTitle = null;
        java.lang.String brandModelTitleIcon = null;
        int brandModelVisibilityGoneIntegerZeroIntegerEightInt0 = 0;
        java.lang.String brandModelBackgroundUrl = null;
        java.lang.String brandModelPictureUrl = null;
        boolean brandModelVisibilityGone = false;

        // Mask 0x6 covers brandModel (0x2) and invalidateAll (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model every string stays null and is passed as null to the adapters
                // below.
                if (brandModel != null) {
                    // read brandModel.lowerAreaTitle2
                    brandModelLowerAreaTitle2 = brandModel.lowerAreaTitle2;
                    // read brandModel.saleNumDesc
                    brandModelSaleNumDesc = brandModel.saleNumDesc;
                    // read brandModel.zoneTitle
                    brandModelZoneTitle = brandModel.zoneTitle;
                    // read brandModel.titleIcon
                    brandModelTitleIcon = brandModel.titleIcon;
                    // read brandModel.backgroundUrl
                    brandModelBackgroundUrl = brandModel.backgroundUrl;
                    // read brandModel.pictureUrl
                    brandModelPictureUrl = brandModel.pictureUrl;
                }


                // read (brandModel) == (null)
                brandModelVisibilityGone = (brandModel) == (null);
            // Records which side of the null check was taken, in the local copy only; bits 0x8 and
            // 0x10 are not read again in this method.
            if((dirtyFlags & 0x6L) != 0) {
                if(brandModelVisibilityGone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (brandModel) == (null) ? View.GONE : View.VISIBLE
                brandModelVisibilityGoneIntegerZeroIntegerEightInt0 = ((brandModelVisibilityGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The third argument is 2 for the two large images and 0 for the brand icon; the last
            // two arguments are always null here.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.bigImage, brandModelBackgroundUrl, 2, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.brandImage, brandModelTitleIcon, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.carImage, brandModelPictureUrl, 2, null, null);
            this.llContent.setVisibility(brandModelVisibilityGoneIntegerZeroIntegerEightInt0);
            // The zone title, the second lower title and the sale count all go through setHtmlText
            // rather than setText.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.mboundView4, brandModelZoneTitle);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.mboundView6, brandModelLowerAreaTitle2);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvNum, brandModelSaleNumDesc);
        }
        // Only invalidateAll sets 0x4, so the fixed callback is attached on the first pass and on
        // any later full invalidation, not on a model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rlBottom.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // A null listener turns the click into a no-op instead of throwing.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {

            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): brandModel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): brandModel == null is false
        flag 4 (0x10L): brandModel == null is true
    flag mapping end*/
}
