/*
 * Declares the binding type for layout view_home_c1_avatar_item, which has no variables and no
 * public view fields. The static bind and inflate overloads supply
 * DataBindingUtil.getDefaultComponent() when no component is given. They forward to
 * ViewDataBinding's bind or inflateInternal with this layout's id and cast the result.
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

public abstract class ViewHomeC1AvatarItemBinding extends ViewDataBinding {
  /**
   * This passes the local field count through unchanged, and the shown subclass always passes 0.
   */
  protected ViewHomeC1AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewHomeC1AvatarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeC1AvatarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from view_home_c1_avatar_item.
    return (ViewHomeC1AvatarItemBinding)bind(component, view, R.layout.view_home_c1_avatar_item);
  }

  @NonNull
  public static ViewHomeC1AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeC1AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewHomeC1AvatarItemBinding)inflateInternal(inflater, R.layout.view_home_c1_avatar_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This uses no parent and attachToRoot false, so the caller attaches the returned root.
    return (ViewHomeC1AvatarItemBinding)inflateInternal(inflater, R.layout.view_home_c1_avatar_item, null, false, component);
  }
}
