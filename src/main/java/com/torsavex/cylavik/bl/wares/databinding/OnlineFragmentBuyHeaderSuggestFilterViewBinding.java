/*
 * Gives typed access to a header layout made of a root LinearLayout and the suggest filter view it
 * contains; both arrive already located through the protected constructor.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.view.OnlineCarListSuggestFilterView;

public abstract class OnlineFragmentBuyHeaderSuggestFilterViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final OnlineCarListSuggestFilterView suggestFilterView;

  protected OnlineFragmentBuyHeaderSuggestFilterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout,
      OnlineCarListSuggestFilterView suggestFilterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.suggestFilterView = suggestFilterView;
  }
}
