/*
 * Declares the views of a dialog made of an icon, a tab layout and a no-scroll view pager inside a
 * linear content layout, plus one bindable click listener. The implementing subclass wires the
 * icon to that listener.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogImMineCarPageBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.cylavik.detail.view.NoScrollViewPager viewPager;

    protected DialogImMineCarPageBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView icon
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.LinearLayout contentLayout
        , com.cylavik.detail.view.NoScrollViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }
    /**
     * Stores the listener that receives clicks on the icon; passing null makes those clicks do
     * nothing.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener ClickListener);

}
