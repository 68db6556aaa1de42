/*
 * Abstract binding for a filter option group. It exposes the RecyclerView that holds the group's
 * items and keeps the FavFilterOptionModel, set through setOptionModel, whose title a concrete
 * subclass shows.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalor.android.network.model.favorite.FavFilterOptionModel;

public abstract class FavoriteFilterOptionsLayoutBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  @Bindable
  protected FavFilterOptionModel mOptionModel;

  protected FavoriteFilterOptionsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setOptionModel(FavFilterOptionModel optionModel);
}
