/*
 * Declares the binding for the big-mode buy-list car item: seven view references from the
 * item_big_buy_car layout, five of them bindings of included layouts, plus four bindable variables
 * (click listener, position, car model, tag). A subclass implements the setters and turns them
 * into view updates. Callers get an instance through inflate and then set the variables. The
 * included bindings are attached as children at construction, so their state is tracked through
 * this binding.
 */
package com.cylavik.buy.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.ItemSubsHeaderLayoutBinding;
import com.oblalor.android.haoche_c.databinding.LayoutAdContainerBinding;
import com.oblalor.android.haoche_c.databinding.LayoutBigModeItemBinding;
import com.oblalor.android.haoche_c.databinding.LayoutNearCarBinding;
import com.oblalor.android.haoche_c.databinding.LayoutQuickSubscribeBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener;
import com.oblalor.android.network.model.CarModel;
import com.cylavik.buy.R;

public abstract class ItemBigBuyCarBinding extends ViewDataBinding {
    @NonNull
    public final LayoutAdContainerBinding adContainer;

    @NonNull
    public final LayoutBigModeItemBinding bigModeItem;

    @NonNull
    public final LayoutNearCarBinding nearCar;

    @NonNull
    public final LayoutQuickSubscribeBinding quickSubscribe;

    @NonNull
    public final TextView recommendDesc;

    @NonNull

    public final View recommendView;

    @NonNull
    public final ItemSubsHeaderLayoutBinding subsHeader;

    /**
     * Bindable variables are held here as protected fields; the subclass setters write them and
     * mark them dirty before a rebind reads them.
     */
    @Bindable
    protected CarItemClickListener clickListener;

    @Bindable
    protected int position;

    @Bindable
    protected CarModel carModel;

    @Bindable
    protected CarModel.Tag carTag;

    protected ItemBigBuyCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LayoutAdContainerBinding adContainer, LayoutBigModeItemBinding bigModeItem,
                                   LayoutNearCarBinding nearCar, LayoutQuickSubscribeBinding quickSubscribe,
                                   TextView recommendDesc, View recommendView,
                                   ItemSubsHeaderLayoutBinding subsHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        // Registering each included binding as contained makes it a child of this binding, so its
        // rebind requests are routed through this one; recommendDesc and recommendView are plain
        // views and are not registered.
        setContainedBinding(this.adContainer);
        this.bigModeItem = bigModeItem;
        setContainedBinding(this.bigModeItem);
        this.nearCar = nearCar;
        setContainedBinding(this.nearCar);
        this.quickSubscribe = quickSubscribe;
        setContainedBinding(this.quickSubscribe);
        this.recommendDesc = recommendDesc;
        this.recommendView = recommendView;
        this.subsHeader = subsHeader;
        setContainedBinding(this.subsHeader);
    }

    public abstract void setListener(@Nullable CarItemClickListener clickListener);

    public abstract void setPosition(int position);

    public abstract void setCarModel(@Nullable CarModel carModel);

    public abstract void setTag(@Nullable CarModel.Tag tag);

    @NonNull
    public static ItemBigBuyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Delegates with the app-wide default binding component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBigBuyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // Inflates item_big_buy_car and casts the result; the cast holds only if that layout's
        // binding is this type or a subclass.
        return (ItemBigBuyCarBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_big_buy_car, root, attachToRoot, component);
    }

}
