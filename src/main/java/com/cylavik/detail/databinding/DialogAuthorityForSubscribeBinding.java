/*
 * Abstract binding for the subscribe variant of the authority dialog: it exposes the close view,
 * the check row and the confirm view as public fields and declares two bindable variables, an
 * AuthDialogBean with the dialog's texts and icons and one click handler. The implementation
 * overrides the setters to record changes and request a rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class DialogAuthorityForSubscribeBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;
  @NonNull
  public final android.widget.LinearLayout checkLayout;
  @NonNull
  public final android.widget.TextView confirmButton;
  /**
   * Its fields are read directly during binding, so changing them on the same object shows only
   * after setAuthDialogBean is called again.
   */
  @Bindable
  protected com.cylavik.detail.model.ModelReduceInfo.AuthDialogBean authDialogBean;
  @Bindable
  protected android.view.View.OnClickListener clickHandler;

  protected DialogAuthorityForSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView closeButton
      , android.widget.LinearLayout checkLayout
      , android.widget.TextView confirmButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.checkLayout = checkLayout;
    this.confirmButton = confirmButton;
  }
  public abstract void setAuthDialogBean(@Nullable com.cylavik.detail.model.ModelReduceInfo.AuthDialogBean authDialogBean);
  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);
}
