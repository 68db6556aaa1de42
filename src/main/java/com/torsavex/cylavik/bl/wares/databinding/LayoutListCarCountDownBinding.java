/*
 * Holds the view references and bindable values for a countdown row: a container, an image view
 * and two text views, fed by a description, an arrow icon and an image URL.
 * LayoutListCarCountDownBindingImpl passes the views into the constructor and implements the two
 * abstract setters, each of which stores its value and schedules a rebind.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutListCarCountDownBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout countdownLl;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdv;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvTime;
    @Bindable
    protected String des;
    @Bindable
    protected String arrowIcon;
    @Bindable
    protected String imageUrl;

    /**
     * The local field count goes straight to ViewDataBinding; the implementation passes 0.
     */
    protected LayoutListCarCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout countdownLl, com.facebook.drawee.view.SimpleDraweeView sdv, TextView tvText,
                                            TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownLl = countdownLl;
        this.sdv = sdv;
        this.tvText = tvText;
        this.tvTime = tvTime;
    }

    public abstract void setDes(@Nullable String des);

    public abstract void setImageUrl(@Nullable String imageUrl);
}
