/*
 * Abstract binding for a layout made of an included loading-layout binding and a MyViewPager, with
 * one bindable nullable Boolean loading flag. Subclasses implement setLoading to store the flag
 * and pass it on to the included layout.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.view.MyViewPager;

public abstract class DialogMarketingCampaignBinding extends ViewDataBinding {
  @NonNull
  public final DialogLoadingLayoutBinding loadingLayout;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Null until setLoading runs.
   */
  @Bindable
  protected Boolean mLoading;

  protected DialogMarketingCampaignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogLoadingLayoutBinding loadingLayout, MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    // Registers the included binding as contained in this one, so its rebind requests are routed
    // through this binding; it reads the field, so it must follow the assignment above.
    setContainedBinding(this.loadingLayout);
    this.viewPager = viewPager;
  }

  public abstract void setLoading(@Nullable Boolean loading);
}
