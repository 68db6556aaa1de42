/*
 * Base type for the point badge binding, which holds no variables. The static factories inflate
 * bar_badge_point_layout or attach to an existing root, both through the default binding
 * component.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.home.R;

/**
 * Binding for R.layout.bar_badge_point_layout, included by bar_badge_view_layout; the layout has no bound views or
 * variables.
 */
public abstract class BarBadgePointLayoutBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected BarBadgePointLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BarBadgePointLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BarBadgePointLayoutBinding>inflateInternal(inflater, R.layout.bar_badge_point_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view is the root of bar_badge_point_layout.
   */
  public static BarBadgePointLayoutBinding bind(@NonNull View view) {
    return (BarBadgePointLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bar_badge_point_layout);
  }
}
