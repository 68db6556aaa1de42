/*
 * Declares the view handles and the bindable AdviserItemBean for one adviser card. Its nine views
 * are a SimpleDraweeView button icon, an RCImageView picture, four TextViews and three layouts,
 * all assigned once in the constructor and exposed as final public fields. setData stays abstract
 * for the implementing class.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.AdviserItemBean;
import com.torsavex.cylavik.bls.common.ui.rlayout.RCImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemBuyCarListAdviserItemBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView ivButtonIcon;

  @NonNull
  public final RCImageView ivPic;

  @NonNull
  public final TextView ivSpecialty;

  @NonNull
  public final TextView ivTrading;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final FrameLayout layoutName;

  @NonNull
  public final FrameLayout layoutPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView vBg;

  @Bindable
  protected AdviserItemBean mData;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument lands in the field
   * of the same name.
   */
  protected ItemBuyCarListAdviserItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView ivButtonIcon, RCImageView ivPic, TextView ivSpecialty,
      TextView ivTrading, LinearLayout layoutButton, FrameLayout layoutName,
      FrameLayout layoutPic, TextView tvName, TextView vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivButtonIcon = ivButtonIcon;
    this.ivPic = ivPic;
    this.ivSpecialty = ivSpecialty;
    this.ivTrading = ivTrading;
    this.layoutButton = layoutButton;
    this.layoutName = layoutName;
    this.layoutPic = layoutPic;
    this.tvName = tvName;
    this.vBg = vBg;
  }

  public abstract void setData(@Nullable AdviserItemBean data);

}
