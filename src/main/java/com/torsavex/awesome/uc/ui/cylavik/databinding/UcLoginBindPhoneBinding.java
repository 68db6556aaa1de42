/*
 * Abstract binding for the bind-phone screen. It exposes the phone and code inputs, hint and
 * action texts, icon and containers as final fields. It also holds a ModelLogin and a click
 * listener as bindable variables, which concrete subclasses set through the two abstract setters.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.ui.cylavik.ClearEditText;
import com.torsavex.awesome.uc.ui.cylavik.ModelLogin;

public abstract class UcLoginBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ClearEditText codeInput;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ClearEditText phoneInput;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView hintText;

  /**
   * Bindable state read by the layout's expressions; a subclass's setModel is the path for
   * changing it.
   */
  @Bindable
  protected ModelLogin model;

  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * The arguments arrive in a different order from the field declarations, so a subclass must pass
   * views by parameter position; for example, iconImage is first here although contentFrame is
   * declared first.
   */
  protected UcLoginBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ClearEditText phoneInput, LinearLayout phoneLayout,
      FrameLayout contentFrame, TextView hintText, ClearEditText codeInput, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.contentFrame = contentFrame;
    this.hintText = hintText;
    this.codeInput = codeInput;
    this.actionText = actionText;
  }

  public abstract void setModel(ModelLogin model);

  public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
