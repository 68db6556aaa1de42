/*
 * Declares the binding for mine_keyfunc_item_layout. It exposes three views from the layout as
 * public final fields, a content view, a RecyclerView and a bubble view, which a subclass resolves
 * and passes to the constructor. No variables are declared. The static inflate and bind overloads
 * reach the layout through ViewDataBinding, with the default component filling in when none is
 * given.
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
 * Binding for R.layout.mine_keyfunc_item_layout; MineKeyfuncItemLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class MineKeyfuncItemLayoutBinding extends ViewDataBinding {
  /**
   * The field is typed only as View, so a caller that needs container behaviour must cast it.
   */
  @NonNull
  public final android.view.View llContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View bubbleView;

  protected MineKeyfuncItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View llContent,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View bubbleView) {
    // The super call must come first, and the three final fields are then fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.bubbleView = bubbleView;
  }

  @NonNull
  public static MineKeyfuncItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is resolved at call time and passed to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineKeyfuncItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineKeyfuncItemLayoutBinding>inflateInternal(inflater, R.layout.mine_keyfunc_item_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineKeyfuncItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that belongs to no parent, and the caller is responsible for attaching it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineKeyfuncItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineKeyfuncItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of this item layout, since the lookup is keyed on its
    // id.
    return (MineKeyfuncItemLayoutBinding) bind(component, view, R.layout.mine_keyfunc_item_layout);
  }
}
