/*
 * Declares the views and bindable state of a city popup with an image, a button label and a
 * clickable container. It also offers static inflate helpers that build the binding from its
 * layout resource through ViewDataBinding.inflateInternal. The setters for the click listener and
 * popup model are left to the concrete subclass that the inflate path returns.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.PlateCityPopupModel;
import com.cylavik.buy.R;

public abstract class LayoutPlateCityPopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView buttonView;
    @NonNull
    public final LinearLayout clickContainer;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected PlateCityPopupModel mPopupModel;
    /**
     * Boolean state with no abstract setter here; the implementation provides setChecked.
     */
    @Bindable
    protected boolean mChecked;

    protected LayoutPlateCityPopBinding(Object _bindingComponent, View _root, int localFieldCount, ImageView image, TextView buttonView, LinearLayout clickContainer) {
        super(_bindingComponent, _root, localFieldCount);
        this.image = image;
        this.buttonView = buttonView;
        this.clickContainer = clickContainer;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setPopupModel(@Nullable PlateCityPopupModel popupModel);

    /**
     * Delegates with the library's default binding component, which is null unless one was set.
     */
    @NonNull
    public static LayoutPlateCityPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPlateCityPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_plate_city_pop, null, false, _bindingComponent);
    }
}
