/*
 * Abstract data-binding base for the item_small_buy_car list row. It keeps public references to
 * the row's text views, images and layouts, and to the bindings of five included layouts. It also
 * declares setters for the car, tags, position and click listener. Callers get an instance through
 * inflate, which inflates the layout and returns it as this type, while a concrete subclass
 * implements the setters and fills the bindable fields.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.RotateTextView;

public abstract class ItemSmallBuyCarBinding
extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final LinearLayout actionLayout;
    /**
     * Holds the binding of an included layout rather than a view, so that layout's own views are
     * reached through it, for example adContainer.getRoot().
     */
    @NonNull
    public final LayoutAdContainerBinding adContainer;
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final RotateTextView badgeText;
    /**
     * Protected so the concrete subclass can assign and read these; object fields start as null
     * and mPosition starts at 0.
     */
    @Bindable
    protected CarModel mCar;
    @Bindable
    protected CarItemClickListener mItemClickListener;
    @Bindable
    protected int mPosition;
    @Bindable
    protected CarModel.Tag mSecondTag;
    @Bindable
    protected CarModel.Tag mTag;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView dealerText;
    @NonNull
    public final SimpleDraweeView logoImage;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final TextView mileageText;
    @NonNull
    public final LayoutNearCarBinding nearCar;
    @NonNull
    public final LayoutSmallBuyCarPictureBinding pictureLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LayoutQuickSubscribeBinding quickSubscribe;
    @NonNull
    public final TextView registrationText;
    @NonNull
    public final TextView sellerText;
    @NonNull
    public final View separator;
    @NonNull
    public final ItemSubsHeaderLayoutBinding subsHeader;
    @NonNull
    public final FlowLayoutWithFixdCellHeight tagLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Arguments arrive in the layout's view order, not in field order, so each field is assigned
     * by position; for example, textView4 goes to registrationText and textView2 to priceText. A
     * subclass must pass views of the listed types in exactly this order, or fields will point at
     * the wrong views.
     */
    protected ItemSmallBuyCarBinding(Object object, View view, int localFieldCount, View view2, SimpleDraweeView simpleDraweeView, SimpleDraweeView simpleDraweeView2, LinearLayout linearLayout, View view3, ImageView imageView, ImageView imageView2, LayoutAdContainerBinding layoutAdContainerBinding, LayoutNearCarBinding layoutNearCarBinding, LayoutQuickSubscribeBinding layoutQuickSubscribeBinding, FlowLayoutWithFixdCellHeight flowLayoutWithFixdCellHeight, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, TextView textView, View view4, LayoutSmallBuyCarPictureBinding layoutSmallBuyCarPictureBinding, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ItemSubsHeaderLayoutBinding itemSubsHeaderLayoutBinding, TextView textView2, TextView textView3, LinearLayout linearLayout8, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, RotateTextView rotateTextView) {
        super(object, view, localFieldCount);
        this.coverImage = simpleDraweeView;
        this.logoImage = simpleDraweeView2;
        this.contentLayout = linearLayout;
        this.divider = view3;
        this.arrow = imageView;
        this.adContainer = layoutAdContainerBinding;
        // Each included binding is linked to this one right after it is stored, so a rebind
        // requested by the included binding is passed up to this binding.
        this.setContainedBinding(this.adContainer);
        this.nearCar = layoutNearCarBinding;
        this.setContainedBinding(this.nearCar);
        this.quickSubscribe = layoutQuickSubscribeBinding;
        this.setContainedBinding(this.quickSubscribe);
        this.tagLayout = flowLayoutWithFixdCellHeight;
        this.priceLayout = linearLayout3;
        this.infoLayout = linearLayout4;
        this.actionLayout = linearLayout5;
        this.footerLayout = linearLayout6;
        this.extraLayout = linearLayout7;
        this.titleText = textView;
        this.separator = view4;
        this.pictureLayout = layoutSmallBuyCarPictureBinding;
        this.setContainedBinding(this.pictureLayout);
        this.topLayout = relativeLayout;
        this.badgeLayout = relativeLayout2;
        this.subsHeader = itemSubsHeaderLayoutBinding;
        this.setContainedBinding(this.subsHeader);
        this.priceText = textView2;
        this.mileageText = textView3;
        this.registrationText = textView4;
        this.dateText = textView5;
        this.locationText = textView6;
        this.dealerText = textView7;
        this.sellerText = textView8;
        this.badgeText = rotateTextView;
    }

    @NonNull
    public static ItemSmallBuyCarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return ItemSmallBuyCarBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSmallBuyCarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // component is typed as Object and passed straight to inflateInternal; the cast assumes
        // R.layout.item_small_buy_car is bound to a subclass of this type, and otherwise it throws
        // ClassCastException.
        return (ItemSmallBuyCarBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_small_buy_car, viewGroup, attachToParent, component);
    }

    /**
     * These setters are abstract, so callers can set the layout variables through this base type
     * while the subclass decides how each value reaches the views; setPosition takes a primitive,
     * so it has no null case.
     */
    public abstract void setBottomTags(@Nullable CarModel.BottomTags bottomTags);

    public abstract void setCar(@Nullable CarModel car);

    public abstract void setFirstTag(@Nullable CarModel.Tag tag);

    public abstract void setItemClickListener(@Nullable CarItemClickListener itemClickListener);

    public abstract void setPosition(int position);

    public abstract void setSecondTag(@Nullable CarModel.Tag secondTag);
}
