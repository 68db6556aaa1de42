/*
 * Declares the typed handle for the log info panel. The constructor stores the thirteen views that
 * the subclass pulls out of the inflated layout. The static inflate and bind methods create or
 * attach a binding through the data binding library's default component unless a component is
 * passed. The filter text is kept in a field that only the subclass's setter writes.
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
 * Binding for R.layout.toolkit_terminal_view_log_info; ToolkitTerminalViewLogInfoBindingImpl fills the views.
 */
public abstract class ToolkitTerminalViewLogInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView logList;

  @NonNull
  public final android.widget.CheckBox cbFilterEnable;

  @NonNull
  public final android.view.View logFilterClear;

  @NonNull
  public final android.widget.TextView logFilter;

  @NonNull
  public final android.view.View ivFilterClear;

  @NonNull
  public final android.view.View btnHistory;

  @NonNull
  public final android.view.View levelSelector;

  @NonNull
  public final android.view.View tagSelector;

  @NonNull
  public final android.view.View btnBottom;

  @NonNull
  public final android.view.View btnExport;

  @NonNull
  public final android.view.View btnClean;

  @NonNull
  public final android.widget.TextView tvTagFilter;

  @NonNull
  public final android.widget.TextView tvLevel;

  /**
   * The current filter or search text; the layout shows it through the filter field itself.
   */
  @Nullable
  protected String mFilterText;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. Each view parameter is stored unchanged in the field of the same name.
   */
  protected ToolkitTerminalViewLogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView logList,
      android.widget.CheckBox cbFilterEnable,
      android.view.View logFilterClear,
      android.widget.TextView logFilter,
      android.view.View ivFilterClear,
      android.view.View btnHistory,
      android.view.View levelSelector,
      android.view.View tagSelector,
      android.view.View btnBottom,
      android.view.View btnExport,
      android.view.View btnClean,
      android.widget.TextView tvTagFilter,
      android.widget.TextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logList = logList;
    this.cbFilterEnable = cbFilterEnable;
    this.logFilterClear = logFilterClear;
    this.logFilter = logFilter;
    this.ivFilterClear = ivFilterClear;
    this.btnHistory = btnHistory;
    this.levelSelector = levelSelector;
    this.tagSelector = tagSelector;
    this.btnBottom = btnBottom;
    this.btnExport = btnExport;
    this.btnClean = btnClean;
    this.tvTagFilter = tvTagFilter;
    this.tvLevel = tvLevel;
  }

  public abstract void setFilterText(@Nullable String filterText);

  @Nullable
  public String getFilterText() {
    // Returns whatever setFilterText last stored, or null before any call.
    return mFilterText;
  }

  @NonNull
  public static ToolkitTerminalViewLogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component; with attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitTerminalViewLogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the library's mapper
    // created for it, cast to this type.
    return ViewDataBinding.<ToolkitTerminalViewLogInfoBinding>inflateInternal(inflater, R.layout.toolkit_terminal_view_log_info, root, attachToRoot, component);
  }

  @NonNull
  public static ToolkitTerminalViewLogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view gets no layout parameters from one and stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitTerminalViewLogInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolkitTerminalViewLogInfoBinding>inflateInternal(inflater, R.layout.toolkit_terminal_view_log_info, null, false, component);
  }

  public static ToolkitTerminalViewLogInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolkitTerminalViewLogInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated toolkit_terminal_view_log_info, since the result is
    // cast to this type; bind creates the binding for an existing view tree instead of inflating a
    // new one.
    return (ToolkitTerminalViewLogInfoBinding) bind(component, view, R.layout.toolkit_terminal_view_log_info);
  }
}
