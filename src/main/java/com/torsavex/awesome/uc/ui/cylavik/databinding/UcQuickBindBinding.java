/*
 * Declares the bound views and bindable variables of the quick-bind layout and leaves every setter
 * abstract. UcQuickBindBindingImpl implements the setters, finds the views in the inflated layout
 * and pushes variable values into them. Callers set values through these setters or through
 * setVariable, and the subclass schedules a rebind after each call.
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

public abstract class UcQuickBindBinding extends androidx.databinding.ViewDataBinding {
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
   * Observable rather than a plain boolean, so the checkbox can follow it and also write the
   * user's toggle back into it through the subclass.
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
   * One listener serves close, login and switchBtn. The subclass hands it the clicked view, so the
   * listener tells the buttons apart by view.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes views it has already located in the inflated layout, plus the count of
   * observable fields it tracks. UcQuickBindBindingImpl passes 1, for the agreement flag.
   */
  protected UcQuickBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
