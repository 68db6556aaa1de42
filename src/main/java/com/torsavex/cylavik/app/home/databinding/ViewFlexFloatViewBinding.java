/*
 * Base binding for a layout whose root is a LiveFloatView holding a LinearLayout, with a bindable
 * click listener that the implementing class stores.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.home.view.LiveFloatView;

public abstract class ViewFlexFloatViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout liveFlexboxView;

  @NonNull
  public final LiveFloatView liveFloatViewChild;

  /**
   * Stored by the implementing class's setter when setVariable receives BR.onClickListener.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  protected ViewFlexFloatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout liveFlexboxView, LiveFloatView liveFloatViewChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveFlexboxView = liveFlexboxView;
    this.liveFloatViewChild = liveFloatViewChild;
  }
}
