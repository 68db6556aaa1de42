/*
 * Declares the view handles and the click listener variable of the web debug layout. It also
 * offers the static ways to get a binding for it: inflating the layout with or without a parent,
 * or binding a view that is already inflated. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * reaches the library's inflateInternal or bind with the layout id. The concrete subclass supplies
 * the view references through the constructor and implements the setter.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.tools.developer.R;

/**
 * The web debug page: a URL box, the ways to open it and the saved pages below.
 */
public abstract class ActivityWebDebugBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Switch newNativeApiSwitch;

  @NonNull
  public final android.widget.Button openApi;

  @NonNull
  public final android.widget.Button openDragAbleView;

  @NonNull
  public final android.widget.Button openUrl;

  @NonNull
  public final android.widget.Button openUrlWithDefault;

  @NonNull
  public final android.widget.Button openUrlWithX5;

  @NonNull
  public final android.widget.Button qrcode;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final DebugPageTitleLayoutBinding title;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.ClearEditText webUrl;

  /**
   * Holds the last listener passed to the setter and is null until one is set. In the concrete
   * binding every button on the page shares it, so the handler has to tell the buttons apart by
   * the view it receives.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected ActivityWebDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Switch newNativeApiSwitch,
      android.widget.Button openApi,
      android.widget.Button openDragAbleView,
      android.widget.Button openUrl,
      android.widget.Button openUrlWithDefault,
      android.widget.Button openUrlWithX5,
      android.widget.Button qrcode,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      DebugPageTitleLayoutBinding title,
      com.torsavex.cylavik.bls.common.ui.ClearEditText webUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newNativeApiSwitch = newNativeApiSwitch;
    this.openApi = openApi;
    this.openDragAbleView = openDragAbleView;
    this.openUrl = openUrl;
    this.openUrlWithDefault = openUrlWithDefault;
    this.openUrlWithX5 = openUrlWithX5;
    this.qrcode = qrcode;
    this.recyclerView = recyclerView;
    this.title = title;
    this.webUrl = webUrl;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityWebDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebDebugBinding>inflateInternal(inflater, R.layout.activity_web_debug, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ActivityWebDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebDebugBinding>inflateInternal(inflater, R.layout.activity_web_debug, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_web_debug layout, because the result is cast
   * to this type.
   */
  public static ActivityWebDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebDebugBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebDebugBinding)bind(component, view, R.layout.activity_web_debug);
  }
}
