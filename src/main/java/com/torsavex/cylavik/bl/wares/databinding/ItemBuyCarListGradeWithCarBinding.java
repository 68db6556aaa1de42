/*
 * Declares the binding type for a list item that wraps a UserGradeInfoWithCarView, which the
 * subclass passes to the constructor. It holds three @Bindable values: a CarModel, a Boolean top
 * marker and a click listener. Abstract setters are declared for the first two.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.ui.UserGradeInfoWithCarView;

public abstract class ItemBuyCarListGradeWithCarBinding extends ViewDataBinding {
  @NonNull
  public final UserGradeInfoWithCarView userGradeInfoCard;

  @Bindable
  protected CarModel mCarModel;

  @Bindable
  protected Boolean mIsTop;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ItemBuyCarListGradeWithCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UserGradeInfoWithCarView userGradeInfoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userGradeInfoCard = userGradeInfoCard;
  }

  public abstract void setCarModel(@Nullable CarModel carModel);

  public abstract void setIsTop(@Nullable Boolean isTop);
}
