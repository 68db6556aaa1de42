/*
 * Holds typed references to the views of an order card, plus two bindable values, an order model
 * and a click listener, that the concrete subclass reads when it rebinds. The constructor takes
 * views the subclass has already looked up and keeps them in final fields, so callers can reach
 * any view directly after inflation. setOrderModel is left to the subclass, which records the
 * change and schedules a rebind instead of touching views at once.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.owner.CarOrderModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class LayoutOwnerSellingOrderBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView carImage;
    @NonNull
    public final FlowLayoutWithFixdCellHeight descFlowLayout;
    @NonNull
    public final FlowLayoutWithFixdCellHeight tagFlowLayout;
    @NonNull
    public final LinearLayout cardLayout;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final RelativeLayout titleContainer;
    @NonNull
    public final TextView carTitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected CarOrderModel orderModel;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
     * no fields.
     */
    protected LayoutOwnerSellingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             SimpleDraweeView carImage, FlowLayoutWithFixdCellHeight descFlowLayout,
                                             FlowLayoutWithFixdCellHeight tagFlowLayout,
                                             LinearLayout cardLayout, LinearLayout titleLayout,
                                             RelativeLayout titleContainer, TextView carTitleView,
                                             TextView timeView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carImage = carImage;
        this.descFlowLayout = descFlowLayout;
        this.tagFlowLayout = tagFlowLayout;
        this.cardLayout = cardLayout;
        this.titleLayout = titleLayout;
        this.titleContainer = titleContainer;
        this.carTitleView = carTitleView;
        this.timeView = timeView;
        this.titleView = titleView;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind rather than updating
     * views here.
     */
    public abstract void setOrderModel(CarOrderModel orderModel);
}
