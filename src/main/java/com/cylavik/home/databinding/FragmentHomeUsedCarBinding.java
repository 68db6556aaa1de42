/*
 * Declares a layout's views and five included bindings, plus a bindable newStyle flag, and offers
 * static factories. The constructor stores each view and registers each included binding as
 * contained, so this binding acts as their parent. The inflate overloads create the binding from
 * the fragment_home_used_car layout, either under a parent or standalone. The bind overloads wrap
 * a view already inflated from that layout. Overloads without a component use DataBindingUtil's
 * default one.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class FragmentHomeUsedCarBinding extends ViewDataBinding {
  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeModuleTitleBinding usedCarTitleLayout;

  /**
   * liveCarLayout and videoCarLayout share one binding type, so the two copies of the same
   * included layout are told apart only by field.
   */
  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeVideoCarBinding liveCarLayout;

  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeVideoCarBinding videoCarLayout;

  @NonNull
  public final com.cylavik.home.databinding.LayoutHomePageModuleBinding hotCarLayout;

  @NonNull
  public final com.cylavik.home.databinding.LayoutModuleHomeCarHotBinding adLayout;

  @NonNull
  public final com.oblalor.android.view.MyGridView usedCarGrid;

  @NonNull
  public final android.widget.LinearLayout watchCarContainer;

  @NonNull
  public final android.widget.FrameLayout bannerContainer;

  @NonNull
  public final android.view.View indicatorView;

  /**
   * A primitive flag, so it reads false before any value is stored.
   */
  @Bindable
  protected boolean mNewStyle;

  /**
   * Each included binding is registered right after it is stored; plain widget views are stored
   * without registration.
   */
  protected FragmentHomeUsedCarBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cylavik.home.databinding.LayoutHomeModuleTitleBinding usedCarTitleLayout, com.cylavik.home.databinding.LayoutHomeVideoCarBinding liveCarLayout, com.cylavik.home.databinding.LayoutHomeVideoCarBinding videoCarLayout, com.cylavik.home.databinding.LayoutHomePageModuleBinding hotCarLayout, com.cylavik.home.databinding.LayoutModuleHomeCarHotBinding adLayout, com.oblalor.android.view.MyGridView usedCarGrid, android.widget.LinearLayout watchCarContainer, android.widget.FrameLayout bannerContainer, android.view.View indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usedCarTitleLayout = usedCarTitleLayout;
    setContainedBinding(this.usedCarTitleLayout);
    this.liveCarLayout = liveCarLayout;
    setContainedBinding(this.liveCarLayout);
    this.videoCarLayout = videoCarLayout;
    setContainedBinding(this.videoCarLayout);
    this.hotCarLayout = hotCarLayout;
    setContainedBinding(this.hotCarLayout);
    this.adLayout = adLayout;
    setContainedBinding(this.adLayout);
    this.usedCarGrid = usedCarGrid;
    this.watchCarContainer = watchCarContainer;
    this.bannerContainer = bannerContainer;
    this.indicatorView = indicatorView;
  }

  public abstract void setNewStyle(boolean newStyle);

  public boolean getNewStyle() {
    return mNewStyle;
  }

  @NonNull
  public static FragmentHomeUsedCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeUsedCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeUsedCarBinding>inflateInternal(inflater, R.layout.fragment_home_used_car, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeUsedCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeUsedCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere.
    return ViewDataBinding.<FragmentHomeUsedCarBinding>inflateInternal(inflater, R.layout.fragment_home_used_car, null, false, component);
  }

  public static FragmentHomeUsedCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeUsedCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to fragment_home_used_car, so the view must have been inflated
    // from that layout.
    return (FragmentHomeUsedCarBinding) bind(component, view, R.layout.fragment_home_used_car);
  }
}
