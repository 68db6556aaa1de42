/*
 * Binds the ranking-car list item: the setters mark dirty bits (0x1 top flag, 0x2 car model, 0x4
 * click listener, 0x8 rebind everything) and request a rebind, and executeBindings applies only
 * the affected groups. The top flag hides one marker view, and the car model supplies three icons,
 * a title and a subtitle. One click proxy, created in the constructor, is attached to a row
 * layout; when it fires, it comes back through _internalCallbackOnClick, which forwards to
 * whatever listener is set at that moment.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implementing the Listener interface lets the click proxy call back into this binding with its
 * source id.
 */
public class ItemBuyCarListRankingCarBindingImpl extends ItemBuyCarListRankingCarBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final SimpleDraweeView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final SimpleDraweeView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final SimpleDraweeView mboundView7;
    @Nullable
    private final View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recycler_view has an id but no binding expression; it is stored at index 8 and passed to
        // the parent constructor.
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    public ItemBuyCarListRankingCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 covers the indices 0..8 that the private constructor reads from the
        // bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setIsTop(@Nullable Boolean isTop) {
        this.mIsTop = isTop;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTop);
        super.requestRebind();
    }

    @Override
    public void setCarModel(@Nullable CarModel carModel) {
        this.mCarModel = carModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTop = mIsTop;
        CarModel carModel = mCarModel;
        int isTopViewVISIBLEGONE = 0;
        java.lang.String carModelSubTitle = null;
        java.lang.String carModelSubTitleIcon = null;
        java.lang.String carModelTitle = null;
        java.lang.String carModelTopIcon = null;
        java.lang.String carModelTitleIcon = null;

        // Mask 0x9 fires when isTop changed (0x1) or on a full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // read safeUnbox(isTop)
                boolean isTopBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTop);


            if((dirtyFlags & 0x9L) != 0) {
                if(isTopBoolean) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(isTop) ? View.GONE : View.VISIBLE
                isTopViewVISIBLEGONE = ((isTopBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // If carModel is null, all five strings stay null and are still bound, which
                // clears the icons and texts.
                if (carModel != null) {
                    // read carModel.topIcon
                    carModelTopIcon = carModel.topIcon;
                    // read carModel.subTitleIcon
                    carModelSubTitleIcon = carModel.subTitleIcon;
                    // read carModel.titleIcon
                    carModelTitleIcon = carModel.titleIcon;
                    // read carModel.subTitle
                    carModelSubTitle = carModel.subTitle;
                    // read carModel.getTitle()
                    carModelTitle = carModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setVisibility(isTopViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView2, carModelTopIcon, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView4, carModelTitleIcon, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, carModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, carModelSubTitle);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView7, carModelSubTitleIcon, 0, null, null);
        }
        // The click proxy is attached only on a full rebind (0x8). setOnClickListener sets 0x4,
        // which matches no block here, because the proxy reads mOnClickListener at click time
        // anyway.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isTop== variableId) {
            setIsTop((java.lang.Boolean) variable);
        }
        else if (BR.carModel== variableId) {
            setCarModel((CarModel) variable);
        }
        else if (BR.onClickListener== variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The sourceId is ignored because this binding has only one click proxy; the listener is
     * copied to a local variable before the null check so a concurrent setter cannot null it
     * between the check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;


        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        // With no listener set, a click does nothing.
        if (onClickListenerJavaLangObjectNull) {




            onClickListener.onClick(callbackArg_0);
        }
    }

    private ItemBuyCarListRankingCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.flexbox.GZFlexBoxRecyclerView) bindings[8]
            );
        // Index 0 is the root layout; the remaining bound views fill indices 1 to 7 in layout
        // order.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        // The click proxy is created before invalidateAll, so the first binding pass, which runs
        // with bit 0x8 set, attaches a non-null proxy to mboundView3.
        invalidateAll();
    }
}
