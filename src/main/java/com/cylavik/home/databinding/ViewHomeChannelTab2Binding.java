/*
 * Abstract data binding for the second channel tab layout, exposing these views as non-null
 * fields: its root row, the tab layout, a horizontal scroll view with an indicator row and image,
 * and the top end button, icon, text and placeholder. Static inflate and bind methods pass this
 * layout id and a binding component to the data binding library. Overloads without a component use
 * DataBindingUtil's default one. The generated Impl supplies each view to the constructor.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylavik.home.R;
import com.cylavik.home.widget.SelectCheckTabLayout;

public abstract class ViewHomeChannelTab2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnTopEnd;

  @NonNull
  public final SelectCheckTabLayout channelTab;

  @NonNull
  public final ImageView iconTopEnd;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final HorizontalScrollView tabIndicatorHsv;

  @NonNull
  public final LinearLayout tabIndicatorLl;

  @NonNull
  public final ImageView topEndPlaceholder;

  @NonNull
  public final TextView tvTopEnd;

  protected ViewHomeChannelTab2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnTopEnd,
      SelectCheckTabLayout channelTab,
      ImageView iconTopEnd,
      ImageView ivIndicator,
      LinearLayout llRoot,
      HorizontalScrollView tabIndicatorHsv,
      LinearLayout tabIndicatorLl,
      ImageView topEndPlaceholder,
      TextView tvTopEnd) {
    // The local field count goes to the library; the channel tab Impl passes 0, as it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTopEnd = btnTopEnd;
    this.channelTab = channelTab;
    this.iconTopEnd = iconTopEnd;
    this.ivIndicator = ivIndicator;
    this.llRoot = llRoot;
    this.tabIndicatorHsv = tabIndicatorHsv;
    this.tabIndicatorLl = tabIndicatorLl;
    this.topEndPlaceholder = topEndPlaceholder;
    this.tvTopEnd = tvTopEnd;
  }

  @NonNull
  public static ViewHomeChannelTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the tree is already a child of root when this returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeChannelTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of view_home_channel_tab2, because the result is cast to this type.
   */
  public static ViewHomeChannelTab2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeChannelTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeChannelTab2Binding>inflateInternal(inflater, R.layout.view_home_channel_tab2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHomeChannelTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root gets no layout params from its layout_ attributes.
    return ViewDataBinding.<ViewHomeChannelTab2Binding>inflateInternal(inflater, R.layout.view_home_channel_tab2, null, false, component);
  }

  @Deprecated
  public static ViewHomeChannelTab2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeChannelTab2Binding)bind(component, view, R.layout.view_home_channel_tab2);
  }
}
