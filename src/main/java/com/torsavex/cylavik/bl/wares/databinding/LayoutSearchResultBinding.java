/*
 * Exposes the four views with ids in the search result layout: two card views from the app's own
 * view package and two LinearLayouts. Callers reach an instance through inflate, which goes
 * through inflateInternal with the layout resource, or through bind on a view that is already
 * inflated. The overloads without a component use DataBindingUtil's default one. The protected
 * constructor stores each view once in a final field, and the layout declares no variables.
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
 * Binding for R.layout.layout_search_result (the search-result header of the buy list); it has
 * no variables and only exposes the views that have ids.
 */
public abstract class LayoutSearchResultBinding extends ViewDataBinding {
  /**
   * A BuyListDiscountCardView, so callers use it directly without a cast.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.BuyListDiscountCardView discountCardView;

  @NonNull
  public final android.widget.LinearLayout llAdFixtop;

  /**
   * Despite its name, this is a LinearLayout, not a TextView, and any cast must follow that type.
   */
  @NonNull
  public final android.widget.LinearLayout noDataDesTv;

  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.SearchSeriesCardView searchSeriesCardView;

  /**
   * The four views arrive already cast from the subclass's bindings array, and _localFieldCount
   * gives the number of watched observables.
   */
  protected LayoutSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.bl.wares.view.BuyListDiscountCardView discountCardView,
      android.widget.LinearLayout llAdFixtop,
      android.widget.LinearLayout noDataDesTv,
      com.torsavex.cylavik.bl.wares.view.SearchSeriesCardView searchSeriesCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountCardView = discountCardView;
    this.llAdFixtop = llAdFixtop;
    this.noDataDesTv = noDataDesTv;
    this.searchSeriesCardView = searchSeriesCardView;
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component for callers that name none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets LayoutInflater build layout params for the
    // header's root element.
    return ViewDataBinding.<LayoutSearchResultBinding>inflateInternal(inflater, R.layout.layout_search_result, root, attachToRoot,
        component);
  }

  public static LayoutSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_search_result.
    return (LayoutSearchResultBinding) bind(component, view, R.layout.layout_search_result);
  }
}
