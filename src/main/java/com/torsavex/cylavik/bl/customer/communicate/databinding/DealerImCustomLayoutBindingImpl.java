/*
 * Concrete binding for the car card layout. It resolves thirteen views, tracks changed values as
 * bits in mDirtyFlags, and in executeBindings pushes the car model's title, prices, thumbnail and
 * clue id onto the views. Setters mark a bit and request a rebind; executeBindings snapshots and
 * clears the bits under a lock, then updates only what those bits select. The send button and the
 * close layer share one listener through two numbered callbacks handled in
 * _internalCallbackOnClick.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.communicate.BR;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarCardModel;

public class DealerImCustomLayoutBindingImpl extends DealerImCustomLayoutBinding implements com.torsavex.cylavik.bl.customer.communicate.generated.callback.OnClickListener.Listener {

    @Nullable
    private final android.view.View.OnClickListener mCloseCarLayerClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mSendCarClickCallback;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed at array
        // slots 7 to 12. Slots 0 to 6 hold the tagged views, whose tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_car_info, 7);
        sViewsWithIds.put(R.id.layout_real_content, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.layout_shortcut_group, 10);
        sViewsWithIds.put(R.id.layout_horscoll_shortcuts, 11);
        sViewsWithIds.put(R.id.layout_shortcuts, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // bits of the properties that still need to be bound
    private long mDirtyFlags = -1L;

    public DealerImCustomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DealerImCustomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 5 send button, 6 close layer, 1 picture, 2 title, 3 price, 4 first-pay text.
        // The root LinearLayout at slot 0 is kept privately in mRootLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only tagged views have their tag cleared; views found by id through sViewsWithIds are
        // left as they are.
        this.btnSendCar.setTag(null);
        this.closeCarLayer.setTag(null);
        this.ivCarPic.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvCarFirstPrice.setTag(null);
        this.tvCarPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mSendCarClickCallback = new com.torsavex.cylavik.bl.customer.communicate.generated.callback.OnClickListener(this, 1);
        mCloseCarLayerClickCallback = new com.torsavex.cylavik.bl.customer.communicate.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bits: 0x1 car model, 0x2 click listener, 0x4 full refresh. Assigning 0x4 replaces the -1
     * start value. Because executeBindings tests both 0x5 and 0x4, a full refresh rebinds the car
     * fields and also installs the callbacks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Dispatches by BR id and returns false for ids this layout lacks; a value of another type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.carModel == variableId) {
            setCarModel((com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarCardModel.ImCarDetailModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only a new reference is detected. onFieldChange returns false and the model is not observed,
     * so editing fields of the same model object shows nothing until setCarModel or invalidateAll
     * runs again.
     */
    @Override
    public void setCarModel(@Nullable ImCarCardModel.ImCarDetailModel CarModel) {
        this.mCarModel = CarModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }
    /**
     * Marks 0x2, which executeBindings never tests. The click callbacks read mOnClickListener at
     * click time, so no view update is needed.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter called during this pass sets
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.customer.communicate.im.model.ImCarCardModel.ImCarDetailModel carModel = mCarModel;
        java.lang.String carModelTitle = null;
        java.lang.String carModelPrice = null;
        java.lang.String carModelClueId = null;
        java.lang.String carModelFirstPay = null;
        java.lang.String carModelMThumbImg = null;

        // Example: after setCarModel the snapshot is 0x1. 0x1 & 0x5 is nonzero, so the five fields
        // are read, while 0x1 & 0x4 is 0, so the callbacks are not reinstalled.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all five locals stay null, and null is what the picture and
                // the three texts receive.
                if (carModel != null) {
                    carModelTitle = carModel.title;
                    carModelPrice = carModel.price;
                    carModelClueId = carModel.clue_id;
                    carModelFirstPay = carModel.first_pay;
                    carModelMThumbImg = carModel.mThumbImg;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSendCar.setOnClickListener(mSendCarClickCallback);
            this.closeCarLayer.setOnClickListener(mCloseCarLayerClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Loads the thumbnail into ivCarPic and passes zero, the literal string and the
            // model's clue id along with it.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarPic, carModelMThumbImg, 0, "small@list", carModelClueId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarFirstPrice, carModelFirstPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPrice, carModelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, carModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the send button and source 2 the close layer. Both forward the clicked view
        // to the same listener, which must tell them apart by that view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean onClickListenerJavaLangObjectNull = false;
                // Reading the field into a local once keeps the null check and the call on the
                // same reference even if the listener is replaced meanwhile. A null listener
                // ignores the click.
                android.view.View.OnClickListener onClickListener = mOnClickListener;


                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean onClickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener onClickListener = mOnClickListener;


                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
