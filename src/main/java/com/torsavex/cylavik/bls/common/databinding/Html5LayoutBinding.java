package com.torsavex.cylavik.bls.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class Html5LayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final FrameLayout subContainer;


  protected Html5LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, FrameLayout mainFragment, FrameLayout subContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.mainFragment = mainFragment;
    // Holds handles to a root LinearLayout and two FrameLayout containers. No values are bound, so
    // the subclass only locates these views, and anything placed in the containers is up to
    // calling code.
    this.subContainer = subContainer;
  }

}
