/*
 * Declares the binding for view_title_bar_search_layout, with no bindable variables. It exposes
 * five views as public final fields: the search row, the switching hint text, the search icon
 * container, a drawee image and a hint icon. The static inflate and bind methods forward to
 * deprecated overloads with DataBindingUtil's default component, and those pass the layout id to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.TextSwitchView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;

public abstract class ViewTitleBarSearchLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView hintIcon;

  @NonNull
  public final TextSwitchView hintText;

  @NonNull
  public final FrameLayout layoutSearchIcon;

  @NonNull
  public final SimpleDraweeView sdv;

  @NonNull
  public final LinearLayout searchLl;

  /**
   * The view arguments are taken in the order in which the subclass reads them from its bindings
   * array.
   */
  protected ViewTitleBarSearchLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hintIcon, TextSwitchView hintText,
      FrameLayout layoutSearchIcon, SimpleDraweeView sdv, LinearLayout searchLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintIcon = hintIcon;
    this.hintText = hintText;
    this.layoutSearchIcon = layoutSearchIcon;
    this.sdv = sdv;
    this.searchLl = searchLl;
  }

  @NonNull
  public static ViewTitleBarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or whether root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTitleBarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from this layout.
   */
  public static ViewTitleBarSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleBarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTitleBarSearchLayoutBinding>inflateInternal(inflater, R.layout.view_title_bar_search_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewTitleBarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is not attached to any parent.
    return ViewDataBinding.<ViewTitleBarSearchLayoutBinding>inflateInternal(inflater, R.layout.view_title_bar_search_layout, null, false, component);
  }

  @Deprecated
  public static ViewTitleBarSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding found for the layout id to this type.
    return (ViewTitleBarSearchLayoutBinding)bind(component, view, R.layout.view_title_bar_search_layout);
  }
}
