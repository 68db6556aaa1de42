/*
 * Holds two item bindings for car-source entries, a left one and a right one. Each is registered
 * as contained by this binding, so a child's rebind request is routed through this parent.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

public abstract class LayoutLiveFinishCarSourceBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final ItemCarSourceLayoutBinding carSourceLeft;

  @androidx.annotation.NonNull
  public final ItemCarSourceLayoutBinding carSourceRight;

  protected LayoutLiveFinishCarSourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemCarSourceLayoutBinding carSourceLeft,
      ItemCarSourceLayoutBinding carSourceRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carSourceLeft = carSourceLeft;
    setContainedBinding(this.carSourceLeft);
    this.carSourceRight = carSourceRight;
    setContainedBinding(this.carSourceRight);
  }
}
