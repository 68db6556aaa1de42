/*
 * Binding for view_feed_split_holder, a layout with no variables and no exposed views, so it
 * serves only to create or wrap the view tree. The inflate overloads build a new tree from the
 * layout, bind wraps one already inflated, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewFeedSplitHolderBinding extends ViewDataBinding {
  /**
   * With no bound variables or view fields, the constructor only hands the root and the local
   * field count to ViewDataBinding.
   */
  protected ViewFeedSplitHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewFeedSplitHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedSplitHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFeedSplitHolderBinding>inflateInternal(inflater, R.layout.view_feed_split_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFeedSplitHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedSplitHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFeedSplitHolderBinding>inflateInternal(inflater, R.layout.view_feed_split_holder, null, false, component);
  }

  /**
   * Looks up or creates the binding for a view tree already inflated from view_feed_split_holder.
   */
  public static ViewFeedSplitHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedSplitHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFeedSplitHolderBinding)bind(component, view, R.layout.view_feed_split_holder);
  }
}
