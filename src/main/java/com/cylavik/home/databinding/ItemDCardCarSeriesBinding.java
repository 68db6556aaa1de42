/*
 * Abstract holder for a car-series card: it keeps a recommended card item and three boxed Boolean
 * flags as bindable state. It exposes the close layer, content frame, image, header layout and two
 * text views as final fields that a subclass resolves and passes in.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.cylavik.home.view.CarItemCloseLayer;

public abstract class ItemDCardCarSeriesBinding extends ViewDataBinding {

    @Bindable
    protected HomeDRecommendCardListModel.HomeRecommendCardItem mItem;

    /**
     * As boxed Booleans, these flags can be null as well as true or false.
     */
    @Bindable
    protected Boolean mShowPrice;

    @Bindable
    protected Boolean mShowTag;

    @Bindable
    protected Boolean mShowCoupon;

    /**
     * These are public and final, so callers reach the views directly from the binding.
     */
    public final CarItemCloseLayer closeLayer;

    public final FrameLayout contentFrame;

    public final SimpleDraweeView seriesImage;

    public final RelativeLayout headerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Each view reference is assigned once, in parameter order, to its final field.
     */
    protected ItemDCardCarSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        CarItemCloseLayer closeLayer, FrameLayout contentFrame,
                                        SimpleDraweeView seriesImage, RelativeLayout headerLayout, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeLayer = closeLayer;
        this.contentFrame = contentFrame;
        this.seriesImage = seriesImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(HomeDRecommendCardListModel.HomeRecommendCardItem item);

    public abstract void setVisible(Boolean visible);
}
