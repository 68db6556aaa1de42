/*
 * Declares the single view this binding exposes, a MyViewPager, which a subclass finds and passes
 * to the constructor. There are no bindable variables.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.view.MyViewPager;

public abstract class FragmentTabThreeBinding extends ViewDataBinding {
  @NonNull
  public final MyViewPager pager;

  protected FragmentTabThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }
}
