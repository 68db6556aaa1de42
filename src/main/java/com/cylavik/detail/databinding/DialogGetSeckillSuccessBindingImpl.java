/*
 * Fills a success dialog from a coupon-success model and passes the dialog and title on to an
 * included top-close binding. Each setter records a dirty bit and requests a rebind.
 * executeBindings then reads the model's title and description and substitutes fixed fallback text
 * when either is empty. It writes those strings to two private TextViews and finally runs the
 * included binding's pending work. invalidateAll dirties both this binding and the included one.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.BuyCarCouponSuccessModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.dialog.MarketingCampaignDialog;

public class DialogGetSeckillSuccessBindingImpl extends DialogGetSeckillSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has four slots, and the dialog_top_close binding goes into slot 3.
        // sViewsWithIds is null because every view here is reached through a binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"dialog_top_close"}, new int[]{3}, new int[]{R.layout.dialog_top_close});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final DialogTopCloseBinding mboundView03;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public DialogGetSeckillSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogGetSeckillSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives no view references. The root layout and both text views are kept
        // as private fields of this class.
        super(bindingComponent, root, 0
            );
        this.mboundView03 = (DialogTopCloseBinding) bindings[3];
        this.setContainedBinding(this.mboundView03);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in each of the masks 0x9, 0xc and 0xa, so a full invalidation
                // refreshes the dialog, the title and both model texts.
                mDirtyFlags = 0x8L;
        }
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable MarketingCampaignDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    @Override
    public void setCouponSuccessModel(@Nullable BuyCarCouponSuccessModel CouponSuccessModel) {
        this.mCouponSuccessModel = CouponSuccessModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.couponSuccessModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title handed to the included binding comes from the inherited mTitle field.
        MarketingCampaignDialog Dialog = mDialog;
        BuyCarCouponSuccessModel CouponSuccessModel = mCouponSuccessModel;
        String Title = mTitle;
        boolean couponSuccessModelMDescEmpty = false;
        boolean couponSuccessModelMTitleEmpty = false;
        java.lang.String couponSuccessModelMDesc = null;
        java.lang.String couponSuccessModelMTitle = null;
        java.lang.String couponSuccessModelMTitleOrDefault = null;
        java.lang.String couponSuccessModelMDescOrDefault = null;

        // The mask 0xa covers the couponSuccessModel bit and the invalidate-all bit. Only then are
        // the model texts recomputed.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null model leaves both strings null. TextUtils.isEmpty treats null as empty,
                // so both views then show their fallback text.
                if (CouponSuccessModel != null) {
                    // read couponSuccessModel.mDesc
                    couponSuccessModelMDesc = CouponSuccessModel.mDesc;
                    // read couponSuccessModel.mTitle
                    couponSuccessModelMTitle = CouponSuccessModel.mTitle;
                }


                // read TextUtils.isEmpty(couponSuccessModel.mDesc)
                couponSuccessModelMDescEmpty = TextUtils.isEmpty(couponSuccessModelMDesc);
                // read TextUtils.isEmpty(couponSuccessModel.mTitle)
                couponSuccessModelMTitleEmpty = TextUtils.isEmpty(couponSuccessModelMTitle);
            // Bits 4 to 7 are written only to the local copy of dirtyFlags, recording which branch
            // of each fallback choice was taken. mDirtyFlags itself is not changed.
            if((dirtyFlags & 0xaL) != 0) {
                if(couponSuccessModelMDescEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // After these branches, an empty or null title or description is replaced by its fixed
            // fallback string. Otherwise the model's own value is used.
            if((dirtyFlags & 0xaL) != 0) {
                if(couponSuccessModelMTitleEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(couponSuccessModel.mDesc) ? "工作人员会尽快联系您" : couponSuccessModel.mDesc
                couponSuccessModelMDescOrDefault = couponSuccessModelMDescEmpty ? "工作人员会尽快联系您" : couponSuccessModelMDesc;
                // read TextUtils.isEmpty(couponSuccessModel.mTitle) ? "提交成功" : couponSuccessModel.mTitle
                couponSuccessModelMTitleOrDefault = couponSuccessModelMTitleEmpty ? "提交成功" : couponSuccessModelMTitle;
        }

        // 0x9 means the dialog bit or the invalidate-all bit. The dialog is forwarded to the
        // included binding's setMarketingDialog.
        if ((dirtyFlags & 0x9L) != 0) {
                this.mboundView03.setMarketingDialog(Dialog);
        }
        // 0xc means the title bit or the invalidate-all bit. The title becomes the included
        // binding's text.
        if ((dirtyFlags & 0xcL) != 0) {
                this.mboundView03.setText(Title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: a model with mTitle "" and mDesc "x" makes mboundView1 show the title
            // fallback and mboundView2 show "x".
            TextViewBindingAdapter.setText(this.mboundView1, couponSuccessModelMTitleOrDefault);
            TextViewBindingAdapter.setText(this.mboundView2, couponSuccessModelMDescOrDefault);
        }
        // Sends the included binding's updates in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView03);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): couponSuccessModel
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): TextUtils.isEmpty(couponSuccessModel.mDesc) ? "工作人员会尽快联系您" : couponSuccessModel.mDesc
        flag 5 (0x20L): TextUtils.isEmpty(couponSuccessModel.mDesc) ? "工作人员会尽快联系您" : couponSuccessModel.mDesc
        flag 6 (0x40L): TextUtils.isEmpty(couponSuccessModel.mTitle) ? "提交成功" : couponSuccessModel.mTitle
        flag 7 (0x80L): TextUtils.isEmpty(couponSuccessModel.mTitle) ? "提交成功" : couponSuccessModel.mTitle
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the dialog and couponSuccessModel ids are accepted. Any other id returns false.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((MarketingCampaignDialog) variable);
        }
        else if (BR.couponSuccessModel == variableId) {
            setCouponSuccessModel((BuyCarCouponSuccessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
