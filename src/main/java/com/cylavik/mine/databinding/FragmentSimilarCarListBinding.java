/*
 * Typed handle for fragment_similar_car_list, exposing an empty-state view, a RecyclerView and its
 * SmartRefreshLayout, plus one bindable variable that holds the origin car model. The views arrive
 * through the constructor from FragmentSimilarCarListBindingImpl. The variable is written only
 * through the abstract setOriginCar, whose implementation stores it, flags it dirty and notifies
 * observers. The static factories pass this layout id to ViewDataBinding and use DataBindingUtil's
 * default component unless one is given.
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
 * Binding for R.layout.fragment_similar_car_list; FragmentSimilarCarListBindingImpl fills the views and variables.
 */
public abstract class FragmentSimilarCarListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View noDataLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @Bindable
  protected com.oblalor.android.network.model.owner.SimilarInfoModel.OriginCarModel mOriginCar;

  protected FragmentSimilarCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View noDataLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implemented by the subclass; writing mOriginCar directly would skip the dirty flag and the
   * change notification.
   */
  public abstract void setOriginCar(@Nullable com.oblalor.android.network.model.owner.SimilarInfoModel.OriginCarModel originCar);

  /**
   * Returns the value last set, or null if nothing has been set.
   */
  @Nullable
  public com.oblalor.android.network.model.owner.SimilarInfoModel.OriginCarModel getOriginCar() {
    return mOriginCar;
  }

  @NonNull
  public static FragmentSimilarCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimilarCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimilarCarListBinding>inflateInternal(inflater, R.layout.fragment_similar_car_list, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentSimilarCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimilarCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimilarCarListBinding>inflateInternal(inflater, R.layout.fragment_similar_car_list, null, false,
        component);
  }

  public static FragmentSimilarCarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind; view is expected to be the root of this layout.
   */
  public static FragmentSimilarCarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSimilarCarListBinding) bind(component, view, R.layout.fragment_similar_car_list);
  }
}
