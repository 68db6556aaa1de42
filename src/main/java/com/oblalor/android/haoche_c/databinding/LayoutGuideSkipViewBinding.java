/*
 * Exposes the four views of the guide skip layout as public final fields and supplies static
 * factories to inflate that layout or bind a view already inflated from it. No variables are
 * declared, so callers fill the icon and texts through the view fields directly. Each overload
 * chain ends in ViewDataBinding.inflateInternal or bind, keyed by R.layout.layout_guide_skip_view.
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
 * Binding for R.layout.layout_guide_skip_view; LayoutGuideSkipViewBindingImpl fills the views and variables.
 */
public abstract class LayoutGuideSkipViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTitleIcon;

  @NonNull
  public final android.view.View layoutNextView;

  @NonNull
  public final android.widget.TextView tvGuideClose;

  @NonNull
  public final android.widget.TextView tvGuideInfo;

  /**
   * The binding component and local field count go straight to the base; the four views arrive in
   * the subclass's slot order 1 to 4.
   */
  protected LayoutGuideSkipViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivTitleIcon,
      android.view.View layoutNextView,
      android.widget.TextView tvGuideClose,
      android.widget.TextView tvGuideInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleIcon = ivTitleIcon;
    this.layoutNextView = layoutNextView;
    this.tvGuideClose = tvGuideClose;
    this.tvGuideInfo = tvGuideInfo;
  }

  @NonNull
  public static LayoutGuideSkipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is the one held globally by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGuideSkipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGuideSkipViewBinding>inflateInternal(inflater, R.layout.layout_guide_skip_view, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutGuideSkipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGuideSkipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the root view comes back detached, so its layout params come from the later
    // addView call.
    return ViewDataBinding.<LayoutGuideSkipViewBinding>inflateInternal(inflater, R.layout.layout_guide_skip_view, null, false,
        component);
  }

  public static LayoutGuideSkipViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGuideSkipViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base resolves for layout_guide_skip_view.
    return (LayoutGuideSkipViewBinding) bind(component, view, R.layout.layout_guide_skip_view);
  }
}
