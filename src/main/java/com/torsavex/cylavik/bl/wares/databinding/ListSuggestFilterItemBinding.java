/*
 * Holds the name text, price container and row container views of a suggestion filter item,
 * together with its model. A subclass passes in the views found in the layout and implements
 * setModel to store the model and schedule a rebind.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ListSuggestFilterItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView name;
  @NonNull
  public final android.widget.LinearLayout priceLl;
  @NonNull
  public final android.widget.FrameLayout suggestLl;
  /**
   * Read when binding; change it via setModel.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel mModel;

  protected ListSuggestFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView name, android.widget.LinearLayout priceLl,
      android.widget.FrameLayout suggestLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.priceLl = priceLl;
    this.suggestLl = suggestLl;
  }
  public abstract void setModel(@Nullable com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel Model);
}
