/*
 * Abstract Data Binding holder for a map location layout, exposing its close ImageView and Baidu
 * MapView as final fields fixed at construction.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.MapView;

public abstract class ActivityMapLocationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final MapView mapView;

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because its
     * onFieldChange watches no fields.
     */
    protected ActivityMapLocationBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView ivClose
        , MapView mapView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.ivClose = ivClose;
        this.mapView = mapView;
    }

}
