/*
 * Declares a row's Switch and its two bindable inputs, an AbTestFragment.AbItem and a
 * checked-change listener.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.AbTestFragment;

public abstract class ItemAbBinding extends ViewDataBinding {
  public final Switch switchButton;

  @Bindable
  protected AbTestFragment.AbItem mItem;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mCheckedListener;

  protected ItemAbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButton = switchButton;
  }

  /**
   * Only setItem is declared here; through this type the listener is set with setVariable and
   * BR.checkedListener.
   */
  public abstract void setItem(AbTestFragment.AbItem item);
}
