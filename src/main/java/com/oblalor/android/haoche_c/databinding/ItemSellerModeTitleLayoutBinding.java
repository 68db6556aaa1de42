/*
 * Typed access to the seller-mode title layout: five public views set once in the constructor,
 * plus static inflate and bind helpers that go through ViewDataBinding. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the overloads
 * that take one.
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
 * Binding for R.layout.item_seller_mode_title_layout; ItemSellerModeTitleLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemSellerModeTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivTitleIcon;

  @NonNull
  public final android.view.View multiTitleView;

  @NonNull
  public final android.view.View singleTitleLayout;

  @NonNull
  public final android.view.View tabTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already cast, in the order the subclass reads them from its slot array.
   */
  protected ItemSellerModeTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivTitleIcon,
      android.view.View multiTitleView,
      android.view.View singleTitleLayout,
      android.view.View tabTitle,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleIcon = ivTitleIcon;
    this.multiTitleView = multiTitleView;
    this.singleTitleLayout = singleTitleLayout;
    this.tabTitle = tabTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSellerModeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates against root; when attachToRoot is false, root only supplies layout params and the
    // returned binding's root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellerModeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSellerModeTitleLayoutBinding>inflateInternal(inflater, R.layout.item_seller_mode_title_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemSellerModeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellerModeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent with attachToRoot false: the inflated root gets no layout params from a parent,
    // so the caller sets them when adding it.
    return ViewDataBinding.<ItemSellerModeTitleLayoutBinding>inflateInternal(inflater, R.layout.item_seller_mode_title_layout, null, false,
        component);
  }

  public static ItemSellerModeTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSellerModeTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, keyed by this layout's id, instead of inflating a new
    // one.
    return (ItemSellerModeTitleLayoutBinding) bind(component, view, R.layout.item_seller_mode_title_layout);
  }
}
