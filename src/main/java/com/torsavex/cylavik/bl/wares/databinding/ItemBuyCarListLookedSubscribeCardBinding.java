/*
 * Declares the binding type whose layout holds one LookedSubscribeCardView. The subclass hands
 * that view in, and it is kept as a public final field. The type has no @Bindable variables.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.view.LookedSubscribeCardView;

public abstract class ItemBuyCarListLookedSubscribeCardBinding extends ViewDataBinding {
  @NonNull
  public final LookedSubscribeCardView lookedSubscribeCardView;

  protected ItemBuyCarListLookedSubscribeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LookedSubscribeCardView lookedSubscribeCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lookedSubscribeCardView = lookedSubscribeCardView;
  }
}
