/*
 * Declares a binding base that stores a FrameLayout content container and a SuperTitleBar passed
 * in by its subclass; it has no bindable variables and no setters.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;

public abstract class DialogListGuideBuycarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final SuperTitleBar superTitle;

  protected DialogListGuideBuycarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, SuperTitleBar superTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.superTitle = superTitle;
  }
}
