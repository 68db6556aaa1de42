/*
 * Abstract binding for the IM dialog that holds a close image, a ClearEditText phone field, a send
 * text, an error view and a content text. It also declares the bindable text and listener fields,
 * which are filled through the abstract setErrorMessage and setClickListener. The static inflate
 * overloads inflate the dialog_im layout with no parent and return the binding for it.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;
import com.torsavex.cylavik.bls.common.ui.ClearEditText;

public abstract class DialogImBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mCloseImage;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final TextView mSendText;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected String text;

  @Bindable
  protected View.OnClickListener clickListener;

  protected DialogImBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mCloseImage, ClearEditText etPhone, TextView mSendText, TextView errorView,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCloseImage = mCloseImage;
    this.etPhone = etPhone;
    this.mSendText = mSendText;
    this.errorView = errorView;
    this.tvContent = tvContent;
  }

  public abstract void setErrorMessage(@Nullable String text);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static DialogImBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil.setDefaultComponent; when none was
    // set, this passes null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller must add the returned root itself.
    // With no parent, the root's own layout_ attributes have nothing to build layout params from.
    return ViewDataBinding.<DialogImBinding>inflateInternal(inflater, R.layout.dialog_im, null, false, component);
  }
}
