/*
 * Abstract data-binding base for a layout whose root is a LinearLayout. It keeps that view and a
 * bindable click listener, which LayoutLiveGuideGestureBindingImpl sets and forwards when the
 * layout is clicked.
 */
package com.cylavik.liveroom.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

public abstract class LayoutLiveGuideGestureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout guideLayout;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected LayoutLiveGuideGestureBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout guideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLayout = guideLayout;
  }
}
