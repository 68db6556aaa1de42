/*
 * Data-binding base for the view_home_marketing layout. It holds three views and no bindable
 * variables: the root LinearLayout and a left and a right marketing view. The inflate overloads
 * pass R.layout.view_home_marketing to ViewDataBinding's inflateInternal, with the default
 * component or one the caller gives. bind attaches the binding to a view of this layout that is
 * already inflated and casts the result.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.widget.marketing.MarketingActiveLeftView;
import com.cylavik.home.widget.marketing.MarketingActiveRightView;

public abstract class ViewHomeMarketingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final MarketingActiveLeftView viewLeft;

  @NonNull
  public final MarketingActiveRightView viewRight;

  protected ViewHomeMarketingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, MarketingActiveLeftView viewLeft,
      MarketingActiveRightView viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @NonNull
  public static ViewHomeMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null if none was set, and the four-argument overload accepts
    // that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeMarketingBinding>inflateInternal(inflater, R.layout.view_home_marketing, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the root comes back detached, without its XML layout params
    // applied.
    return ViewDataBinding.<ViewHomeMarketingBinding>inflateInternal(inflater, R.layout.view_home_marketing, null, false, component);
  }

  public static ViewHomeMarketingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeMarketingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against this layout id, and the cast assumes it returns this
    // binding type.
    return (ViewHomeMarketingBinding)bind(component, view, R.layout.view_home_marketing);
  }
}
