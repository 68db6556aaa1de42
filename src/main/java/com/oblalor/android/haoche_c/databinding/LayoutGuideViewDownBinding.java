/*
 * Exposes two views of the downward guide layout, the next-view container and the close text, plus
 * static factories to inflate the layout or bind a view already inflated from it. No variables are
 * declared, so callers drive both views directly. The short overloads supply the default binding
 * component and, where no parent is passed, inflate the view detached.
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
 * Binding for R.layout.layout_guide_view_down; LayoutGuideViewDownBindingImpl fills the views and variables.
 */
public abstract class LayoutGuideViewDownBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View layoutNextView;

  @NonNull
  public final android.widget.TextView tvGuideClose;

  /**
   * Receives the views in the subclass's slot order: slot 1 becomes layoutNextView and slot 2
   * becomes tvGuideClose.
   */
  protected LayoutGuideViewDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View layoutNextView,
      android.widget.TextView tvGuideClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNextView = layoutNextView;
    this.tvGuideClose = tvGuideClose;
  }

  @NonNull
  public static LayoutGuideViewDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the global default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGuideViewDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGuideViewDownBinding>inflateInternal(inflater, R.layout.layout_guide_view_down, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutGuideViewDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGuideViewDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that the caller must add
    // itself.
    return ViewDataBinding.<LayoutGuideViewDownBinding>inflateInternal(inflater, R.layout.layout_guide_view_down, null, false,
        component);
  }

  public static LayoutGuideViewDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutGuideViewDownBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for layout_guide_view_down and casts it.
    return (LayoutGuideViewDownBinding) bind(component, view, R.layout.layout_guide_view_down);
  }
}
