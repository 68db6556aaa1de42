/*
 * Holds typed references to the five views of the second home feed tab item layout; it declares no
 * bindable variables. The static inflate methods create the tree from
 * R.layout.view_home_feed_tab_item2, and the bind methods wrap an existing tree. The overloads
 * without a component use DataBindingUtil's default component.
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

public abstract class ViewHomeFeedTabItem2Binding extends ViewDataBinding {
  @NonNull
  public final View bubbleGuide;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vImgSpace;

  @NonNull
  public final TextView vLeftSpace;

  /**
   * The subclass fills these fields from the slots found by mapBindings; vImgSpace and vLeftSpace
   * are typed as TextView, not as a plain View.
   */
  protected ViewHomeFeedTabItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View bubbleGuide, ImageView ivIcon, TextView tvTitle, TextView vImgSpace,
      TextView vLeftSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleGuide = bubbleGuide;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.vImgSpace = vImgSpace;
    this.vLeftSpace = vLeftSpace;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root and the binding is still
   * returned.
   */
  @NonNull
  public static ViewHomeFeedTabItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeFeedTabItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeFeedTabItem2Binding>inflateInternal(inflater, R.layout.view_home_feed_tab_item2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ViewHomeFeedTabItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeFeedTabItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeFeedTabItem2Binding>inflateInternal(inflater, R.layout.view_home_feed_tab_item2, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the base bind picks the implementation by
   * layout id.
   */
  public static ViewHomeFeedTabItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view came from view_home_feed_tab_item2.
   */
  @Deprecated
  public static ViewHomeFeedTabItem2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeFeedTabItem2Binding)bind(component, view, R.layout.view_home_feed_tab_item2);
  }
}
