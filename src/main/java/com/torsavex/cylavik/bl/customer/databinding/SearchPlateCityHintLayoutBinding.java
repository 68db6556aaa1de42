/*
 * Abstract binding for search_plate_city_hint_layout, which has no views with ids and no
 * variables, so it offers only static factories. Each factory inflates or binds that layout and
 * fills in the default component when none is passed.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.R;

/**
 * Binding for R.layout.search_plate_city_hint_layout; SearchPlateCityHintLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchPlateCityHintLayoutBinding extends ViewDataBinding {
  /**
   * Takes no view fields; only the root and the local field count go to the base.
   */
  protected SearchPlateCityHintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchPlateCityHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchPlateCityHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; the view joins root only when attachToRoot is true.
    return ViewDataBinding.<SearchPlateCityHintLayoutBinding>inflateInternal(inflater, R.layout.search_plate_city_hint_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchPlateCityHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller has to add the returned root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchPlateCityHintLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchPlateCityHintLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of search_plate_city_hint_layout, because the lookup uses that
    // layout id.
    return (SearchPlateCityHintLayoutBinding) bind(component, view, R.layout.search_plate_city_hint_layout);
  }
}
