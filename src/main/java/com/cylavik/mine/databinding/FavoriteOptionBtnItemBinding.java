/*
 * Abstract binding for a favorite option button item. It exposes the button's LinearLayout and
 * BorderTextView, and keeps a BtnModel and a click listener for a concrete subclass to bind.
 * setBtnModel is the declared setter.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.view.BorderTextView;

public abstract class FavoriteOptionBtnItemBinding extends ViewDataBinding {
  public final LinearLayout btnLayout;

  public final BorderTextView btnText;

  @Bindable
  protected NewFavoritesModel.DataBean.BtnModel mBtnModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected FavoriteOptionBtnItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnLayout, BorderTextView btnText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.btnText = btnText;
  }

  public abstract void setBtnModel(NewFavoritesModel.DataBean.BtnModel btnModel);
}
