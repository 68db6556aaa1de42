/*
 * Holds the content layout and view pager found in the layout, plus a bindable selected index;
 * subclasses supply the views and implement setSelectedIndex.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.view.MyViewPager;

public abstract class FragmentHomeOrderBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final MyViewPager viewPager;
    @Bindable
    protected Integer mSelectedIndex;

    protected FragmentHomeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, MyViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }


    public abstract void setSelectedIndex(Integer selectedIndex);
}
