/*
 * Declares the message, cancel and confirm views and two bindable variables, leaving the binding
 * logic to a concrete subclass. inflate builds it from R.layout.uc_login_retain_view.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.ui.cylavik.R;

public abstract class UcLoginRetainViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mMessage;

  /**
   * Receives the views the subclass has already located. The parameter order is message, cancel,
   * confirm, not the order of the fields.
   */
  protected UcLoginRetainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageView, TextView cancelButton,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static UcLoginRetainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UcLoginRetainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return (UcLoginRetainViewBinding)inflateInternal(inflater, R.layout.uc_login_retain_view, null, false, component);
  }
}
