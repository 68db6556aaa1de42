/*
 * Gives typed access to the mine_module_title_layout layout and holds its one bindable value, the
 * title string, while leaving the setter to the implementing subclass. Each inflate overload
 * funnels into the four-argument one, which hands the layout id to
 * ViewDataBinding.inflateInternal. Both bind overloads end in ViewDataBinding.bind with that same
 * id.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.uc.R;

/**
 * Binding for R.layout.mine_module_title_layout; MineModuleTitleLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class MineModuleTitleLayoutBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setTitle and read back by getTitle; it stays null until a title is
   * set.
   */
  @Bindable
  protected String mTitle;

  /**
   * The implementing subclass passes 0 for _localFieldCount, because the layout observes no
   * fields.
   */
  protected MineModuleTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the last value stored, or null if setTitle has not been called.
    return mTitle;
  }

  @NonNull
  public static MineModuleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineModuleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineModuleTitleLayoutBinding>inflateInternal(inflater, R.layout.mine_module_title_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineModuleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, LayoutInflater ignores the root layout parameters
    // from the XML, and the view comes back unattached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineModuleTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineModuleTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from mine_module_title_layout, since
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (MineModuleTitleLayoutBinding) bind(component, view, R.layout.mine_module_title_layout);
  }
}
