/*
 * Abstract binding for a layout holding a ViewPager, exposed as viewPager. The concrete subclass
 * supplies the pager it finds in the layout and declares no bindable variable.
 */
package com.cylavik.discovery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class ItemContentCarCardTypeBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager viewPager;


    protected ItemContentCarCardTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewpagerCarcard
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewpagerCarcard;
    }
}
