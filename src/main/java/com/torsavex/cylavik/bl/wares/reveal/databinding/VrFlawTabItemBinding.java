/*
 * Holds the title text view of a tab item layout and the bound ItemFlawTabModel, and leaves
 * writing the model into the view to a concrete subclass.
 */
package com.torsavex.cylavik.bl.wares.reveal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.reveal.vr.model.ItemFlawTabModel;

public abstract class VrFlawTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected ItemFlawTabModel item;

  protected VrFlawTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  /**
   * Implementations are expected to store the item and schedule a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable ItemFlawTabModel item);
}
