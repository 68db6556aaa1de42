/*
 * Fills an order card from two models: the car info drives the icon image and title, and the order
 * model drives the status text and the visibility of a pair of views tied to moreUrl. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits under the lock and touches only the views whose bit, or the full-refresh bit
 * 0x8, is set. A single click callback on rlOrderOther forwards to whatever listener is set when
 * the click happens.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.BR;

public class MineBuyOrderOtherBindingImpl extends MineBuyOrderOtherBinding implements com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With neither an id map nor includes, all seven views are found through the binding tags in
     * the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout llOrderOther;
    /**
     * mboundView4 and mboundView5 always share the visibility derived from moreUrl; llOrderOther
     * is the root in slot 0.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public MineBuyOrderOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array; slot 0 is the root and slots 1 to 6 are the other
        // views, cast by the private constructor into base class fields or the private ones here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MineBuyOrderOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, matching onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.ivCarIcon.setTag(null);
        this.llOrderOther = (android.widget.LinearLayout) bindings[0];
        this.llOrderOther.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rlOrderOther.setTag(null);
        this.tvCarTitle.setTag(null);
        this.tvStatusDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the all-ones field initializer with 0x8 alone, which satisfies
        // every section mask (0x9, 0xa and 0x8) for the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, dropping any variable bits set earlier; the refresh
                // bit already covers every section.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false, and a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.carInfo == variableId) {
            setCarInfo((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo) variable);
        }
        else if (BR.newCarOrderModel == variableId) {
            setNewCarOrderModel((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 gates nothing in executeBindings because the callback reads mOnClickListener
            // on every click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setCarInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo CarInfo) {
        this.mCarInfo = CarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }
    @Override
    public void setNewCarOrderModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel NewCarOrderModel) {
        this.mNewCarOrderModel = NewCarOrderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newCarOrderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a setter during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newCarOrderModelStatusDesc = null;
        com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo carInfo = mCarInfo;
        int newCarOrderModelNewCarOrderModelMoreUrlIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String newCarOrderModelMoreUrl = null;
        com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel newCarOrderModel = mNewCarOrderModel;
        java.lang.String carInfoCarTitle = null;
        java.lang.String carInfoImg = null;
        boolean newCarOrderModelNewCarOrderModelMoreUrlIsEmpty = false;

        // Runs on bit 0x1 or 0x8. A moreUrl of "" or null, or a null model, makes isEmpty true,
        // adds local bit 0x20 and hides both views; a non-empty moreUrl adds 0x10 and shows them.
        // A null model also leaves statusDesc null.
        if ((dirtyFlags & 0x9L) != 0) {



                    if (newCarOrderModel != null) {
                        // read newCarOrderModel.moreUrl
                        newCarOrderModelMoreUrl = newCarOrderModel.moreUrl;
                        // read newCarOrderModel.statusDesc
                        newCarOrderModelStatusDesc = newCarOrderModel.statusDesc;
                    }


                    // read TextUtils.isEmpty(newCarOrderModel.moreUrl)
                    newCarOrderModelNewCarOrderModelMoreUrlIsEmpty = android.text.TextUtils.isEmpty(newCarOrderModelMoreUrl);
                if((dirtyFlags & 0x9L) != 0) {
                    if(newCarOrderModelNewCarOrderModelMoreUrlIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read TextUtils.isEmpty(newCarOrderModel.moreUrl) ? View.GONE : View.VISIBLE
                    newCarOrderModelNewCarOrderModelMoreUrlIsEmptyViewGONEViewVISIBLE = ((newCarOrderModelNewCarOrderModelMoreUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

        if ((dirtyFlags & 0xaL) != 0) {



                    // Fields are read only from a non-null carInfo; otherwise the title and image
                    // strings stay null.
                    if (carInfo != null) {
                        // read carInfo.carTitle
                        carInfoCarTitle = carInfo.carTitle;
                        // read carInfo.img
                        carInfoImg = carInfo.img;
                    }
            }

        if ((dirtyFlags & 0xaL) != 0) {

                // Icon and title are rewritten together whenever carInfo changes or on a full
                // refresh; a null carInfo passes null to both.
                com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarIcon, carInfoImg, 0, null, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarTitle, carInfoCarTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh because the callback object never changes.
            this.rlOrderOther.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView4.setVisibility(newCarOrderModelNewCarOrderModelMoreUrlIsEmptyViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(newCarOrderModelNewCarOrderModelMoreUrlIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusDesc, newCarOrderModelStatusDesc);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // The source id is not checked because only one callback exists, so every click arrives
        // from rlOrderOther.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newCarOrderModel
        flag 1 (0x2L): carInfo
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): TextUtils.isEmpty(newCarOrderModel.moreUrl) is false
        flag 5 (0x20L): TextUtils.isEmpty(newCarOrderModel.moreUrl) is true
    flag mapping end*/
}
