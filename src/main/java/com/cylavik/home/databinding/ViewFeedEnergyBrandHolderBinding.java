/*
 * Abstract data binding for the energy brand holder layout, exposing its container and two
 * recycler lists as non-null fields. The static inflate and bind methods pass this layout id and a
 * binding component to the data binding library, which builds the generated subclass. The
 * overloads without a component use DataBindingUtil's default one.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cylavik.home.R;

public abstract class ViewFeedEnergyBrandHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvModel;

  protected ViewFeedEnergyBrandHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout,
      RecyclerView rvBrand,
      RecyclerView rvModel) {
    // The local field count is the number of observable fields the subclass tracks; the energy
    // brand Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.rvBrand = rvBrand;
    this.rvModel = rvModel;
  }

  @NonNull
  public static ViewFeedEnergyBrandHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedEnergyBrandHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the energy brand holder layout, because the library result is
   * cast to this type.
   */
  public static ViewFeedEnergyBrandHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedEnergyBrandHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is already a child of root when this returns.
    return ViewDataBinding.<ViewFeedEnergyBrandHolderBinding>inflateInternal(inflater, R.layout.view_feed_energy_brand_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFeedEnergyBrandHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFeedEnergyBrandHolderBinding>inflateInternal(inflater, R.layout.view_feed_energy_brand_holder, null, false, component);
  }

  @Deprecated
  public static ViewFeedEnergyBrandHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFeedEnergyBrandHolderBinding)bind(component, view, R.layout.view_feed_energy_brand_holder);
  }
}
