/*
 * Exposes the four views with ids in the car-up guide layout as final fields and offers static
 * ways to get an instance. Every inflate overload ends in inflateInternal with the same layout
 * resource, while the bind overloads wrap a view that is already inflated. Overloads without a
 * component pass DataBindingUtil's default component instead. A subclass supplies the views
 * through the protected constructor, which assigns each final field once.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.layout_guide_view_car_up; LayoutGuideViewCarUpBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LayoutGuideViewCarUpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout guideLayout;

  @NonNull
  public final android.widget.LinearLayout layoutNextView;

  @NonNull
  public final android.widget.TextView tvGuideClose;

  @NonNull
  public final android.widget.TextView tvGuideInfo;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass watches; the
   * view arguments arrive already cast from the subclass's bindings array.
   */
  protected LayoutGuideViewCarUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout guideLayout,
      android.widget.LinearLayout layoutNextView,
      android.widget.TextView tvGuideClose,
      android.widget.TextView tvGuideInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLayout = guideLayout;
    this.layoutNextView = layoutNextView;
    this.tvGuideClose = tvGuideClose;
    this.tvGuideInfo = tvGuideInfo;
  }

  @NonNull
  public static LayoutGuideViewCarUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so callers who pass none still get whichever
    // DataBindingComponent was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGuideViewCarUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here decides which binding class the library builds for the
    // inflated tree.
    return ViewDataBinding.<LayoutGuideViewCarUpBinding>inflateInternal(inflater, R.layout.layout_guide_view_car_up, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutGuideViewCarUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot create layout params for the root, so the root
    // element's layout_width and layout_height are ignored until the view is added to a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGuideViewCarUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGuideViewCarUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout_guide_view_car_up; the layout id lets the
    // library find or build the matching binding.
    return (LayoutGuideViewCarUpBinding) bind(component, view, R.layout.layout_guide_view_car_up);
  }
}
