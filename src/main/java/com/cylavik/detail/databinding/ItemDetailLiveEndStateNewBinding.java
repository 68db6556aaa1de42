package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for the detail page's live entry after the live has ended; the layout has no bound views besides its root.
 */
public abstract class ItemDetailLiveEndStateNewBinding extends ViewDataBinding {

  protected ItemDetailLiveEndStateNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
