/*
 * Abstract data-binding base for the car banner item. It holds the bindable car model that the
 * generated implementation reads on each rebind. setCarModel is left to that subclass, which also
 * marks the binding dirty.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.core.service.BrowseService;

public abstract class BottomItemCarBannerBinding extends ViewDataBinding {

    @Bindable
    protected BrowseService.BrowseCarModel mCarModel;
    protected BottomItemCarBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCarModel(@Nullable BrowseService.BrowseCarModel carModel);

}
