/*
 * Typed holder for a small car picture layout: a thumbnail, a video icon, a status area with tip
 * text, and an included panorama signal layout with its own binding. Two bindable values drive it,
 * the car model and a showStatus flag.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.CarModel;

public abstract class LayoutNewSmallBuyCarPictureBinding extends ViewDataBinding {
    public final SimpleDraweeView thumbImage;
    public final LayoutPanoramaSignalBinding panoramaSignal;
    public final RelativeLayout statusLayout;
    public final TextView statusTipText;
    public final SimpleDraweeView videoIconImage;
    @Bindable
    protected CarModel mCarModel;
    @Bindable
    protected Boolean mShowStatus;
    protected LayoutNewSmallBuyCarPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView thumbImage
        , LayoutPanoramaSignalBinding panoramaSignal
        , RelativeLayout statusLayout
        , TextView statusTipText
        , SimpleDraweeView videoIconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbImage = thumbImage;
        this.panoramaSignal = panoramaSignal;
        // Marks the included binding as contained in this one, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.panoramaSignal);
        this.statusLayout = statusLayout;
        this.statusTipText = statusTipText;
        this.videoIconImage = videoIconImage;
    }
    public abstract void setCarModel(CarModel CarModel);
}
