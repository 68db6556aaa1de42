/*
 * Typed access to the ad container layout: five views set once in the constructor, plus two
 * bindable values, a boolean click flag and an image URL object. The abstract setters are
 * implemented by a subclass, which writes the protected fields that the getters read back. Static
 * inflate and bind overloads go through ViewDataBinding for R.layout.layout_ad_container, and
 * those without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.layout_ad_container; LayoutAdContainerBindingImpl fills the views and variables.
 */
public abstract class LayoutAdContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView actionButton;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView adImage;

  @NonNull
  public final android.widget.LinearLayout adLayout;

  @NonNull
  public final android.view.View divider;

  /**
   * A boolean, false until setClickListener stores a value.
   */
  @Bindable
  protected boolean mClickListener;

  /**
   * Typed as Object, so any value can be stored; null until setImgUrl is called.
   */
  @Bindable
  protected Object mImgUrl;

  protected LayoutAdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView actionButton,
      android.widget.FrameLayout adContainer,
      com.facebook.drawee.view.SimpleDraweeView adImage,
      android.widget.LinearLayout adLayout,
      android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.adLayout = adLayout;
    this.divider = divider;
  }

  /**
   * Subclasses must store the value in mClickListener for getClickListener to return it.
   */
  public abstract void setClickListener(boolean clickListener);

  public boolean getClickListener() {
    return mClickListener;
  }

  public abstract void setImgUrl(@Nullable Object imgUrl);

  @Nullable
  public Object getImgUrl() {
    return mImgUrl;
  }

  @NonNull
  public static LayoutAdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false: root only gives layout params; true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAdContainerBinding>inflateInternal(inflater, R.layout.layout_ad_container, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: no parent layout params reach the inflated root.
    return ViewDataBinding.<LayoutAdContainerBinding>inflateInternal(inflater, R.layout.layout_ad_container, null, false,
        component);
  }

  public static LayoutAdContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutAdContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, selected by this layout's id.
    return (LayoutAdContainerBinding) bind(component, view, R.layout.layout_ad_container);
  }
}
