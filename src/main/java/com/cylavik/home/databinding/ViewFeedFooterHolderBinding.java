/*
 * Holds typed references to the three views of the view_feed_footer_holder layout, two
 * FrameLayouts and a TextView. Its static factories either inflate that layout or attach to a view
 * that already exists. Each inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout id, and each bind overload ends in ViewDataBinding.bind, which returns the concrete
 * subclass that fills these fields.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewFeedFooterHolderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFinish;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView tv;

  /**
   * The view fields are final and are set only here; ViewFeedFooterHolderBindingImpl passes 0 as
   * the local field count because it observes no objects.
   */
  protected ViewFeedFooterHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFinish, FrameLayout containerLayout, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFinish = containerFinish;
    this.containerLayout = containerLayout;
    this.tv = tv;
  }

  @NonNull
  public static ViewFeedFooterHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedFooterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false the parent only
    // supplies layout params for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedFooterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFeedFooterHolderBinding>inflateInternal(inflater, R.layout.view_feed_footer_holder, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewFeedFooterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ViewFeedFooterHolderBinding>inflateInternal(inflater, R.layout.view_feed_footer_holder, null, false, component);
  }

  public static ViewFeedFooterHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedFooterHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFeedFooterHolderBinding)bind(component, view, R.layout.view_feed_footer_holder);
  }
}
