/*
 * Declares the views of a car series comparison module (tab layout, container, title text and a
 * NoScrollViewPager) as public final fields, plus one bindable comparison model that subclasses
 * must accept through setComparisonModel. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores four of the six views it receives.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.DetailCarComparisonModel;
import com.cylavik.detail.view.NoScrollViewPager;

public abstract class LayoutModuleCarSeriesComparisonBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout comparisonContainer;

  @NonNull
  public final TextView comparisonTitleView;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Holds the model last handed to setComparisonModel; the subclass decides which views it feeds.
   */
  @Bindable
  protected DetailCarComparisonModel comparisonModel;

  protected LayoutModuleCarSeriesComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TabLayout tabLayout, LinearLayout comparisonContainer, TextView comparisonTitleView
    , View mineTabView, NoScrollViewPager viewPager, View viewSpace
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.comparisonContainer = comparisonContainer;
    this.comparisonTitleView = comparisonTitleView;
    this.viewPager = viewPager;
  }

  public abstract void setComparisonModel(@Nullable com.oblalor.android.network.model.detail.DetailCarComparisonModel comparisonModel);

}
