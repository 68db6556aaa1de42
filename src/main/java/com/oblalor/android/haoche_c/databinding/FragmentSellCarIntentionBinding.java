/*
 * Declares the one view this binding exposes, a RecyclerView, which a subclass passes in after
 * locating it. There are no bindable variables, and the constructor only stores the view.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSellCarIntentionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentSellCarIntentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
