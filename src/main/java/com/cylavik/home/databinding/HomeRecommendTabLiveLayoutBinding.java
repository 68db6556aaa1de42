/*
 * Exposes the views of a live tab layout: a loading view, a RecyclerView and two nested bindings
 * for the no-data and network-error states. The static inflate methods build an instance from the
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

public abstract class HomeRecommendTabLiveLayoutBinding extends ViewDataBinding {
  public final View layoutLoading;

  public final HomeDTabNoDataBinding noDataLayout;

  public final HomeDTabNetworkErrorBinding networkErrorLayout;

  public final RecyclerView recyclerView;

  protected HomeRecommendTabLiveLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View layoutLoading, HomeDTabNoDataBinding noDataLayout,
      HomeDTabNetworkErrorBinding networkErrorLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLoading = layoutLoading;
    this.noDataLayout = noDataLayout;
    // Marking the nested binding as contained makes this binding its parent, so its rebinds are
    // requested through here.
    setContainedBinding(this.noDataLayout);
    this.networkErrorLayout = networkErrorLayout;
    setContainedBinding(this.networkErrorLayout);
    this.recyclerView = recyclerView;
  }

  public static HomeRecommendTabLiveLayoutBinding inflate(LayoutInflater inflater) {
    // Falls back to the application's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @Deprecated
  public static HomeRecommendTabLiveLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // the view tree.
    return inflateInternal(inflater, R.layout.home_recommend_tab_live_layout, null, false, component);
  }
}
