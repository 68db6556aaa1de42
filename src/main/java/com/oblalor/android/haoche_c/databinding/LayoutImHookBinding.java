/*
 * Declares the hook layout's view fields and two bindable variables: the content text and a
 * listener of the app's multi-click type. Static factories either inflate layout_im_hook or bind a
 * view already inflated from it. The setters are abstract, so values reach mContent and
 * mClickListener only through a subclass, while the getters return them unchanged. The image part
 * is held as a ViewStubProxy, so its view exists only after the stub is inflated.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;

/**
 * Binding for R.layout.layout_im_hook: the hook icon, its content row with text and close button,
 * and a lazily inflated image stub.
 */
public abstract class LayoutImHookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout animLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout hookLayout;

  @NonNull
  public final TextView contentView;

  /**
   * Until the stub is inflated its view is absent, so check isInflated before using the view
   * behind this proxy.
   */
  @NonNull
  public final ViewStubProxy imageStub;

  /**
   * Holds the last value passed to setContent and may be null; getContent returns it as stored.
   */
  @Bindable
  protected String mContent;

  /**
   * Stored and returned as given; nothing in this class registers it on a view.
   */
  @Bindable
  protected OnInterceptMultiClickListener mClickListener;

  /**
   * Takes six views in this order, the stub proxy last; a subclass must pass them in the same
   * order or the fields receive the wrong views.
   */
  protected LayoutImHookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LinearLayout animLayout, ImageView closeView, LinearLayout hookLayout,
      TextView contentView, ViewStubProxy imageStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.animLayout = animLayout;
    this.closeView = closeView;
    this.hookLayout = hookLayout;
    this.contentView = contentView;
    this.imageStub = imageStub;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setClickListener(@Nullable OnInterceptMultiClickListener clickListener);

  @Nullable
  public OnInterceptMultiClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LayoutImHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImHookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When a parent is given it supplies layout params; attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.<LayoutImHookBinding>inflateInternal(inflater, R.layout.layout_im_hook, root, attachToRoot, component);
  }

  public static LayoutImHookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutImHookBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base resolves for layout_im_hook.
    return (LayoutImHookBinding)bind(component, view, R.layout.layout_im_hook);
  }
}
