/*
 * Declares the typed holder for the debug router screen. It exposes the open button, the URL text
 * field and the nested title binding, and keeps a bindable click listener that a concrete subclass
 * stores and applies through setOnClickListener. The views come in through the constructor already
 * resolved from the layout.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MpActivityDebugRouterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpen;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final MpDebugPageTitleLayoutBinding title;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Passes the binding component, root and observed-field count straight to the base binding
   * before keeping the three views.
   */
  protected MpActivityDebugRouterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOpen, EditText etUrl, MpDebugPageTitleLayoutBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.etUrl = etUrl;
    this.title = title;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

}
