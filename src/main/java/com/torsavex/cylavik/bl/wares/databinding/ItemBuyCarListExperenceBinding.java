/*
 * Declares the binding type for a list item that holds one BaseExperienceView. A subclass passes
 * the view to the constructor, which keeps it as a public final field. The subclass must also
 * implement setCarModel, which accepts a CarModel or null.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.ui.BaseExperienceView;

public abstract class ItemBuyCarListExperenceBinding extends ViewDataBinding {
  @NonNull
  public final BaseExperienceView baseExperienceView;

  @Bindable
  protected CarModel mCarModel;

  protected ItemBuyCarListExperenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseExperienceView baseExperienceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseExperienceView = baseExperienceView;
  }

  public abstract void setCarModel(@Nullable CarModel carModel);
}
