/*
 * Typed handle on the title_layout_city_and_district layout, which exposes no child views and
 * declares no variables, so it carries only inflate and bind entry points. The inflate overloads
 * fall through to inflateInternal with that layout id, and bind wraps a view already inflated from
 * it.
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
 * Binding for R.layout.title_layout_city_and_district; TitleLayoutCityAndDistrictBindingImpl fills the views and variables.
 */
public abstract class TitleLayoutCityAndDistrictBinding extends ViewDataBinding {
  protected TitleLayoutCityAndDistrictBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The field count is forwarded as given; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TitleLayoutCityAndDistrictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleLayoutCityAndDistrictBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleLayoutCityAndDistrictBinding>inflateInternal(inflater, R.layout.title_layout_city_and_district, root, attachToRoot,
        component);
  }

  @NonNull
  public static TitleLayoutCityAndDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleLayoutCityAndDistrictBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached.
    return ViewDataBinding.<TitleLayoutCityAndDistrictBinding>inflateInternal(inflater, R.layout.title_layout_city_and_district, null, false,
        component);
  }

  /**
   * Same as the two-argument form, using the default component.
   */
  public static TitleLayoutCityAndDistrictBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitleLayoutCityAndDistrictBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is title_layout_city_and_district.
    return (TitleLayoutCityAndDistrictBinding) bind(component, view, R.layout.title_layout_city_and_district);
  }
}
