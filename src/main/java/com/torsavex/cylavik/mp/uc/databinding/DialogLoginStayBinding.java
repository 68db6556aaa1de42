/*
 * Holds the views and bindable variables of the dialog_login_stay layout: two button TextViews,
 * one click listener and one text string. The setters are left to the subclass. inflate builds a
 * binding from the layout through ViewDataBinding.inflateInternal, using the default binding
 * component unless the caller passes one.
 */
package com.torsavex.cylavik.mp.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.mp.uc.R;

public abstract class DialogLoginStayBinding extends ViewDataBinding {

  public final TextView leftButton;

  public final TextView rightButton;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mText;

  protected DialogLoginStayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftButton, TextView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setText(String text);

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view from
   * getRoot to its dialog or container.
   */
  public static DialogLoginStayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginStayBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogLoginStayBinding>inflateInternal(inflater, R.layout.dialog_login_stay, null, false, component);
  }
}
