/*
 * Base type for the tofu layout's binding. It holds final references to five views and provides
 * static bind and inflate entry points. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload passes R.layout.view_home_tofu so the framework creates the matching concrete binding.
 * The layout declares no variables, so the class has no getters or setters.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cylavik.home.R;

public abstract class ViewHomeTofuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTofu;

  @NonNull
  public final LinearLayout llTofu;

  @NonNull
  public final RelativeLayout rlTabBg;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Subclasses pass in views already found in the inflated tree. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ViewHomeTofuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTofu, LinearLayout llTofu, RelativeLayout rlTabBg, TabLayout tabLayout,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTofu = flTofu;
    this.llTofu = llTofu;
    this.rlTabBg = rlTabBg;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  public static ViewHomeTofuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeTofuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeTofuBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_home_tofu layout; the layout id selects the concrete binding
    // that the result is cast from.
    return (ViewHomeTofuBinding)bind(component, view, R.layout.view_home_tofu);
  }

  @Deprecated
  @NonNull
  public static ViewHomeTofuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ViewHomeTofuBinding)inflateInternal(inflater, R.layout.view_home_tofu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeTofuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeTofuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated tree has no parent here, so it is not attached, and no parent layout params are
    // applied to its root.
    return (ViewHomeTofuBinding)inflateInternal(inflater, R.layout.view_home_tofu, null, false, component);
  }
}
