/*
 * Declares the binding for the coupon dialog layout. It exposes the close image and the recycler
 * view and holds a coupon model and a click listener as bindable variables, each set through an
 * abstract setter. The layout is inflated through DataBindingUtil.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalor.android.network.model.favorite.UserCouponModel;
import com.cylavik.mine.R;

public abstract class CouponDialogLayoutBinding extends ViewDataBinding {

    /**
     * Close button; the implementation routes its clicks to the click listener variable.
     */
    public final ImageView closeImage;

    /**
     * Found by id only; nothing in the binding sets its adapter or contents.
     */
    public final RecyclerView recyclerView;

    @Bindable
    protected UserCouponModel mCouponModel;

    @Bindable
    protected View.OnClickListener mClickListener;

    protected CouponDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeImage
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.recyclerView = recyclerView;
    }

    /**
     * The model's popTitle is shown in the dialog's title text; null clears it.
     */
    public abstract void setCouponModel(@Nullable UserCouponModel couponModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static CouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CouponDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the caller has to place the root
        // view itself.
        return (CouponDialogLayoutBinding)ViewDataBinding.<CouponDialogLayoutBinding>inflateInternal(inflater, R.layout.coupon_dialog_layout, null, false, component);
    }
}
