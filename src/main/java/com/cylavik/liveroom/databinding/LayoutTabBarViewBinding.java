/*
 * Holds the three views of the tab bar layout, a title container, its title list and a divider. It
 * declares no bindable variables, and the subclass supplies the views once through the
 * constructor.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutTabBarViewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull public final LinearLayout titleContainer;
  @NonNull public final RecyclerView titleRecyclerView;


  /**
   * Takes the divider first, then the container and the list; subclasses must match this order.
   */
  protected LayoutTabBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout titleContainer, RecyclerView titleRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleContainer = titleContainer;
    this.titleRecyclerView = titleRecyclerView;
  }
}
