package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for the detail page's live entry while the live is playing; the layout has no bound views besides its root.
 */
public abstract class ItemDetailLivePlayingStateNewBinding extends ViewDataBinding {

  protected ItemDetailLivePlayingStateNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
