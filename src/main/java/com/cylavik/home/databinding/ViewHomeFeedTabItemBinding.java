/*
 * Holds typed references to the three views of the home feed tab item layout and declares no
 * bindable variables. Trees are created from R.layout.view_home_feed_tab_item through the static
 * inflate methods, or an existing tree is wrapped with bind. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewHomeFeedTabItemBinding extends ViewDataBinding {
  @NonNull
  public final View bubbleGuide;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views in exactly this order: bubbleGuide, ivIcon, tvTitle.
   */
  protected ViewHomeFeedTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bubbleGuide, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleGuide = bubbleGuide;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root and the binding is still
   * returned.
   */
  @NonNull
  public static ViewHomeFeedTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeFeedTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeFeedTabItemBinding>inflateInternal(inflater, R.layout.view_home_feed_tab_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ViewHomeFeedTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeFeedTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeFeedTabItemBinding>inflateInternal(inflater, R.layout.view_home_feed_tab_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the base bind picks the implementation by
   * layout id.
   */
  public static ViewHomeFeedTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view came from view_home_feed_tab_item.
   */
  @Deprecated
  public static ViewHomeFeedTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeFeedTabItemBinding)bind(component, view, R.layout.view_home_feed_tab_item);
  }
}
