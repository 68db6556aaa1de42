/*
 * Abstract base for a coupon row. It exposes drawTextView publicly, keeps the @Bindable mItem and
 * declares setItem; ItemDrawCouponListDialogBindingImpl implements setItem and holds the row's
 * other views privately.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.SpecialCouponModel;

public abstract class ItemDrawCouponListDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView drawTextView;

    @Bindable
    protected SpecialCouponModel.SpecialCouponItemModel mItem;

    /**
     * localFieldCount is forwarded as given; the implementation passes 0.
     */
    protected ItemDrawCouponListDialogBinding(Object bindingComponent, View root, int localFieldCount
            , TextView drawTextView) {
        super(bindingComponent, root, localFieldCount);
        this.drawTextView = drawTextView;
    }

    public abstract void setItem(@Nullable SpecialCouponModel.SpecialCouponItemModel item);
}
