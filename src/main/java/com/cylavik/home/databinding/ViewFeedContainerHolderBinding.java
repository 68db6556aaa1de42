/*
 * Keeps references to the two id-tagged views of view_feed_container_holder, a ViewPager2 and a
 * SelectCheckTabLayout, with no bindable variables. The three overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to overloads that take one. Those overloads are marked
 * deprecated but are the only ones that call inflateInternal or bind, so every path in this class
 * passes through them.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.cylavik.home.R;
import com.cylavik.home.widget.SelectCheckTabLayout;

public abstract class ViewFeedContainerHolderBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 feedPager;

  @NonNull
  public final SelectCheckTabLayout feedTab;

  /**
   * Views come in alphabetical field order: feedPager first, then feedTab.
   */
  protected ViewFeedContainerHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 feedPager,
      SelectCheckTabLayout feedTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedPager = feedPager;
    this.feedTab = feedTab;
  }

  /**
   * Forwards to the deprecated four-argument overload with the default component.
   */
  @NonNull
  public static ViewFeedContainerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the deprecated two-argument overload, which inflates with no parent.
   */
  @NonNull
  public static ViewFeedContainerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewFeedContainerHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is false and root is not null, root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ViewFeedContainerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFeedContainerHolderBinding>inflateInternal(inflater, R.layout.view_feed_container_holder, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the caller must attach the returned root view.
   */
  @Deprecated
  @NonNull
  public static ViewFeedContainerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFeedContainerHolderBinding>inflateInternal(inflater, R.layout.view_feed_container_holder, null, false, component);
  }

  /**
   * The cast assumes the binding found for this layout id is of this class.
   */
  @Deprecated
  public static ViewFeedContainerHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFeedContainerHolderBinding)bind(component, view, R.layout.view_feed_container_holder);
  }
}
