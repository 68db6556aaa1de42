/*
 * Declares the bound views and bindable variables of the UcQuickLoginFull layout, with every
 * setter abstract. It has the same four views and seven variables as UcQuickBindBinding. A
 * subclass supplies the views from the inflated layout and applies the values to them when the
 * setters are called.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

public abstract class UcQuickLoginFullBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView switchBtn;

  @Bindable
  protected Drawable mCheckBg;

  /**
   * Observable rather than a plain boolean, so changes to the agreement state can be watched and a
   * checkbox toggle can be written back into it.
   */
  @Bindable
  protected ObservableBoolean mIsAgreementChecked;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mSlogan;

  @Bindable
  protected String mPhone;

  @Bindable
  protected Drawable mLoginBg;

  /**
   * A single listener for close, login and switchBtn, which must tell them apart by the view it
   * receives.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Takes views the subclass has already located, plus the number of observable fields the
   * subclass tracks.
   */
  protected UcQuickLoginFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView login, TextView policy, TextView switchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.login = login;
    this.policy = policy;
    this.switchBtn = switchBtn;
  }

  public abstract void setCheckBg(@Nullable Drawable checkBg);

  public abstract void setIsAgreementChecked(@Nullable ObservableBoolean isAgreementChecked);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setSlogan(@Nullable String slogan);

  public abstract void setPhone(@Nullable String phone);

  public abstract void setLoginBg(@Nullable Drawable loginBg);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

}
