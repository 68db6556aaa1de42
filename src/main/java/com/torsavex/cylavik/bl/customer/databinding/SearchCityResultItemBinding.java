/*
 * Abstract binding for search_city_result_item. It holds the three views with ids and the bindable
 * searchCityName. Its static factories inflate or bind that layout and fill in the default
 * component when none is passed. The subclass implements the setter and pushes the name into
 * tvCityName.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.R;

/**
 * Binding for R.layout.search_city_result_item; SearchCityResultItemBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchCityResultItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.LinearLayout searchResultLl;

  @NonNull
  public final android.widget.TextView tvCityName;

  /**
   * Written only through setSearchCityName; it is null until a value is set.
   */
  @Bindable
  protected String mSearchCityName;

  protected SearchCityResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout, android.widget.LinearLayout searchResultLl,
      android.widget.TextView tvCityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchResultLl = searchResultLl;
    this.tvCityName = tvCityName;
  }

  public abstract void setSearchCityName(@Nullable String searchCityName);

  @Nullable
  public String getSearchCityName() {
    return mSearchCityName;
  }

  @NonNull
  public static SearchCityResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCityResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with this fixed layout id; the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<SearchCityResultItemBinding>inflateInternal(inflater, R.layout.search_city_result_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchCityResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller has to add the returned root view itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchCityResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchCityResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_city_result_item layout, because the lookup uses that
    // layout id before the cast.
    return (SearchCityResultItemBinding) bind(component, view, R.layout.search_city_result_item);
  }
}
