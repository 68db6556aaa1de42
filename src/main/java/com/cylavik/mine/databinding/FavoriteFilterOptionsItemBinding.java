/*
 * Abstract binding for one filter option item. It exposes the auto-fitting button text view and
 * keeps the FavFilterItemModel, set through setItemModel, that a concrete subclass renders into
 * that view.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.favorite.FavFilterItemModel;
import com.cylavik.framework.core.views.AutoFitTextView;

public abstract class FavoriteFilterOptionsItemBinding extends ViewDataBinding {
  public final AutoFitTextView btnText;

  @Bindable
  protected FavFilterItemModel mItemModel;

  protected FavoriteFilterOptionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoFitTextView btnText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnText = btnText;
  }

  public abstract void setItemModel(FavFilterItemModel itemModel);
}
