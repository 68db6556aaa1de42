/*
 * Declares the typed binding for layout_live_anchor_list_title. It exposes a back ImageView and a
 * title TextView as public final fields and has no bindable variables. The concrete subclass
 * supplies both views at construction. The inflate overloads go through inflateInternal and the
 * bind overloads through the library's bind, all with this layout id. The overloads without a
 * component use DataBindingUtil's default component.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.layout_live_anchor_list_title; LayoutLiveAnchorListTitleBindingImpl fills the views and variables.
 */
public abstract class LayoutLiveAnchorListTitleBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so click listeners attached here stay on the same view
   * for this binding's life.
   */
  @NonNull
  public final android.widget.ImageView backView;

  @NonNull
  public final android.widget.TextView titleView;

  /**
   * The two views differ in type, so the compiler catches a swap of these arguments.
   */
  protected LayoutLiveAnchorListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.titleView = titleView;
  }

  @NonNull
  public static LayoutLiveAnchorListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveAnchorListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutLiveAnchorListTitleBinding>inflateInternal(inflater, R.layout.layout_live_anchor_list_title, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutLiveAnchorListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLiveAnchorListTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is returned detached, with no parent.
    return ViewDataBinding.<LayoutLiveAnchorListTitleBinding>inflateInternal(inflater, R.layout.layout_live_anchor_list_title, null, false,
        component);
  }

  public static LayoutLiveAnchorListTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLiveAnchorListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_live_anchor_list_title hierarchy.
    return (LayoutLiveAnchorListTitleBinding) bind(component, view, R.layout.layout_live_anchor_list_title);
  }
}
