/*
 * Declares the typed handle for the sample-select panel: the constructor stores its four views, a
 * title string is kept for a subclass's setTitle to fill, and inflate creates the binding from
 * toolkit_terminal_view_sample_select.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

/**
 * Typed access to the sample-select views and its title variable.
 */
public abstract class ToolkitTerminalViewSampleSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDeliver;

  @Bindable
  protected String mTitle;

  protected ToolkitTerminalViewSampleSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, RecyclerView rvList, TextView tvTitle,
      View vDeliver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.vDeliver = vDeliver;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ToolkitTerminalViewSampleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default component; if attachToRoot is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolkitTerminalViewSampleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding type is inferred from the return type, while the library's mapper decides which
    // binding class the layout gets.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolkit_terminal_view_sample_select, root, attachToRoot, component);
  }
}
