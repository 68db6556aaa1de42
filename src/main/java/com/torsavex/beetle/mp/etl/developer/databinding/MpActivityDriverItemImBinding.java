/*
 * Declares the holder for one driver IM list row, with bindable content and extra strings and a
 * click listener, and requires subclasses to implement setContent and setExtra.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MpActivityDriverItemImBinding extends ViewDataBinding {
  @Bindable
  protected String mContent;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected String mExtra;

  /**
   * A row exposes no views as fields, so only the base binding arguments are passed up.
   */
  protected MpActivityDriverItemImBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setExtra(@Nullable String extra);

  public abstract void setContent(@Nullable String content);

}
