/*
 * Abstract binding for a middle ad row: an ad image inside a RelativeLayout, plus two bindable
 * variables typed Object, a click listener and an image URL. The concrete subclass implements both
 * setters, and the getters read the stored fields. Static inflate overloads create
 * list_middle_ad_layout with a given or default component. bind wraps a view that is already
 * inflated.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

/**
 * Binding for R.layout.list_middle_ad_layout; ListMiddleAdLayoutBindingImpl fills the views and variables.
 */
public abstract class ListMiddleAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imageAd;

  /**
   * Root of the layout; ListMiddleAdLayoutBindingImpl passes bindings slot 0 here.
   */
  @NonNull
  public final android.widget.RelativeLayout middleAdLl;

  /**
   * Typed Object, so any value is accepted; it stays null until setClickListener runs.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Also typed Object; nothing in this class narrows its type.
   */
  @Bindable
  protected Object mImageUrl;

  protected ListMiddleAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView imageAd,
      android.widget.RelativeLayout middleAdLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAd = imageAd;
    this.middleAdLl = middleAdLl;
  }

  /**
   * In ListMiddleAdLayoutBindingImpl this stores the value, sets dirty bit 0x1 and requests a
   * rebind.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  /**
   * In ListMiddleAdLayoutBindingImpl this follows the same pattern with dirty bit 0x2.
   */
  public abstract void setImageUrl(@Nullable Object imageUrl);

  @Nullable
  public Object getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ListMiddleAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListMiddleAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMiddleAdLayoutBinding>inflateInternal(inflater, R.layout.list_middle_ad_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ListMiddleAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListMiddleAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the view itself.
    return ViewDataBinding.<ListMiddleAdLayoutBinding>inflateInternal(inflater, R.layout.list_middle_ad_layout, null, false,
        component);
  }

  public static ListMiddleAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListMiddleAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is a ListMiddleAdLayoutBinding only for a view inflated from
    // list_middle_ad_layout.
    return (ListMiddleAdLayoutBinding) bind(component, view, R.layout.list_middle_ad_layout);
  }
}
