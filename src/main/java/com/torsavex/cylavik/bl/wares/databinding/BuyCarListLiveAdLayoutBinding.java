/*
 * Declares the data-binding base for a live-ad card: it exposes the banner image, the title and
 * sub text views and two included state bindings, and leaves the ad model and click listener
 * setters to BuyCarListLiveAdLayoutBindingImpl, which recomputes the views when either changes.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.AdModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BuyCarListLiveAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivSellInsuranceBanner;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final ListLivePlayPreStateItemBinding playPreLayout;

  @NonNull
  public final ListLivePlayingStateItemBinding playingLayout;

  @NonNull
  public final TextView subText;

  /**
   * Read in executeBindings to choose visibilities, text and the banner image.
   */
  @Bindable
  protected AdModel adModel;

  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * Stores the views the subclass has already resolved; _localFieldCount is the number of observed
   * fields handed to ViewDataBinding, 2 in the subclass.
   */
  protected BuyCarListLiveAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivSellInsuranceBanner, TextView liveTitle,
      ListLivePlayPreStateItemBinding playPreLayout, ListLivePlayingStateItemBinding playingLayout,
      TextView subText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSellInsuranceBanner = ivSellInsuranceBanner;
    this.liveTitle = liveTitle;
    this.playPreLayout = playPreLayout;
    this.playingLayout = playingLayout;
    this.subText = subText;
  }

  public abstract void setAdModel(@Nullable AdModel adModel);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
