/*
 * Declares the typed handle on the login layout. Each public final field is one view of that
 * layout and is set once by the constructor. The @Bindable fields hold the click listener, three
 * Boolean flags and the ModelLogin that the concrete subclass reads and writes. That subclass
 * builds the bindings and implements the two abstract setters, which are how callers attach a
 * click handler and a model.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.ui.cylavik.ClearEditText;
import com.torsavex.awesome.uc.ui.cylavik.ModelLogin;

public abstract class UcLoginBindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ClearEditText code;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final LinearLayout inner;

  @NonNull
  public final LinearLayout layoutCode;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView loginDesc;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final ClearEditText phone;

  @NonNull
  public final TextView send;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected Boolean displayRight;

  @Bindable
  protected Boolean selectedPrivacy;

  @Bindable
  protected Boolean showPrivacy;

  @Bindable
  protected ModelLogin model;

  /**
   * _localFieldCount is handed to ViewDataBinding and fixes how many observable slots the subclass
   * may register; the views are passed in already located by the subclass.
   */
  protected UcLoginBindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ClearEditText code, TextView errorMsg, LinearLayout inner,
      LinearLayout layoutCode, LinearLayout layoutPhone, Button login, TextView loginDesc,
      TextView loginTitle, ClearEditText phone, TextView send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.code = code;
    this.errorMsg = errorMsg;
    this.inner = inner;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.login = login;
    this.loginDesc = loginDesc;
    this.loginTitle = loginTitle;
    this.phone = phone;
    this.send = send;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setModel(@Nullable ModelLogin model);
}
