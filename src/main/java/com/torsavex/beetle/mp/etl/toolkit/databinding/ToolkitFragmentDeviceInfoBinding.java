/*
 * Abstract binding for the device-info fragment layout: a custom title bar with a back button,
 * title text and export icon, a shadow view and a recycler view. It also has an inflate method
 * that places the layout into an optional parent. Subclasses supply the views through the
 * protected constructor, in alphabetical field order.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.etl.toolkit.R;
import com.torsavex.beetle.mp.etl.toolkit.widget.SuperTitleBar;

public abstract class ToolkitFragmentDeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivExport;

    @NonNull
    public final LinearLayout llTitleBack;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Declared as a plain View, so callers get no subclass methods on it.
     */
    @NonNull
    public final View shadow;

    @NonNull
    public final ImageView titleBackImg;

    @NonNull
    public final SuperTitleBar titleBar;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Eight view arguments in alphabetical field order, each stored as given; a subclass passing
     * them in layout order would wire fields to the wrong views.
     */
    protected ToolkitFragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivExport, LinearLayout llTitleBack, RecyclerView recyclerView, View shadow,
            ImageView titleBackImg, SuperTitleBar titleBar, RelativeLayout titleBarLayout,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExport = ivExport;
        this.llTitleBack = llTitleBack;
        this.recyclerView = recyclerView;
        this.shadow = shadow;
        this.titleBackImg = titleBackImg;
        this.titleBar = titleBar;
        this.titleBarLayout = titleBarLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static ToolkitFragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; with attachToRoot true the view is
        // also added to root, as in LayoutInflater.inflate.
        return ToolkitFragmentDeviceInfoBinding.inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolkitFragmentDeviceInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.toolkit_fragment_device_info; the cast fails if that layout is bound
        // to a different class. inflateWithComponent is deprecated, so callers use inflate.
        return (ToolkitFragmentDeviceInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolkit_fragment_device_info, root, attachToRoot, component);
    }
}
