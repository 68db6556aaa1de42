/*
 * Declares the public view handles and the bindable CarModel for an adviser list item: a
 * RecyclerView and a title TextView, both assigned once in the constructor.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bls.common.model.CarModel;

public abstract class ItemBuyCarListAdviserBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView adviserList;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CarModel mData;

  protected ItemBuyCarListAdviserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView adviserList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adviserList = adviserList;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null, and ItemBuyCarListAdviserBindingImpl then binds a null title.
   */
  public abstract void setData(@Nullable CarModel data);

}
