/*
 * Gives callers typed ways to inflate the mine_finace_with_title_layout layout or to bind a view
 * that is already inflated. Each overload ends in one of two ViewDataBinding helpers, and the
 * shorter forms fill in the default binding component. The type declares no views and no
 * variables, so the object it returns serves as a handle on the root view and its rebind
 * lifecycle.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.uc.R;

/**
 * Binding for R.layout.mine_finace_with_title_layout; MineFinaceWithTitleLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class MineFinaceWithTitleLayoutBinding extends ViewDataBinding {
  /**
   * The count goes straight to ViewDataBinding, which uses it to size its tracking of observable
   * fields.
   */
  protected MineFinaceWithTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineFinaceWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFinaceWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineFinaceWithTitleLayoutBinding>inflateInternal(inflater, R.layout.mine_finace_with_title_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineFinaceWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root unattached, and the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineFinaceWithTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineFinaceWithTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this same layout, because bind is keyed on
    // the layout id.
    return (MineFinaceWithTitleLayoutBinding) bind(component, view, R.layout.mine_finace_with_title_layout);
  }
}
