/*
 * Exposes the view with id content_layout from favorite_no_more_layout and one bindable message
 * typed as Object, and offers static factories to inflate the layout or bind an existing view. The
 * message is set through the abstract setMessage and returned unchanged, or null, by getMessage.
 * Every inflate overload reaches inflateInternal with this layout and every bind overload reaches
 * the base bind. Those without a component use DataBindingUtil's default.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.favorite_no_more_layout; FavoriteNoMoreLayoutBindingImpl fills the views and variables.
 */
public abstract class FavoriteNoMoreLayoutBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers cast it for layout-specific calls.
   */
  @NonNull
  public final android.view.View contentLayout;

  /**
   * Because the type is Object, any value, including null, can be stored, and callers decide how
   * to read it.
   */
  @Bindable
  protected Object mMessage;

  protected FavoriteNoMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  public abstract void setMessage(@Nullable Object message);

  @Nullable
  public Object getMessage() {
    return mMessage;
  }

  @NonNull
  public static FavoriteNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false leaves it detached, with root supplying only
    // layout params.
    return ViewDataBinding.<FavoriteNoMoreLayoutBinding>inflateInternal(inflater, R.layout.favorite_no_more_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static FavoriteNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteNoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FavoriteNoMoreLayoutBinding>inflateInternal(inflater, R.layout.favorite_no_more_layout, null, false,
        component);
  }

  public static FavoriteNoMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FavoriteNoMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavoriteNoMoreLayoutBinding) bind(component, view, R.layout.favorite_no_more_layout);
  }
}
