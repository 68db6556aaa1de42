/*
 * Exposes two views of live_middle_web_view_layout as final fields set once by the constructor:
 * the LinearLayout llWebContent and the FrameLayout flMiddleWeb. It declares no data variables,
 * and a subclass supplies both views already located in the inflated hierarchy. The inflate
 * overloads and bind resolve to ViewDataBinding with this layout id. Those without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for the middle web area: the content box and the frame that hosts the web fragment.
 */
public abstract class LiveMiddleWebViewLayoutBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.LinearLayout llWebContent;

  @NonNull
  public final android.widget.FrameLayout flMiddleWeb;

  /**
   * The LinearLayout comes before the FrameLayout in the parameters, and each is stored in its
   * field unchanged.
   */
  protected LiveMiddleWebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llWebContent,
      android.widget.FrameLayout flMiddleWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWebContent = llWebContent;
    this.flMiddleWeb = flMiddleWeb;
  }

  @NonNull
  public static LiveMiddleWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveMiddleWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveMiddleWebViewLayoutBinding>inflateInternal(inflater, R.layout.live_middle_web_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LiveMiddleWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root by delegating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveMiddleWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LiveMiddleWebViewLayoutBinding>inflateInternal(inflater, R.layout.live_middle_web_view_layout, null, false, component);
  }

  public static LiveMiddleWebViewLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveMiddleWebViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveMiddleWebViewLayoutBinding)bind(component, view, R.layout.live_middle_web_view_layout);
  }
}
