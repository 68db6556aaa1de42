/*
 * Declares the title bar binding used as an include, for example by the message group screen's
 * binding. It holds five public views plus bindable fields for the click listener, title,
 * subtitle, action text and the visibility switches. Subclasses implement the setters to store
 * values and rebind. A parent binding invalidates and executes this one along with its own pass.
 */
package com.cylavik.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageTitleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionView;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected boolean mDividerVisible;
    @Bindable
    protected boolean mIconVisible;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected boolean mSubtitleVisible;
    @Bindable
    protected String mTitle;
    @Bindable
    protected boolean mShowAction;
    /**
     * mHideBack and mShowAction are plain booleans, so an unset value reads as false.
     */
    @Bindable
    protected boolean mHideBack;
    @Bindable
    protected String mActionText;

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setIconVisible(boolean iconVisible);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSubtitleVisible(boolean subtitleVisible);

    public abstract void setTitle(@Nullable String title);

    public abstract void setShowAction(boolean showAction);

    public abstract void setHideBack(boolean hideBack);

    public abstract void setActionText(@Nullable String actionText);

    /**
     * Views arrive in the order title, icon, divider, subtitle, action. This differs from the
     * field order, so a subclass must pass them in exactly this order.
     */
    protected MessageTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView titleView, ImageView iconView, View divider, TextView subtitleView,
                                        TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
}
