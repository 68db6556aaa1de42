/*
 * Abstract binding for the sample-select list item layout. It exposes a RecyclerView and a content
 * view as fields, and holds two bindable values: contentMsg and position. The inflate and bind
 * overloads create or wrap the layout through ViewDataBinding, using the default component when
 * none is given. Both setters are abstract. The implementation stores each value, marks it dirty
 * and schedules a rebind, while the getters read the protected fields directly.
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
 * Binding for R.layout.toolkit_terminal_item_sample_select; ToolkitTerminalItemSampleSelectBindingImpl fills the views.
 */
public abstract class ToolkitTerminalItemSampleSelectBinding extends ViewDataBinding {
  /**
   * Null until setContentMsg runs. getContentMsg returns it unchanged.
   */
  @Bindable
  protected String mContentMsg;

  /**
   * Starts at 0. setVariable turns a null Integer into 0 through safeUnbox, so 0 can mean unset.
   */
  @Bindable
  protected int mPosition;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.view.View clContent;

  /**
   * The two view arguments correspond to slots 1 and 2 of the implementation's bindings array.
   */
  protected ToolkitTerminalItemSampleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvList,
      android.view.View clContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.clContent = clContent;
  }

  @NonNull
  public static ToolkitTerminalItemSampleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitTerminalItemSampleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ToolkitTerminalItemSampleSelectBinding>inflateInternal(inflater, R.layout.toolkit_terminal_item_sample_select, root, attachToRoot, component);
  }

  @NonNull
  public static ToolkitTerminalItemSampleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitTerminalItemSampleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the item view comes back unattached, as list adapters usually
    // need.
    return ViewDataBinding.<ToolkitTerminalItemSampleSelectBinding>inflateInternal(inflater, R.layout.toolkit_terminal_item_sample_select, null, false, component);
  }

  public static ToolkitTerminalItemSampleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolkitTerminalItemSampleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from toolkit_terminal_item_sample_select.
    return (ToolkitTerminalItemSampleSelectBinding) bind(component, view, R.layout.toolkit_terminal_item_sample_select);
  }

  /**
   * The implementation also requests a rebind, which is what moves the value into the item's
   * TextView.
   */
  public abstract void setContentMsg(@Nullable String contentMsg);

  @Nullable
  public String getContentMsg() {
    return mContentMsg;
  }

  /**
   * Takes a primitive, so callers cannot pass null here.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }
}
