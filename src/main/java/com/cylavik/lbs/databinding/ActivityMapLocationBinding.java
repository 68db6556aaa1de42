/*
 * Abstract binding for the map location screen that exposes a close image and a Baidu MapView as
 * final fields, set once by the constructor from views the subclass resolves.
 */
package com.cylavik.lbs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class ActivityMapLocationBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final MapView mapView;

    protected ActivityMapLocationBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeImage, MapView mapView) {
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.mapView = mapView;
    }


}
