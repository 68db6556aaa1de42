/*
 * Declares the abstract binding for a favorites tag item, holding direct references to a countdown
 * view, an icon view and a tag label. It also holds the bindable tag model. Callers hand that
 * model to setTagMode, and the concrete subclass turns it into view updates.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.view.countdown.CountdownView;

public abstract class ItemFavoritesTagSeckillLayoutBinding extends ViewDataBinding {
  public final CountdownView countdownView;

  public final SimpleDraweeView iconView;

  public final TextView tagText;

  /**
   * May be null; the subclass then passes null text and a null icon URL to the views rather than
   * skipping them.
   */
  @Bindable
  protected NewFavoritesModel.DataBean.TagMode mTagMode;

  protected ItemFavoritesTagSeckillLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountdownView countdownView, SimpleDraweeView iconView,
      TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.iconView = iconView;
    this.tagText = tagText;
  }

  public abstract void setTagMode(NewFavoritesModel.DataBean.TagMode tagMode);
}
