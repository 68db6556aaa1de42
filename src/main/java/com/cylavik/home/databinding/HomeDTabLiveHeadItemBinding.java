/*
 * Exposes four views of the home_d_tab_live_head_item layout as public final fields and creates or
 * attaches that layout through inflate and bind overloads. The fields are set once in the
 * protected constructor from arguments that the subclass takes from its mapped view array, so they
 * cannot change afterwards. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Every inflate path ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind path ends in
 * ViewDataBinding.bind.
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

/**
 * Binding for R.layout.home_d_tab_live_head_item; HomeDTabLiveHeadItemBindingImpl fills the views. The live-list head card of the D tab.
 */
public abstract class HomeDTabLiveHeadItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout g;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView e;

  @NonNull
  public final android.widget.TextView c;

  @NonNull
  public final android.widget.TextView a;

  /**
   * The view parameters come after _localFieldCount in the order g, e, c, a, and a subclass must
   * pass its views in exactly that order because each one is stored in the field at the same
   * position.
   */
  protected HomeDTabLiveHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout g,
      com.facebook.drawee.view.SimpleDraweeView e,
      android.widget.TextView c,
      android.widget.TextView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.g = g;
    this.e = e;
    this.c = c;
    this.a = a;
  }

  @NonNull
  public static HomeDTabLiveHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDTabLiveHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new view becomes a child of root, and
    // the binding is made for what was added.
    return ViewDataBinding.<HomeDTabLiveHeadItemBinding>inflateInternal(inflater, R.layout.home_d_tab_live_head_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static HomeDTabLiveHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDTabLiveHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and the caller must add the root view
    // itself.
    return ViewDataBinding.<HomeDTabLiveHeadItemBinding>inflateInternal(inflater, R.layout.home_d_tab_live_head_item, null, false,
        component);
  }

  public static HomeDTabLiveHeadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeDTabLiveHeadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // If view already carries a binding, that binding is returned rather than a new one.
    return (HomeDTabLiveHeadItemBinding)bind(component, view, R.layout.home_d_tab_live_head_item);
  }
}
