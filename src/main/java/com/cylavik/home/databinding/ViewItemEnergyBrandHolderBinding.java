/*
 * Exposes the energy brand holder layout's container, icon and name views as final fields, with no
 * bindable variables. The plain inflate and bind overloads fetch DataBindingUtil's default
 * component and pass it to the deprecated overloads. Those overloads do the work through
 * inflateInternal or bind with R.layout.view_item_energy_brand_holder.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylavik.home.R;

public abstract class ViewItemEnergyBrandHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frameContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  protected ViewItemEnergyBrandHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frameContainer,
      ImageView ivIcon,
      TextView tvName) {
    // _localFieldCount sizes the base class's table of observed fields;
    // ViewItemEnergyBrandHolderBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ViewItemEnergyBrandHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewItemEnergyBrandHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemEnergyBrandHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemEnergyBrandHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ViewItemEnergyBrandHolderBinding>inflateInternal(inflater, R.layout.view_item_energy_brand_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewItemEnergyBrandHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and must be added by the
    // caller.
    return ViewDataBinding.<ViewItemEnergyBrandHolderBinding>inflateInternal(inflater, R.layout.view_item_energy_brand_holder, null, false, component);
  }

  @Deprecated
  public static ViewItemEnergyBrandHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type; the view must come from this layout.
    return (ViewItemEnergyBrandHolderBinding)bind(component, view, R.layout.view_item_energy_brand_holder);
  }
}
