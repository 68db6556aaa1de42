/*
 * Gives typed access to the views of a bottom action bar on a detail page: a price label, four
 * icons, six action containers and five labels. It declares setters for a bottom model, a title, a
 * badge count, a click listener and an expanded state. Views are fixed in the constructor. Data
 * flows in only through the abstract setters that a subclass implements.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.DetailBottomModel;

/**
 * Unlike most bindings here, its bindable fields carry no m prefix, so subclass code refers to
 * them as bottomModel, title, badgeCount and clickListener.
 */
public abstract class LayoutModuleCarEDetailBottomBinding extends ViewDataBinding {
    @Bindable
    protected DetailBottomModel bottomModel;
    @Bindable
    protected String title;
    /**
     * Integer rather than int, so a badge count can be null as well as a number. Readers have to
     * handle null before doing arithmetic or unboxing.
     */
    @Bindable
    protected Integer badgeCount;
    @Bindable
    protected View.OnClickListener clickListener;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final SimpleDraweeView iconOne;
    @NonNull
    public final SimpleDraweeView iconTwo;
    @NonNull
    public final SimpleDraweeView iconThree;
    @NonNull
    public final SimpleDraweeView iconFour;
    @NonNull
    public final LinearLayout actionOne;
    @NonNull
    public final LinearLayout actionTwo;
    @NonNull
    public final LinearLayout actionThree;
    @NonNull
    public final LinearLayout actionFour;
    @NonNull
    public final LinearLayout actionFive;
    @NonNull
    public final LinearLayout actionSix;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;

    /**
     * The trailing dividerTop argument and the other parameters are taken positionally, so a
     * caller must pass views in exactly this order. Swapping two views of the same type would
     * compile but attach the wrong view to a field.
     */
    protected LayoutModuleCarEDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView priceText, SimpleDraweeView iconOne, SimpleDraweeView iconTwo
        , SimpleDraweeView iconThree, SimpleDraweeView iconFour, LinearLayout actionOne
        , LinearLayout actionTwo, LinearLayout actionThree, LinearLayout actionFour
        , LinearLayout actionFive, LinearLayout actionSix, TextView labelOne
        , TextView labelTwo, TextView labelThree, TextView labelFour
        , TextView labelFive, View dividerTop) {
        // Must come first under Java rules; it hands the root view and the observable-field count
        // to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.priceText = priceText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.actionSix = actionSix;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setExpanded(boolean expand);
    /**
     * Accepts null like the other object setters; what a null model shows is up to the
     * implementing subclass.
     */
    public abstract void setBottomModel(@Nullable DetailBottomModel bottomModel);
    public abstract void setBadgeCount(@Nullable Integer badgeCount);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
