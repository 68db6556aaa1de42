/*
 * Holds the views of the fragment_ab_test layout, a RecyclerView and a SideBar, as final public
 * fields, and builds an instance by inflating that layout through ViewDataBinding. AbTestFragment
 * calls inflate and uses the binding's root as its container view.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bls.common.ui.SideBar;
import com.torsavex.cylavik.tools.developer.R;

public abstract class FragmentAbTestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  protected FragmentAbTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SideBar sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
  }

  @NonNull
  public static FragmentAbTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAbTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must add the returned
    // root to a view hierarchy itself.
    return ViewDataBinding.<FragmentAbTestBinding>inflateInternal(inflater, R.layout.fragment_ab_test, null, false, component);
  }
}
