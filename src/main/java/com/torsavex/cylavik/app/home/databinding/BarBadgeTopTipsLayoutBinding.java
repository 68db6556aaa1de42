/*
 * Base type for the top tips badge binding. The static factories inflate bar_badge_top_tips_layout
 * or attach to an existing root, in both cases with the default binding component. A single
 * nullable content string is held here, and the subclass supplies its setter.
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
 * Binding for R.layout.bar_badge_top_tips_layout, included by bar_badge_view_layout; the layout has no bound views or
 * variables.
 */
public abstract class BarBadgeTopTipsLayoutBinding extends ViewDataBinding {

  /**
   * Set only by the subclass setter and returned by getContent; null until the first call.
   */
  @Nullable
  protected String mContent;

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * _localFieldCount gives the number of observed fields, and the subclass passes 0 so none are
   * watched.
   */
  protected BarBadgeTopTipsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BarBadgeTopTipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BarBadgeTopTipsLayoutBinding>inflateInternal(inflater, R.layout.bar_badge_top_tips_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view is the root of bar_badge_top_tips_layout.
   */
  public static BarBadgeTopTipsLayoutBinding bind(@NonNull View view) {
    return (BarBadgeTopTipsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bar_badge_top_tips_layout);
  }
}
