/*
 * Abstract binding for an active favorite market row. It exposes the countdown, icon and
 * description views and keeps the FavoriteMarketModel, set through setMarket, that a concrete
 * subclass turns into text, an image and view visibility.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.favorite.FavoriteMarketModel;
import com.oblalor.android.view.countdown.CountdownView;

public abstract class FavoriteMarketActiveItemBinding extends ViewDataBinding {
  public final CountdownView countdownView;

  public final SimpleDraweeView iconImage;

  public final TextView descText;

  /**
   * Bindable market model. The implementation reads its icon, name, desc and downTime fields.
   */
  @Bindable
  protected FavoriteMarketModel mMarket;

  protected FavoriteMarketActiveItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownView countdownView, SimpleDraweeView iconImage,
      TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.iconImage = iconImage;
    this.descText = descText;
  }

  public abstract void setMarket(FavoriteMarketModel market);
}
