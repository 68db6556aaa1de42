/*
 * Holds typed handles to the track screen's four views: a DropDownMenu, an EditText, a clear
 * ImageView and a TextView. The subclass resolves them from the inflated tree and passes them to
 * the constructor, which only stores them. Callers get an instance through the static inflate
 * methods, which name the layout resource and delegate to inflateInternal.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.growing.partner.view.DropDownMenu;
import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

public abstract class ToolkitTerminalViewTrackBinding extends ViewDataBinding {
  /**
   * DropDownMenu comes from a separate partner view package, so the subclass must cast its slot to
   * that exact class.
   */
  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters follow field-name order, and each must receive the view of the matching type.
   */
  protected ToolkitTerminalViewTrackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DropDownMenu dropDownMenu, EditText editText, ImageView ivClear,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownMenu = dropDownMenu;
    this.editText = editText;
    this.ivClear = ivClear;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ToolkitTerminalViewTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component and forwards to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolkitTerminalViewTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates toolkit_terminal_view_track; root and attachToRoot decide how the tree is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toolkit_terminal_view_track, root, attachToRoot, component);
  }
}
