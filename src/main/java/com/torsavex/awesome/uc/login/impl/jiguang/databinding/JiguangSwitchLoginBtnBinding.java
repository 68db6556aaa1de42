/*
 * Abstract data binding for a layout with one TextView, loginBtn, and a bindable click listener.
 * JiguangSwitchLoginBtnBindingImpl implements setClickListener and attaches the click callback to
 * the button.
 */
package com.torsavex.awesome.uc.login.impl.jiguang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class JiguangSwitchLoginBtnBinding extends ViewDataBinding {
  public final TextView loginBtn;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected JiguangSwitchLoginBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBtn = loginBtn;
  }

  /**
   * Setting the listener does not require the button to be rebound, since the implementation reads
   * it at click time.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
