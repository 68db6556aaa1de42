/*
 * Exposes the title bar's title text, two icons and a container layout, and declares the title
 * string and click listener the subclass binds. tvTitle and setOnClickListener are second names
 * for titleView and setClickListener, so code using either name reaches the same view and the same
 * setter.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MineBuyListTitlebarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final RelativeLayout containerLayout;
    // The title view under the name the settings page uses.
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected String title;
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    protected MineBuyListTitlebarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               TextView titleView, ImageView leftIcon, ImageView rightIcon,
                                               RelativeLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.containerLayout = containerLayout;
        // Same object as titleView; the constructor takes no separate view for it.
        this.tvTitle = titleView;
    }

    public abstract void setTitle(String title);

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    /**
     * Same as setClickListener, under the name the settings page uses.
     */
    public void setOnClickListener(android.view.View.OnClickListener clickListener) {
        // Goes through the subclass's setClickListener, so the dirty bit and rebind request happen
        // exactly as for a direct call.
        setClickListener(clickListener);
    }
}
