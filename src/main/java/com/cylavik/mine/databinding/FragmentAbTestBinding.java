/*
 * Abstract binding for the fragment_ab_test layout, exposing a RecyclerView and two side-bar views
 * of different classes as public final fields, with no variables. The subclass constructor assigns
 * the fields once. The static inflate and bind overloads resolve this layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.fragment_ab_test; FragmentAbTestBindingImpl fills the views and variables.
 */
public abstract class FragmentAbTestBinding extends ViewDataBinding {
  /**
   * Final reference set once by the constructor; callers attach an adapter and layout manager to
   * it themselves.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * sideBar and sidebar differ only in letter case and have different types, taken from the
   * separate ids side_bar and sidebar.
   */
  @NonNull
  public final com.oblalor.android.view.SideBar sideBar;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.SideBar sidebar;

  protected FragmentAbTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.oblalor.android.view.SideBar sideBar,
      com.torsavex.cylavik.bls.common.ui.SideBar sidebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    // All three fields are set before the subclass constructor runs its own steps.
    this.sidebar = sidebar;
  }

  @NonNull
  public static FragmentAbTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAbTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<FragmentAbTestBinding>inflateInternal(inflater, R.layout.fragment_ab_test, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentAbTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAbTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached.
    return ViewDataBinding.<FragmentAbTestBinding>inflateInternal(inflater, R.layout.fragment_ab_test, null, false,
        component);
  }

  public static FragmentAbTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAbTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout id.
    return (FragmentAbTestBinding) bind(component, view, R.layout.fragment_ab_test);
  }
}
