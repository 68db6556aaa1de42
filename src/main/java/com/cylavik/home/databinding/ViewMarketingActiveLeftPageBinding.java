/*
 * Holds typed references to the views of the view_marketing_active_left_page layout: two
 * MarketingActiveCarView children and the LinearLayout that contains them. It also offers static
 * entry points that either inflate that layout or attach to a view already inflated from it. Every
 * overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.view_marketing_active_left_page. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.cylavik.home.widget.marketing.MarketingActiveCarView;

public abstract class ViewMarketingActiveLeftPageBinding extends ViewDataBinding {
  @NonNull
  public final MarketingActiveCarView car1;

  @NonNull
  public final MarketingActiveCarView car2;

  @NonNull
  public final LinearLayout carLayout;

  /**
   * The concrete subclass passes in views it has already looked up from the inflated tree.
   * _localFieldCount is the number of observable fields the binding tracks; the left page
   * implementation passes 0.
   */
  protected ViewMarketingActiveLeftPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MarketingActiveCarView car1, MarketingActiveCarView car2,
      LinearLayout carLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.car1 = car1;
    this.car2 = car2;
    this.carLayout = carLayout;
  }

  /**
   * Attaches to a view that was already inflated from this layout, using the default binding
   * component, instead of inflating a new tree.
   */
  public static ViewMarketingActiveLeftPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMarketingActiveLeftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params; when it is true, the inflated
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMarketingActiveLeftPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewMarketingActiveLeftPageBinding)bind(component, view, R.layout.view_marketing_active_left_page);
  }

  @Deprecated
  @NonNull
  public static ViewMarketingActiveLeftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal is given this class's layout id, so it returns the
    // binding for that layout.
    return (ViewMarketingActiveLeftPageBinding)inflateInternal(inflater, R.layout.view_marketing_active_left_page, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMarketingActiveLeftPageBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with no parent, so the result comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMarketingActiveLeftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root without a parent and without
    // parent-derived layout params.
    return (ViewMarketingActiveLeftPageBinding)inflateInternal(inflater, R.layout.view_marketing_active_left_page, null, false, component);
  }
}
