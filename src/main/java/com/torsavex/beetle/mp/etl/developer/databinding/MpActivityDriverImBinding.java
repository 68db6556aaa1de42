/*
 * Declares the typed holder for the driver IM screen, exposing its RecyclerView and the nested
 * title binding and keeping a bindable click listener that subclasses set through
 * setOnClickListener.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MpActivityDriverImBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MpDebugPageTitleLayoutBinding title;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives views already resolved from the layout and hands the observed-field count to the base
   * binding unchanged.
   */
  protected MpActivityDriverImBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MpDebugPageTitleLayoutBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

}
