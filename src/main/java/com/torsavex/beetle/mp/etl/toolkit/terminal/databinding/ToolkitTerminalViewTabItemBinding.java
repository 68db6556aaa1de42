/*
 * Declares typed handles for the tab item layout: a FrameLayout container and a title TextView.
 * Both are set once in the constructor from views the subclass pulls out of the inflated tree.
 * Callers inflate through the static methods, which pass the layout resource to inflateInternal
 * and return the binding for it.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

public abstract class ToolkitTerminalViewTabItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView tvTitle;

  protected ToolkitTerminalViewTabItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolkitTerminalViewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so both inflate routes end in the same
    // inflateInternal call with the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolkitTerminalViewTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's component is passed through unchanged, and root and attachToRoot decide where
    // the inflated tree is placed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolkit_terminal_view_tab_item, root, attachToRoot, component);
  }
}
