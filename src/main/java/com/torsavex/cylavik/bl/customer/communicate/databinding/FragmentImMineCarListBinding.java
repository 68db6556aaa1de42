/*
 * Holds the handles for the mine-car list fragment layout: a RecyclerView and a nested binding for
 * the included no-data layout, plus slots for a click listener and two untyped show values.
 * Callers obtain it from inflate or bind, which route the layout id through ViewDataBinding so
 * that the Impl is constructed with the views already looked up. The nested binding is registered
 * as contained during construction, which ties its rebinds to this one.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Binding for R.layout.fragment_im_mine_car_list; FragmentImMineCarListBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class FragmentImMineCarListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutImMineCarListNoDataBinding layoutEmptyData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Nullable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Typed as Object, so the setter accepts any value, including null.
   */
  @Nullable
  protected Object mShowEmpty;

  @Nullable
  protected Object mShowLogin;

  protected FragmentImMineCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutImMineCarListNoDataBinding layoutEmptyData,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmptyData = layoutEmptyData;
    // Registers the include as a child of this binding, so its rebind requests are routed through
    // this binding rather than scheduled on their own.
    setContainedBinding(this.layoutEmptyData);
    this.recyclerView = recyclerView;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  public abstract void setShowEmpty(@Nullable Object showEmpty);

  public abstract void setShowLogin(@Nullable Object showLogin);

  @NonNull
  public static FragmentImMineCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImMineCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImMineCarListBinding>inflateInternal(inflater, R.layout.fragment_im_mine_car_list, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentImMineCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller adds the root to its container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImMineCarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImMineCarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentImMineCarListBinding) bind(component, view, R.layout.fragment_im_mine_car_list);
  }
}
