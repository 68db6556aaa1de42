/*
 * Declares the login screen's views, its included title bar binding and six bindable variables,
 * and leaves the setters to the subclass. The constructor stores each view passed in. Several
 * fields can receive the same view object as another field, so a change made through one name
 * shows through the other. setContainedBinding registers the title bar binding as a child, so the
 * title bar is bound and reported together with this one.
 */
package com.torsavex.cylavik.mp.uc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.mp.uc.ModelLoginObservable;
import com.cylavik.framework.core.views.ClearEditText;

public abstract class LoginLayoutBinding extends ViewDataBinding {

  /**
   * Despite its account name, the subclass binds this field two ways to the view model's
   * verifyCode.
   */
  public final ClearEditText accountInput;

  public final TextView hintView;

  public final LinearLayout innerLayout;

  public final ImageView privacyIcon;

  public final LinearLayout phoneLayout;

  public final Button loginButton;

  public final TextView loginDesc;

  public final TextView loginTitle;

  /**
   * The subclass binds this field two ways to the view model's phoneNumber, not to a password.
   */
  public final ClearEditText passwordInput;

  public final ScrollView scrollView;

  /**
   * Its text and its enabled state come from the view model's authCodeButton attributes.
   */
  public final TextView sendCodeButton;

  public final TextView showView;

  /**
   * Included layout binding. Its lifecycle owner, pending state and binding pass all follow this
   * binding.
   */
  public final LoginLocalTitleBarBinding titleBar;

  /**
   * Names the code-login screen uses for views above: phoneInput and etPhone are the phone input
   * (passwordInput), codeInput the code input (accountInput), phoneInputLayout the phone row
   * (phoneLayout), contentLayout the inner column, descView the description and tvRights the
   * agreement text (hintView).
   */
  public final ClearEditText phoneInput;

  public final ClearEditText etPhone;

  public final ClearEditText codeInput;

  public final LinearLayout phoneInputLayout;

  public final LinearLayout contentLayout;

  public final TextView descView;

  public final TextView tvRights;

  /**
   * Chooses between the pressed and normal drawables of the privacy icon.
   */
  @Bindable
  protected boolean mAgreed;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * True shows the privacy icon; false hides it with GONE.
   */
  @Bindable
  protected boolean mShowIcon;

  /**
   * True shows showView; false sets it to GONE.
   */
  @Bindable
  protected boolean mShowLabel;

  /**
   * Supplies the phone number, verification code, protocol text and both button attribute groups.
   * A null model leaves those views with null text, a hidden hint and disabled buttons.
   */
  @Bindable
  protected ModelLoginObservable mViewModel;

  /**
   * Whether the screen shows code login; no view of the layout reads it.
   */
  @Bindable
  protected boolean mIsCodeLogin;

  protected LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText accountInput, TextView hintView, LinearLayout innerLayout,
      ImageView privacyIcon, LinearLayout phoneLayout, Button loginButton, TextView loginDesc,
      TextView loginTitle, ClearEditText passwordInput, ScrollView scrollView,
      TextView sendCodeButton, TextView showView, LoginLocalTitleBarBinding titleBar,
      ClearEditText phoneInput, ClearEditText etPhone, ClearEditText codeInput,
      LinearLayout phoneInputLayout, LinearLayout contentLayout, TextView descView,
      TextView tvRights) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.hintView = hintView;
    this.innerLayout = innerLayout;
    this.privacyIcon = privacyIcon;
    this.phoneLayout = phoneLayout;
    this.loginButton = loginButton;
    this.loginDesc = loginDesc;
    this.loginTitle = loginTitle;
    this.passwordInput = passwordInput;
    this.scrollView = scrollView;
    this.sendCodeButton = sendCodeButton;
    this.showView = showView;
    this.titleBar = titleBar;
    this.phoneInput = phoneInput;
    this.etPhone = etPhone;
    this.codeInput = codeInput;
    this.phoneInputLayout = phoneInputLayout;
    this.contentLayout = contentLayout;
    this.descView = descView;
    this.tvRights = tvRights;
    setContainedBinding(this.titleBar);
  }

  public abstract void setAgreed(boolean agreed);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setShowIcon(boolean showIcon);

  public abstract void setShowLabel(boolean showLabel);

  public abstract void setViewModel(ModelLoginObservable viewModel);

  public abstract void setIsCodeLogin(boolean isCodeLogin);
}
