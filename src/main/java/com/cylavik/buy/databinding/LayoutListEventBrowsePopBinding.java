/*
 * Declares the view fields and bindable state for a popup that shows a loaded image and a title
 * inside a clickable area. A concrete subclass passes in the already located views through the
 * constructor. It must also implement the two setters, which store the click listener and the
 * recommendation model that drive its rebind.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.list.ListRecommendPopModel;

public abstract class LayoutListEventBrowsePopBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final LinearLayout imageContainer;
    @NonNull
    public final LinearLayout clickableLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Kept as a field so the implementation can read it when a click arrives, not only when views
     * are bound.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Source of the image URL and title; while it is null both are bound as null.
     */
    @Bindable
    protected ListRecommendPopModel mRecommendPop;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the implementation
     * shown passes 0.
     */
    protected LayoutListEventBrowsePopBinding(Object _bindingComponent, View _root, int localFieldCount, SimpleDraweeView image, RelativeLayout contentContainer, LinearLayout imageContainer, LinearLayout clickableLayout, LinearLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, localFieldCount);
        this.image = image;
        this.contentContainer = contentContainer;
        this.imageContainer = imageContainer;
        this.clickableLayout = clickableLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setRecommendPop(@Nullable ListRecommendPopModel recommendPop);

}
