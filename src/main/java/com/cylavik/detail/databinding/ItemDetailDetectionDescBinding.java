/*
 * Declares the binding for a detection description item, holding one BannerService.AdDescModel
 * whose setter the implementation supplies.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.framework.core.service.BannerService;

public abstract class ItemDetailDetectionDescBinding extends ViewDataBinding {

    /**
     * The current ad description, read by the implementation on each binding pass.
     */
    @Bindable
    protected BannerService.AdDescModel mAdDesc;

    protected ItemDetailDetectionDescBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setAdDesc(@Nullable BannerService.AdDescModel adDesc);
}
