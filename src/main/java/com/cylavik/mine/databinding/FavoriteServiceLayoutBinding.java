/*
 * Abstract binding for the favorite service layout that holds one bindable variable, mText, typed
 * as Object, with a getter here and the setter left to the subclass. The static inflate and bind
 * overloads resolve this layout id and cast the result. The overloads that take no component use
 * DataBindingUtil's default component.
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
 * Binding for R.layout.favorite_service_layout; FavoriteServiceLayoutBindingImpl fills the views and variables.
 */
public abstract class FavoriteServiceLayoutBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value fits. The subclass's executeBindings never reads it, so storing
   * a value changes no view; it can only be read back with getText.
   */
  @Bindable
  protected Object mText;

  protected FavoriteServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1, notifies BR.text and schedules a pass; null
   * is accepted.
   */
  public abstract void setText(@Nullable Object text);

  @Nullable
  public Object getText() {
    // Returns the last value passed to setText, or null if none was set.
    return mText;
  }

  @NonNull
  public static FavoriteServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<FavoriteServiceLayoutBinding>inflateInternal(inflater, R.layout.favorite_service_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static FavoriteServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteServiceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root.
    return ViewDataBinding.<FavoriteServiceLayoutBinding>inflateInternal(inflater, R.layout.favorite_service_layout, null, false,
        component);
  }

  public static FavoriteServiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FavoriteServiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (FavoriteServiceLayoutBinding) bind(component, view, R.layout.favorite_service_layout);
  }
}
