/*
 * Abstract binding for a filter card layout, holding a corner frame, a divider view and the nested
 * binding of an included filter bar; a generated subclass supplies all three.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OnlineCarListFilterViewLayoutBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flTopCorner;

  @NonNull
  public final OnlineLayoutFilterBarBinding llTitle;

  @NonNull
  public final View viewDividerCorner;

  protected OnlineCarListFilterViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTopCorner, OnlineLayoutFilterBarBinding llTitle,
      View viewDividerCorner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTopCorner = flTopCorner;
    this.llTitle = llTitle;
    this.viewDividerCorner = viewDividerCorner;
  }
}
