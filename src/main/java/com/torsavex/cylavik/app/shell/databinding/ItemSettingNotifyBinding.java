/*
 * Typed holder for one settings row. The two views are fixed at construction, while the title text
 * and the click listener are bindable variables. Their setters are left to the subclass so that
 * setting a variable can also mark the row dirty and request a rebind. The getters read the
 * protected fields directly and return null until a setter has run.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One choice row of the push frequency page (R.layout.item_setting_notify): its title and the
 * check mark; a click on the row goes to the onClickListener variable.
 */
public abstract class ItemSettingNotifyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCheckItem;
    @NonNull
    public final TextView titleView;
    /**
     * Stored by the subclass setter and read when bindings execute.
     */
    @Bindable
    protected String mTitle;
    /**
     * Read when a click happens, not when the binding is made, so replacing it takes effect on the
     * next click.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The subclass passes 0 for _localFieldCount because a row observes no objects.
     */
    protected ItemSettingNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCheckItem
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckItem = ivCheckItem;
        this.titleView = titleView;
    }

    /**
     * Implementations both store the value and schedule a rebind, so the text changes on the next
     * binding pass.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
