/*
 * Gives typed access to the bubble row of the layout_buy_bubble layout, and wraps its two image
 * placeholders in ViewStubProxy objects so they can be inflated later and still be reached through
 * this binding. It carries one bindable string, content; the subclass supplies its setter and the
 * getter reads mContent. Creation goes through two inflate overloads and two bind overloads, and
 * the ones without a component pass DataBindingUtil's default.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_buy_bubble: the bubble row and two lazily inflated image stubs. No
 * view reads content.
 */
public abstract class LayoutBuyBubbleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imHookLl;

  @NonNull
  public final ViewStubProxy imHookImage1Stub;

  @NonNull
  public final ViewStubProxy imHookImage2Stub;

  /**
   * Stays null until the subclass setter assigns it, and getContent returns it directly.
   */
  @Bindable
  protected String mContent;

  protected LayoutBuyBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout imHookLl, ViewStubProxy imHookImage1Stub, ViewStubProxy imHookImage2Stub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imHookLl = imHookLl;
    this.imHookImage1Stub = imHookImage1Stub;
    this.imHookImage2Stub = imHookImage2Stub;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static LayoutBuyBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBuyBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes through the caller's parent and attach flag: with attachToRoot true the inflated tree
    // is added to root, and with false, root only supplies layout params.
    return ViewDataBinding.<LayoutBuyBubbleBinding>inflateInternal(inflater, R.layout.layout_buy_bubble, root, attachToRoot, component);
  }

  public static LayoutBuyBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBuyBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBuyBubbleBinding)bind(component, view, R.layout.layout_buy_bubble);
  }
}
