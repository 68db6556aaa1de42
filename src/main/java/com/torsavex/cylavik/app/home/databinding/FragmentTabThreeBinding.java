/*
 * Base binding for the fragment layout that exposes its pager view. The generated Impl subclass
 * supplies the real view.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.viewpager.MyViewPager;

public abstract class FragmentTabThreeBinding extends ViewDataBinding {

    /**
     * The MyViewPager found in the inflated layout, set once in the constructor.
     */
    public final MyViewPager pager;

    protected FragmentTabThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, MyViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

}
