/*
 * Abstract binding for the city search title bar: holds the bar's views and two nullable Boolean
 * variables that the subclass turns into the close icon image and the search row's visibility.
 */
package com.cylavik.lbs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CitySearchTitleBarLayoutBinding extends ViewDataBinding {
    /**
     * Picks between the two close icon drawables; null counts as false when bindings run.
     */
    @Bindable
    protected Boolean mShowCloseIcon;
    /**
     * Whether the search box row shows; null leaves it as the layout has it.
     */
    @Bindable
    protected Boolean mSearchVisible;
    public final ImageView closeIcon;
    public final ImageView hintIcon;
    public final TextView hintText;
    public final LinearLayout searchCityLayout;
    public final LinearLayout titleBarLayout;

    /**
     * Parameters come in a different order from the field declarations, so subclasses must pass
     * the title bar layout first and the search row last.
     */
    protected CitySearchTitleBarLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout titleBarLayout, ImageView closeIcon, ImageView hintIcon, TextView hintText, LinearLayout searchCityLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleBarLayout = titleBarLayout;
        this.closeIcon = closeIcon;
        this.hintIcon = hintIcon;
        this.hintText = hintText;
        this.searchCityLayout = searchCityLayout;
    }

    public abstract void setShowCloseIcon(Boolean showCloseIcon);

    public abstract void setSearchVisible(Boolean searchVisible);
}
