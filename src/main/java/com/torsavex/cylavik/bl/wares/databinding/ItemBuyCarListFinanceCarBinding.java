/*
 * Declares the binding type for a finance car list item. It holds a car image and four text views
 * for a title and a first-payment title, value and unit. The subclass constructor hands in all of
 * these, and they are kept as public final fields. The FinanceCarItemModel to show lives in
 * mFinanceCarItem and is set through the abstract setFinanceCarItem, which accepts null.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.FinanceCarListInfoModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemBuyCarListFinanceCarBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView draweeViewCarImg;

  @NonNull
  public final TextView tvFirstPayTitle;

  @NonNull
  public final TextView tvFirstPayUnit;

  @NonNull
  public final TextView tvFirstPayValue;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected FinanceCarListInfoModel.FinanceCarItemModel mFinanceCarItem;

  protected ItemBuyCarListFinanceCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView draweeViewCarImg, TextView tvFirstPayTitle,
      TextView tvFirstPayUnit, TextView tvFirstPayValue, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeViewCarImg = draweeViewCarImg;
    this.tvFirstPayTitle = tvFirstPayTitle;
    this.tvFirstPayUnit = tvFirstPayUnit;
    this.tvFirstPayValue = tvFirstPayValue;
    this.tvTitle = tvTitle;
  }

  public abstract void setFinanceCarItem(@Nullable FinanceCarListInfoModel.FinanceCarItemModel item);
}
