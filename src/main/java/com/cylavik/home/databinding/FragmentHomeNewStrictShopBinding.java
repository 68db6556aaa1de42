/*
 * Abstract binding for a layout exposing one ViewPager: a concrete subclass finds that view in the
 * inflated hierarchy and passes it to this constructor, which keeps it in a public final field.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class FragmentHomeNewStrictShopBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  protected FragmentHomeNewStrictShopBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
