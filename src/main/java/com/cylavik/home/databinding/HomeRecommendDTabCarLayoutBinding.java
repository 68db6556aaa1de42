/*
 * Exposes the views of a tab layout made of a loading view, a RecyclerView and two nested bindings
 * for the no-data and network-error states. The static inflate methods create an instance from the
 * layout resource, and the constructor registers both nested bindings as contained children of
 * this one.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.home.R;

public abstract class HomeRecommendDTabCarLayoutBinding extends ViewDataBinding {
  public final View layoutLoading;

  public final HomeDTabNoDataBinding noDataLayout;

  public final HomeDTabNetworkErrorBinding networkErrorLayout;

  public final RecyclerView recyclerView;

  protected HomeRecommendDTabCarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutLoading, HomeDTabNoDataBinding noDataLayout,
      HomeDTabNetworkErrorBinding networkErrorLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLoading = layoutLoading;
    this.noDataLayout = noDataLayout;
    // Registering the nested binding as contained sends its rebind requests through this parent
    // binding.
    setContainedBinding(this.noDataLayout);
    this.networkErrorLayout = networkErrorLayout;
    setContainedBinding(this.networkErrorLayout);
    this.recyclerView = recyclerView;
  }

  public static HomeRecommendDTabCarLayoutBinding inflate(LayoutInflater inflater) {
    // Uses the application's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @Deprecated
  public static HomeRecommendDTabCarLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return inflateInternal(inflater, R.layout.home_recommend_d_tab_car_layout, null, false, component);
  }
}
