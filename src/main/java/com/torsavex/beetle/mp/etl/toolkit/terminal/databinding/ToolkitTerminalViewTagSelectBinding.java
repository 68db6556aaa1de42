/*
 * Gives typed access to the nine views of the tag selection layout: a ConstraintLayout, a
 * RecyclerView, a SideBar, an EditText, an ImageView, a LinearLayout and three TextViews. The
 * subclass resolves each view from the inflated tree and passes it to the constructor, which only
 * stores it in a public final field. The static inflate methods choose the layout resource and
 * return the binding built for it.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;
import com.torsavex.beetle.mp.etl.toolkit.terminal.widget.SideBar;

public abstract class ToolkitTerminalViewTagSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvList;

  /**
   * SideBar is the toolkit's own widget, so the subclass must cast its slot to this exact type.
   */
  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final EditText tagFilter;

  @NonNull
  public final ImageView tagFilterClear;

  @NonNull
  public final LinearLayout tagFilterLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDialog;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are ordered by field name, not by position in the layout. A caller must pass each
   * view in the matching place, or the subclass's casts put the wrong view in a field or fail.
   */
  protected ToolkitTerminalViewTagSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, RecyclerView rvList, SideBar sidebar,
      EditText tagFilter, ImageView tagFilterClear, LinearLayout tagFilterLayout, TextView tvAll,
      TextView tvDialog, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.rvList = rvList;
    this.sidebar = sidebar;
    this.tagFilter = tagFilter;
    this.tagFilterClear = tagFilterClear;
    this.tagFilterLayout = tagFilterLayout;
    this.tvAll = tvAll;
    this.tvDialog = tvDialog;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolkitTerminalViewTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolkitTerminalViewTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates toolkit_terminal_view_tag_select; root and attachToRoot decide whether the tree is
    // attached to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolkit_terminal_view_tag_select, root, attachToRoot, component);
  }
}
