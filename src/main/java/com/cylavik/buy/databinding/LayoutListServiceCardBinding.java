/*
 * Declares the binding for a list service card made of an image, an info container and a root
 * frame, with a bindable ad model and expanded flag. Callers create it with inflate and set the
 * variables. The subclass maps them to image, title and which part of the card is visible. A
 * selected setter is also declared for the subclass to implement.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.buy.R;
import com.cylavik.framework.core.service.BannerService;

public abstract class LayoutListServiceCardBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Ad model and expanded flag are stored here by the subclass setters and read while bindings
     * run.
     */
    @Bindable
    protected BannerService.AdModel adModel;

    @Bindable
    protected boolean expanded;

    protected LayoutListServiceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           SimpleDraweeView imageView, LinearLayout infoContainer, FrameLayout rootFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.infoContainer = infoContainer;
        this.rootFrame = rootFrame;
    }

    public abstract void setAdModel(@Nullable BannerService.AdModel adModel);

    public abstract void setExpanded(boolean expanded);

    public abstract void setSelected(boolean selected);

    @NonNull
    public static LayoutListServiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutListServiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_list_service_card; the cast relies on that layout producing this binding
        // type.
        return (LayoutListServiceCardBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.layout_list_service_card, root, attachToRoot, component);
    }

}
