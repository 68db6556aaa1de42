/*
 * Holds typed references to the views of the view_marketing_active_right layout: a title row with
 * two MarketingActiveTitleView children, and a car row with two MarketingActiveCarView children.
 * The static bind and inflate overloads resolve to R.layout.view_marketing_active_right. When no
 * component is passed, they use DataBindingUtil.getDefaultComponent(). The root ConstraintLayout
 * is kept only by the concrete subclass and is not exposed here.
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
import com.cylavik.home.widget.marketing.MarketingActiveTitleView;

public abstract class ViewMarketingActiveRightBinding extends ViewDataBinding {
  @NonNull
  public final MarketingActiveCarView car1;

  @NonNull
  public final MarketingActiveCarView car2;

  @NonNull
  public final LinearLayout carLayout;

  /**
   * Container of viewTitle1 and viewTitle2. It is distinct from carLayout, which holds car1 and
   * car2.
   */
  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final MarketingActiveTitleView viewTitle1;

  @NonNull
  public final MarketingActiveTitleView viewTitle2;

  /**
   * The arguments must arrive in this order. The concrete subclass passes them from fixed slots of
   * its mapBindings array.
   */
  protected ViewMarketingActiveRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MarketingActiveCarView car1, MarketingActiveCarView car2,
      LinearLayout carLayout, LinearLayout layoutTitle, MarketingActiveTitleView viewTitle1,
      MarketingActiveTitleView viewTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.car1 = car1;
    this.car2 = car2;
    this.carLayout = carLayout;
    this.layoutTitle = layoutTitle;
    this.viewTitle1 = viewTitle1;
    this.viewTitle2 = viewTitle2;
  }

  /**
   * Attaches to an existing view of this layout with the default binding component, without
   * inflating anything.
   */
  public static ViewMarketingActiveRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMarketingActiveRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMarketingActiveRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewMarketingActiveRightBinding)bind(component, view, R.layout.view_marketing_active_right);
  }

  @Deprecated
  @NonNull
  public static ViewMarketingActiveRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casting is valid because inflateInternal receives this layout's id and returns its binding.
    return (ViewMarketingActiveRightBinding)inflateInternal(inflater, R.layout.view_marketing_active_right, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMarketingActiveRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMarketingActiveRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned view is detached and has no
    // parent layout params.
    return (ViewMarketingActiveRightBinding)inflateInternal(inflater, R.layout.view_marketing_active_right, null, false, component);
  }
}
