/*
 * Abstract binding for the authority dialog: it exposes the close and confirm views as public
 * fields and declares two bindable variables, the dialog's text model and one click handler, whose
 * setters the implementation overrides to record changes and request a rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.detail.AuthorityDialogInfo;

public abstract class DialogAuthorityBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeButton;
  @NonNull
  public final android.widget.TextView confirmButton;
  @Bindable
  protected AuthorityDialogInfo dialogInfo;
  /**
   * Shared by both buttons; the implementation reads it at click time, so it may be set before or
   * after dialogInfo.
   */
  @Bindable
  protected android.view.View.OnClickListener clickHandler;

  protected DialogAuthorityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView closeButton
      , android.widget.TextView confirmButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
  }
  public abstract void setDialogInfo(@Nullable AuthorityDialogInfo dialogInfo);
  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);
}
