/*
 * Declares the views and the bindable inputs of one step row in an order process: two countdowns,
 * a node name, a predicted time, a step number text, a countdown tip, a node container and two
 * dividers. The concrete subclass takes the views from the inflated layout, passes them through
 * the constructor and implements the setters. The static inflate methods build the row from the
 * item_mine_car_order_process layout without attaching it to a parent.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.NewCarOrderPageModel;
import com.oblalor.android.view.countdown.CountdownView;
import com.cylavik.mine.R;

public abstract class ItemMineCarOrderProcessBinding extends ViewDataBinding {
    @NonNull
    public final CountdownView firstCountdown;
    @NonNull
    public final CountdownView secondCountdown;
    @NonNull
    public final LinearLayout nodeContainer;
    @NonNull
    public final TextView nodeNameText;
    @NonNull
    public final TextView predictTimeText;
    @NonNull
    public final TextView pickUpText;
    @NonNull
    public final TextView countDownTipText;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @Bindable
    protected Boolean finished;
    @Bindable
    protected Integer orderStatus;
    @Bindable
    protected NewCarOrderPageModel.OrderCarInfo carInfo;
    @Bindable
    protected NewCarOrderPageModel.SubOrderNodeModel subOrderNode;
    @Bindable
    protected Integer stepIndex;
    @Bindable
    protected Integer stepCount;
    @Bindable
    protected NewCarOrderPageModel.OrderNodeModel orderNode;

    /**
     * Stores the views that the subclass takes from its binding array; the local field count is
     * passed on to ViewDataBinding.
     */
    protected ItemMineCarOrderProcessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CountdownView firstCountdown, CountdownView secondCountdown, LinearLayout nodeContainer, TextView nodeNameText, TextView predictTimeText, TextView pickUpText, TextView countDownTipText, View firstDivider, View secondDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCountdown = firstCountdown;
        this.secondCountdown = secondCountdown;
        this.nodeContainer = nodeContainer;
        this.nodeNameText = nodeNameText;
        this.predictTimeText = predictTimeText;
        this.pickUpText = pickUpText;
        this.countDownTipText = countDownTipText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public abstract void setFinished(@Nullable Boolean finished);

    public abstract void setOrderStatus(@Nullable Integer orderStatus);

    public abstract void setSubOrderNode(@Nullable NewCarOrderPageModel.SubOrderNodeModel subOrderNode);

    public abstract void setStepIndex(@Nullable Integer stepIndex);

    public abstract void setStepCount(@Nullable Integer stepCount);

    public abstract void setOrderNode(@Nullable NewCarOrderPageModel.OrderNodeModel orderNode);

    @NonNull
    public static ItemMineCarOrderProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component set app-wide through DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMineCarOrderProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false leaves the caller to add the returned root to a
        // container. The cast expects this layout to produce this binding type.
        return (ItemMineCarOrderProcessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mine_car_order_process, null, false, bindingComponent);
    }
}
