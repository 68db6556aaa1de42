/*
 * Declares the binding for one A/B item row: the Switch named toggle plus two bindable variables,
 * the AbItem shown and a checked-change listener. The subclass implements setItem and reads these
 * fields when it rebinds the row.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.tools.developer.debug.AbTestFragment;

public abstract class ItemAbLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Switch toggle;

  @Bindable
  protected AbTestFragment.AbItem mItem;

  @Bindable
  protected CompoundButton.OnCheckedChangeListener mCheckedListener;

  protected ItemAbLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
  }

  public abstract void setItem(@Nullable AbTestFragment.AbItem item);

}
