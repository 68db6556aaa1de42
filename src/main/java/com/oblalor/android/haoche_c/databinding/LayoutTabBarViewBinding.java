/*
 * Declares the binding for R.layout.layout_tab_bar_view. It holds seven view references, among
 * them a RecyclerView, a TextView, an image view and two LinearLayouts, in public final fields, so
 * callers reach them without lookups. There are no bindable variables. A concrete subclass
 * resolves the views and passes them into the protected constructor in a fixed order. The static
 * inflate overloads build the views from the layout, and the bind overloads wrap views already
 * inflated from it; each uses DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_tab_bar_view; LayoutTabBarViewBindingImpl fills the views and variables.
 */
public abstract class LayoutTabBarViewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View detailRecommendDivision;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.view.View selectLine;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView tabIcon;

  @NonNull
  public final android.widget.LinearLayout titleContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView titleRecyclerView;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Two LinearLayout and two plain View parameters share types, so a swap between them compiles;
   * the caller must keep this exact order.
   */
  protected LayoutTabBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View detailRecommendDivision,
      android.widget.LinearLayout rootLayout,
      android.view.View selectLine,
      com.facebook.drawee.view.SimpleDraweeView tabIcon,
      android.widget.LinearLayout titleContainer,
      androidx.recyclerview.widget.RecyclerView titleRecyclerView,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailRecommendDivision = detailRecommendDivision;
    this.rootLayout = rootLayout;
    this.selectLine = selectLine;
    this.tabIcon = tabIcon;
    this.titleContainer = titleContainer;
    this.titleRecyclerView = titleRecyclerView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static LayoutTabBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new view to root; false with a non-null root only borrows root's
   * layout parameters.
   */
  @NonNull
  public static LayoutTabBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTabBarViewBinding>inflateInternal(inflater, R.layout.layout_tab_bar_view, root, attachToRoot,
        component);
  }

  /**
   * Shorthand for the parentless form with the default component; the caller attaches the returned
   * view.
   */
  @NonNull
  public static LayoutTabBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTabBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTabBarViewBinding>inflateInternal(inflater, R.layout.layout_tab_bar_view, null, false,
        component);
  }

  public static LayoutTabBarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view tree of this layout; the mapper picks the binding by the layout id
   * before the cast.
   */
  public static LayoutTabBarViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTabBarViewBinding) bind(component, view, R.layout.layout_tab_bar_view);
  }
}
