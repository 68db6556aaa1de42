/*
 * Abstract binding for a city search title bar. It holds two LinearLayouts, two ImageViews and the
 * hint TextView. It also holds the bindable searchVisible flag, which the subclass turns into the
 * close icon's drawable.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class CitySearchTitleBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout titleBarLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView hintIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout searchCityLayout;
    /**
     * Nullable Boolean; when bindings run, null is unboxed to false, so it selects the same icon
     * as false.
     */
    @Bindable
    protected Boolean searchVisible;

    protected CitySearchTitleBarLayoutBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout titleBarLayout
        , ImageView closeIcon
        , ImageView hintIcon
        , TextView hintText
        , LinearLayout searchCityLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleBarLayout = titleBarLayout;
        this.closeIcon = closeIcon;
        this.hintIcon = hintIcon;
        this.hintText = hintText;
        this.searchCityLayout = searchCityLayout;
    }
    public abstract void setSearchVisible(@Nullable Boolean searchVisible);

}
