/*
 * Abstract data-binding class for a layout with three frame views (top, content and bottom) that
 * the generated subclass fills in. The constructor hands the binding component, root and local
 * field count to ViewDataBinding and stores the frames.
 */
package com.torsavex.cylavik.android.hybrid.rn.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReactNativeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  protected ActivityReactNativeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout topFrame, FrameLayout contentFrame,
      FrameLayout bottomFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topFrame = topFrame;
    this.contentFrame = contentFrame;
    this.bottomFrame = bottomFrame;
  }
}
