/*
 * Base binding for a horizontal discount car list, exposing final fields for a background image,
 * countdown view, RecyclerView, right title text, title image, time description text, title
 * background image and title right layout. It holds the bindable carListInfo variable;
 * HorizontalDiscountCarListViewLayoutBindingImpl implements the setter and decides which of these
 * views receive data.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.ui.countdown.CountdownView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class HorizontalDiscountCarListViewLayoutBinding extends ViewDataBinding {
  public final SimpleDraweeView backgroundImageView;

  public final CountdownView countdownView;

  public final RecyclerView recyclerView;

  public final TextView rightTitleView;

  public final SimpleDraweeView titleImageView;

  public final TextView timeDesView;

  public final SimpleDraweeView titleBgView;

  public final LinearLayout titleRightLayout;

  @Bindable
  protected ListCarCardModel.HorizontalCarListInfo mCarListInfo;

  protected HorizontalDiscountCarListViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView backgroundImageView, CountdownView countdownView,
      RecyclerView recyclerView, TextView rightTitleView, SimpleDraweeView titleImageView,
      TextView timeDesView, SimpleDraweeView titleBgView, LinearLayout titleRightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.countdownView = countdownView;
    this.recyclerView = recyclerView;
    this.rightTitleView = rightTitleView;
    this.titleImageView = titleImageView;
    this.timeDesView = timeDesView;
    this.titleBgView = titleBgView;
    this.titleRightLayout = titleRightLayout;
  }

  public abstract void setCarListInfo(
      ListCarCardModel.HorizontalCarListInfo carListInfo);
}
