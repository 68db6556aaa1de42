/*
 * Declares typed handles for a screen made of a recycler view and an included title layout, plus a
 * bindable click listener. The constructor passes root and counts to ViewDataBinding and keeps
 * both views in final fields.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final DebugPageTitleLayoutBinding title;

  /**
   * Protected so the subclass can hold it; it is assigned only through the abstract setter below.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, DebugPageTitleLayoutBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.title = title;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
