/*
 * Declares the views of a service call video layout: an angle icon, an avatar image, a clickable
 * play container and a title. It also holds two bindable variables, a click handler and a
 * ServiceCallVideoModel, which the implementation stores through setModel and setClickHandler.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.ServiceCallVideoModel;

public abstract class LayoutModuleServiceCallVideoBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener clickHandler;
    /**
     * Written by the implementation's setModel, whose name differs from this field.
     */
    @Bindable
    protected ServiceCallVideoModel callVideoModel;
    @NonNull
    public final ImageView angleIcon;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout playContainer;
    @NonNull
    public final TextView titleView;

    protected LayoutModuleServiceCallVideoBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView angleIcon
        , ImageView avatarImage
        , FrameLayout llCallVideoPlay
        , LinearLayout playContainer
        , RelativeLayout rlCallVideoAvatar
        , FrameLayout rlCallVideoPlay
        , TextView titleView
        ) {
        // Each view is assigned once here and stays fixed for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.angleIcon = angleIcon;
        this.avatarImage = avatarImage;
        this.playContainer = playContainer;
        this.titleView = titleView;
    }

    /**
     * The implementation stores the argument in callVideoModel, which its binding pass reads.
     */
    public abstract void setModel(@Nullable ServiceCallVideoModel model);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
