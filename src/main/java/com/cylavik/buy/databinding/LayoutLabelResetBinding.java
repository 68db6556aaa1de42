/*
 * Declares the label text view for the label-reset layout and two static inflate helpers. Both
 * helpers end in ViewDataBinding.inflateInternal with R.layout.layout_label_reset, which inflates
 * the layout and returns its binding.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

public abstract class LayoutLabelResetBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  protected LayoutLabelResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  /**
   * Uses DataBindingUtil's default component, then delegates to the four-argument overload.
   */
  public static LayoutLabelResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLabelResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater rule: when true, the inflated view is added to
    // root.
    return ViewDataBinding.<LayoutLabelResetBinding>inflateInternal(inflater, R.layout.layout_label_reset, root, attachToRoot, component);
  }
}
