/*
 * Abstract binding for the tag-select item layout. It exposes a single name TextView as tvName and
 * binds no variables. The inflate overloads inflate R.layout.toolkit_terminal_item_tag_select_item
 * through ViewDataBinding.inflateInternal, filling in the default component when none is passed.
 * The bind overloads wrap a view that was already inflated from that layout.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

/**
 * Binding for R.layout.toolkit_terminal_item_tag_select_item; ToolkitTerminalItemTagSelectItemBindingImpl fills the views.
 */
public abstract class ToolkitTerminalItemTagSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  /**
   * tvName is handed in by the subclass after view lookup and never reassigned.
   */
  protected ToolkitTerminalItemTagSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ToolkitTerminalItemTagSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component. With attachToRoot true, the item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitTerminalItemTagSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ToolkitTerminalItemTagSelectItemBinding>inflateInternal(inflater, R.layout.toolkit_terminal_item_tag_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static ToolkitTerminalItemTagSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitTerminalItemTagSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and returns the item unattached.
    return ViewDataBinding.<ToolkitTerminalItemTagSelectItemBinding>inflateInternal(inflater, R.layout.toolkit_terminal_item_tag_select_item, null, false, component);
  }

  public static ToolkitTerminalItemTagSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolkitTerminalItemTagSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from toolkit_terminal_item_tag_select_item; this call inflates
    // nothing.
    return (ToolkitTerminalItemTagSelectItemBinding) bind(component, view, R.layout.toolkit_terminal_item_tag_select_item);
  }
}
