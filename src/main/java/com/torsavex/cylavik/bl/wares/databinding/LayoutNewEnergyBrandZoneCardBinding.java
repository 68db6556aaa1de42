/*
 * Exposes three views with ids in the new energy brand zone card layout and declares one untyped
 * data variable. The static inflate overloads feed inflateInternal with the layout resource, and
 * bind wraps a view that is already inflated. Both paths return the subclass that the library
 * builds, which stores data in mData through setData. The view fields are final and set once in
 * the protected constructor; only mData changes later.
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
 * Binding for R.layout.layout_new_energy_brand_zone_card; LayoutNewEnergyBrandZoneCardBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LayoutNewEnergyBrandZoneCardBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers must cast before using any widget-specific method.
   */
  @NonNull
  public final android.view.View cardLl;

  @NonNull
  public final android.view.View icon;

  @NonNull
  public final android.view.View saleNumDescTv;

  /**
   * Written by the subclass's setData; it starts null and stays null until setData is called.
   */
  @Nullable
  protected Object mData;

  /**
   * The three views arrive already cast from slots 1 to 3 of the subclass's bindings array.
   */
  protected LayoutNewEnergyBrandZoneCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cardLl,
      android.view.View icon,
      android.view.View saleNumDescTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLl = cardLl;
    this.icon = icon;
    this.saleNumDescTv = saleNumDescTv;
  }

  /**
   * Lets callers pass any object, since the variable is typed Object.
   */
  public abstract void setData(@Nullable Object data);

  @NonNull
  public static LayoutNewEnergyBrandZoneCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component for callers that name none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNewEnergyBrandZoneCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets LayoutInflater build layout params for the
    // card's root element.
    return ViewDataBinding.<LayoutNewEnergyBrandZoneCardBinding>inflateInternal(inflater, R.layout.layout_new_energy_brand_zone_card, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutNewEnergyBrandZoneCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved until the card is added to a
    // parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNewEnergyBrandZoneCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNewEnergyBrandZoneCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the root view of layout_new_energy_brand_zone_card.
    return (LayoutNewEnergyBrandZoneCardBinding) bind(component, view, R.layout.layout_new_energy_brand_zone_card);
  }
}
