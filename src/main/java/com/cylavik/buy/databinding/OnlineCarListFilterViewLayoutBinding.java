/*
 * Declares the handles of a filter container layout: a nested filter bar binding, registered as
 * contained so its rebind requests go through this binding, and a top line view.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OnlineCarListFilterViewLayoutBinding extends ViewDataBinding {
  public final OnlineLayoutFilterBarBinding filterBar;

  public final View topLine;

  protected OnlineCarListFilterViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OnlineLayoutFilterBarBinding filterBar, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterBar = filterBar;
    setContainedBinding(this.filterBar);
    this.topLine = topLine;
  }

}
