/*
 * Abstract data-binding base for the buy-list title bar. It holds the bound views and the two
 * bindable variables, title and clickListener, which the generated subclass applies to the views.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BuyListTitlebarLayoutBinding extends ViewDataBinding {
    /**
     * Called by the subclass with views already mapped from the layout, in title, left image,
     * right image, container order.
     */
    protected BuyListTitlebarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, final TextView titleView, final ImageView leftImage, final ImageView rightImage, final RelativeLayout titleBarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleBarContainer = titleBarContainer;
    }
    public final TextView titleView;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final RelativeLayout titleBarContainer;
    /**
     * Read by the subclass when bindings run. Change it only through setTitle, so the dirty flag
     * gets set.
     */
    @Bindable
    protected String title;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Also sets the listener used by both image clicks.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setTitle(String title);

}
