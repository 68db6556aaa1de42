/*
 * Exposes twelve views of the home_d_tab_live_video_item layout as public final fields and creates
 * or attaches that layout through inflate and bind overloads. The fields are two FrameLayouts, two
 * SimpleDraweeViews, five TextViews and three plain Views, each set once in the protected
 * constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent(). Every
 * inflate path ends in ViewDataBinding.inflateInternal with this layout id, and every bind path
 * ends in ViewDataBinding.bind.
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
 * Binding for R.layout.home_d_tab_live_video_item; HomeDTabLiveVideoItemBindingImpl fills the views. One live video card of the D tab.
 */
public abstract class HomeDTabLiveVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout l;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView k;

  @NonNull
  public final android.widget.FrameLayout b;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView a;

  @NonNull
  public final android.widget.TextView d;

  @NonNull
  public final android.widget.TextView e;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final android.widget.TextView g;

  @NonNull
  public final android.view.View j;

  @NonNull
  public final android.view.View h;

  @NonNull
  public final android.view.View i;

  @NonNull
  public final android.widget.TextView c;

  /**
   * The parameter order l, k, b, a, d, e, f, g, j, h, i, c is not alphabetical, and a subclass
   * must follow it exactly. Because neighbouring parameters share types, a swap such as d with e
   * still compiles but puts the wrong TextView in each field.
   */
  protected HomeDTabLiveVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout l,
      com.facebook.drawee.view.SimpleDraweeView k,
      android.widget.FrameLayout b,
      com.facebook.drawee.view.SimpleDraweeView a,
      android.widget.TextView d,
      android.widget.TextView e,
      android.widget.TextView f,
      android.widget.TextView g,
      android.view.View j,
      android.view.View h,
      android.view.View i,
      android.widget.TextView c) {
    // The base class receives only the component, root and field count; the views are kept only in
    // the fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.l = l;
    this.k = k;
    this.b = b;
    this.a = a;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.j = j;
    this.h = h;
    this.i = i;
    this.c = c;
  }

  @NonNull
  public static HomeDTabLiveVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDTabLiveVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and root non-null, the inflated layout is appended to root and the
    // binding covers the added view.
    return ViewDataBinding.<HomeDTabLiveVideoItemBinding>inflateInternal(inflater, R.layout.home_d_tab_live_video_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static HomeDTabLiveVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeDTabLiveVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent, so the caller is responsible for attaching it.
    return ViewDataBinding.<HomeDTabLiveVideoItemBinding>inflateInternal(inflater, R.layout.home_d_tab_live_video_item, null, false,
        component);
  }

  public static HomeDTabLiveVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeDTabLiveVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // A view that already holds a binding gets that binding back; otherwise one is created for
    // this layout id.
    return (HomeDTabLiveVideoItemBinding)bind(component, view, R.layout.home_d_tab_live_video_item);
  }
}
