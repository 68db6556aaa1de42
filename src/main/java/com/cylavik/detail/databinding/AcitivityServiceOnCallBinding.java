/*
 * Declares the view references and the two bindable variables of the on-call service screen: a
 * ServiceOnCallModel holding its data and one click listener. The views are handed in once through
 * the constructor and kept in final fields. The model and the listener change only through the
 * abstract setters that a subclass implements.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.ServiceOnCallModel;

/**
 * Binding for the on-call service page: title bar, address, input row, three step images with
 * their descriptions and the submit button.
 */
public abstract class AcitivityServiceOnCallBinding extends ViewDataBinding {
  @NonNull
  public final TextView ftvTitleName;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final SimpleDraweeView sdvStep1Image;

  @NonNull
  public final SimpleDraweeView sdvStep2Image;

  @NonNull
  public final SimpleDraweeView sdvStep3Image;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RelativeLayout superTitleBarCustom;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView serviceStep1Desc;

  @NonNull
  public final TextView serviceStep2Desc;

  @NonNull
  public final TextView serviceStep3Desc;

  @NonNull
  public final TextView submit;

  /**
   * Both bindable variables are protected and have no getters here. Code outside this package and
   * the binding's subclasses can change them only through setModel and setClickListener.
   */
  @Bindable
  protected ServiceOnCallModel model;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Each view argument is stored in the field of the same name, so callers must pass the views in
   * the declared parameter order. Two TextViews swapped here still compile, but the fields then
   * point at the wrong views.
   */
  protected AcitivityServiceOnCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ftvTitleName, ImageView deleteIcon, SimpleDraweeView sdvStep1Image,
      SimpleDraweeView sdvStep2Image, SimpleDraweeView sdvStep3Image, LinearLayout llInput,
      RelativeLayout superTitleBarCustom, TextView addressView, TextView serviceStep1Desc,
      TextView serviceStep2Desc, TextView serviceStep3Desc, TextView submit) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
    // binding listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvTitleName = ftvTitleName;
    this.deleteIcon = deleteIcon;
    this.sdvStep1Image = sdvStep1Image;
    this.sdvStep2Image = sdvStep2Image;
    this.sdvStep3Image = sdvStep3Image;
    this.llInput = llInput;
    this.superTitleBarCustom = superTitleBarCustom;
    this.addressView = addressView;
    this.serviceStep1Desc = serviceStep1Desc;
    this.serviceStep2Desc = serviceStep2Desc;
    this.serviceStep3Desc = serviceStep3Desc;
    this.submit = submit;
  }

  /**
   * Both setters accept null, so a screen can clear its model or its listener. What the views show
   * after that depends on the subclass's implementation.
   */
  public abstract void setModel(@Nullable ServiceOnCallModel model);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
