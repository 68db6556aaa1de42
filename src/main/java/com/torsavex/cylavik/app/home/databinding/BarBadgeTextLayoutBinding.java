/*
 * Base type for the text badge binding. The static factories inflate bar_badge_text_layout or
 * attach to an existing root through the default binding component. One nullable content string is
 * kept here for the subclass setter to write.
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
 * Binding for R.layout.bar_badge_text_layout, included by bar_badge_view_layout; the layout has no bound views or
 * variables.
 */
public abstract class BarBadgeTextLayoutBinding extends ViewDataBinding {

  /**
   * Written only by the subclass setter and read by getContent; it stays null until set.
   */
  @Nullable
  protected String mContent;

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  /**
   * The count of observed fields; the concrete subclass passes 0.
   */
  protected BarBadgeTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BarBadgeTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BarBadgeTextLayoutBinding>inflateInternal(inflater, R.layout.bar_badge_text_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view is the root of bar_badge_text_layout.
   */
  public static BarBadgeTextLayoutBinding bind(@NonNull View view) {
    return (BarBadgeTextLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bar_badge_text_layout);
  }
}
