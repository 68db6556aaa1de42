/*
 * Declares the toast layout's binding: one TextView handle and a bindable message String. The
 * subclass supplies setToastMsg, which stores the message and rebinds the view. The static inflate
 * methods return the binding built for the layout resource.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

public abstract class ToolkitTerminalViewToastBinding extends ViewDataBinding {
  /**
   * Holds the message last passed to setToastMsg; the subclass reads it in its binding pass.
   */
  @Bindable
  protected String mToastMsg;

  @NonNull
  public final TextView terminalHint;

  protected ToolkitTerminalViewToastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView terminalHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.terminalHint = terminalHint;
  }

  /**
   * Implementations store the value and schedule the view update.
   */
  public abstract void setToastMsg(@Nullable String toastMsg);

  @NonNull
  public static ToolkitTerminalViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolkitTerminalViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates toolkit_terminal_view_toast through inflateInternal with the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolkit_terminal_view_toast, root, attachToRoot, component);
  }
}
