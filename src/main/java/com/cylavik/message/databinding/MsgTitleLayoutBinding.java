/*
 * Declares a title-bar binding that exposes the back ImageView and a bindable click listener, and
 * leaves setListener to a subclass that wires the listener into the view.
 */
package com.cylavik.message.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MsgTitleLayoutBinding extends ViewDataBinding {
  public final ImageView backButton;

  @Bindable
  protected View.OnClickListener mListener;

  protected MsgTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
  }

  public abstract void setListener(View.OnClickListener listener);

}
