/*
 * Declares the abstract binding for a home recommendation row that shows two cars through two
 * included car-item bindings inside a root layout. The bindable fields hold both car models and a
 * shared show flag. The concrete subclass forwards these into the nested bindings.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.RecommendListModel;

public abstract class ItemHomeNewRecommendBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final ItemNewRecommendCarBinding firstCarBinding;

  public final ItemNewRecommendCarBinding secondCarBinding;

  @Bindable
  protected RecommendListModel.RecommendCar mSecondCar;

  @Bindable
  protected RecommendListModel.RecommendCar mFirstCar;

  /**
   * A Boolean object, so it can be null; it is forwarded unchanged to both child bindings.
   */
  @Bindable
  protected Boolean mShowFlag;

  protected ItemHomeNewRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ItemNewRecommendCarBinding firstCarBinding,
      ItemNewRecommendCarBinding secondCarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstCarBinding = firstCarBinding;
    // Registering the child makes its rebind requests go through this parent, so both car items
    // are bound during the parent's pass.
    setContainedBinding(this.firstCarBinding);
    this.secondCarBinding = secondCarBinding;
    setContainedBinding(this.secondCarBinding);
  }

  public abstract void setSecondCar(RecommendListModel.RecommendCar secondCar);

  public abstract void setFirstCar(RecommendListModel.RecommendCar firstCar);

  public abstract void setShowFlag(Boolean showFlag);
}
