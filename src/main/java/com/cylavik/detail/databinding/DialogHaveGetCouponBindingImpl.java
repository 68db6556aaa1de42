/*
 * Binds a coupon model's popup title and button label to two TextViews, and routes clicks on the
 * close image and the action button back through a shared callback. Setters set dirty bits and
 * request a rebind. executeBindings walks model → popup value → button description with a null
 * check at each step, and attaches the two click listeners only on a full invalidation. Clicks
 * read mDialog at the moment they happen and call close on it.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.network.model.BuyCarCouponModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.dialog.MarketingCampaignDialog;
import com.cylavik.detail.generated.callback.OnClickListener;

public class DialogHaveGetCouponBindingImpl extends DialogHaveGetCouponBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Slots 4 and 5 are views located by id, and the
        // constructor uses them as the loading layout and the content text.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCloseClickListener;
    @Nullable
    private final android.view.View.OnClickListener mActionClickListener;

    public DialogHaveGetCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogHaveGetCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping handed to the base: 2 is the close image, 5 the content text, 4 the loading
        // layout, 3 the action button and 1 the title.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.closeImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCloseClickListener = new OnClickListener(this, 1);
        // Source ids 1 and 2 identify the close image and the action button when
        // _internalCallbackOnClick is called. The listener objects are created once and reused on
        // every rebind.
        mActionClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x4 listener test and the 0x6 text test, so the first pass
                // attaches the listeners and sets both texts.
                mDirtyFlags = 0x4L;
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
    public void setDialog(@Nullable MarketingCampaignDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The dialog bit requests a rebind, but no mask in executeBindings tests 0x1. The
            // dialog is used only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    @Override
    public void setCouponModel(@Nullable BuyCarCouponModel CouponModel) {
        this.mCouponModel = CouponModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.couponModel);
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
        BuyCarCouponModel CouponModel = mCouponModel;
        java.lang.String couponModelMPopupValueMCounponBtnMBtnDes = null;
        java.lang.String couponModelMPopupValueMTitle = null;
        com.oblalor.android.network.model.BuyCarCouponModel.PopupValue couponModelMPopupValue = null;
        com.oblalor.android.network.model.BuyCarCouponModel.CouponBtn couponModelMPopupValueMCounponBtn = null;

        // 0x6 means the couponModel bit or the invalidate-all bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model, popup value or button at any step leaves the later strings null,
                // and the matching TextView then receives null text.
                if (CouponModel != null) {
                    // read couponModel.mPopupValue
                    couponModelMPopupValue = CouponModel.mPopupValue;
                }


                if (couponModelMPopupValue != null) {
                    // read couponModel.mPopupValue.mCounponBtn
                    couponModelMPopupValueMCounponBtn = couponModelMPopupValue.mCounponBtn;
                    // read couponModel.mPopupValue.mTitle
                    couponModelMPopupValueMTitle = couponModelMPopupValue.mTitle;
                }


                if (couponModelMPopupValueMCounponBtn != null) {
                    // read couponModel.mPopupValue.mCounponBtn.mBtnDes
                    couponModelMPopupValueMCounponBtnMBtnDes = couponModelMPopupValueMCounponBtn.mBtnDes;
                }
        }
        // The listeners are fixed objects, so they only need attaching when everything is
        // invalidated, which includes the constructor's call.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeImage.setOnClickListener(mCloseClickListener);
            this.actionButton.setOnClickListener(mActionClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, couponModelMPopupValueMCounponBtnMBtnDes);
            TextViewBindingAdapter.setText(this.titleText, couponModelMPopupValueMTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // mDialog is read when the click happens, so a dialog set after the last binding pass is
        // still used.
        MarketingCampaignDialog dialog = mDialog;



        switch(sourceId) {
            // For the close image, a null dialog makes the click do nothing.
            case 1: {
                dialogJavaLangObjectNull = (dialog) != (null);
                // dialog != null
                if (dialogJavaLangObjectNull) {


                        dialog.close();
                }
                break;
            }
            // The action button does the same thing as the close image: it closes the dialog if
            // one is set.
            case 2: {
                dialogJavaLangObjectNull = (dialog) != (null);
                // dialog != null
                if (dialogJavaLangObjectNull) {


                        dialog.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): couponModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the dialog and couponModel ids and returns false for any other id.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((MarketingCampaignDialog) variable);
        }
        else if (BR.couponModel == variableId) {
            setCouponModel((BuyCarCouponModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
