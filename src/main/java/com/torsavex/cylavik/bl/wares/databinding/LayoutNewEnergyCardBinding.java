/*
 * Exposes the cardLl and content views of the new energy card layout and declares an untyped data
 * variable. The inflate overloads narrow down to one call to inflateInternal with the layout
 * resource, and the bind overloads wrap an existing view. Both paths return the subclass that the
 * library builds. The views are stored once in the protected constructor, while mData is written
 * later by the subclass's setData.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.layout_new_energy_card; LayoutNewEnergyCardBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LayoutNewEnergyCardBinding extends ViewDataBinding {
  /**
   * Typed as View, so callers cast it to the real widget class before using widget methods.
   */
  @NonNull
  public final android.view.View cardLl;

  @NonNull
  public final android.view.View content;

  /**
   * Null until setData is called, since no constructor sets it.
   */
  @Nullable
  protected Object mData;

  /**
   * cardLl and content arrive from slots 1 and 2 of the subclass's bindings array.
   */
  protected LayoutNewEnergyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cardLl,
      android.view.View content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLl = cardLl;
    this.content = content;
  }

  /**
   * Takes any object; the type is Object, so nothing is checked when data is set.
   */
  public abstract void setData(@Nullable Object data);

  @NonNull
  public static LayoutNewEnergyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewEnergyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the card to root immediately; false only borrows root for layout
    // params.
    return ViewDataBinding.<LayoutNewEnergyCardBinding>inflateInternal(inflater, R.layout.layout_new_energy_card, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutNewEnergyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root element's layout size attributes are not applied at inflation.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNewEnergyCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNewEnergyCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_new_energy_card for this cast to hold.
    return (LayoutNewEnergyCardBinding) bind(component, view, R.layout.layout_new_energy_card);
  }
}
