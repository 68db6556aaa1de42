/*
 * Abstract binding for the tag-select group item layout. It exposes a FrameLayout container as
 * flowChild and holds a bindable group name. The inflate and bind overloads create or wrap
 * R.layout.toolkit_terminal_item_tag_select_group through ViewDataBinding, using the default
 * component when none is given. setGroupName is abstract: the implementation stores the name,
 * marks it dirty and schedules a rebind that writes it into a TextView. getGroupName reads the
 * field directly.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

/**
 * Binding for R.layout.toolkit_terminal_item_tag_select_group; ToolkitTerminalItemTagSelectGroupBindingImpl fills the views.
 */
public abstract class ToolkitTerminalItemTagSelectGroupBinding extends ViewDataBinding {
  /**
   * Null until setGroupName runs. getGroupName returns it unchanged.
   */
  @Bindable
  protected String mGroupName;

  @NonNull
  public final android.widget.FrameLayout flowChild;

  /**
   * flowChild is slot 1 of the implementation's bindings array.
   */
  protected ToolkitTerminalItemTagSelectGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flowChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowChild = flowChild;
  }

  @NonNull
  public static ToolkitTerminalItemTagSelectGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitTerminalItemTagSelectGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ToolkitTerminalItemTagSelectGroupBinding>inflateInternal(inflater, R.layout.toolkit_terminal_item_tag_select_group, root, attachToRoot, component);
  }

  @NonNull
  public static ToolkitTerminalItemTagSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitTerminalItemTagSelectGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the group view comes back unattached.
    return ViewDataBinding.<ToolkitTerminalItemTagSelectGroupBinding>inflateInternal(inflater, R.layout.toolkit_terminal_item_tag_select_group, null, false, component);
  }

  public static ToolkitTerminalItemTagSelectGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolkitTerminalItemTagSelectGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a toolkit_terminal_item_tag_select_group inflation.
    return (ToolkitTerminalItemTagSelectGroupBinding) bind(component, view, R.layout.toolkit_terminal_item_tag_select_group);
  }

  /**
   * Implementations must schedule a rebind, since nothing else moves the name into the view.
   */
  public abstract void setGroupName(@Nullable String groupName);

  @Nullable
  public String getGroupName() {
    return mGroupName;
  }
}
