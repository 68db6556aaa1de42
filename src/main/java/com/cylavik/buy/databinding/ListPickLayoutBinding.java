/*
 * Abstract binding for a pick list layout that exposes a LinearLayout and a RecyclerView, and
 * holds one bindable ListPickModel. The concrete subclass implements setPickModel, while
 * getPickModel returns the stored field. Static inflate overloads create list_pick_layout with a
 * chosen or default component, attached, detached or with no parent. bind wraps a view that is
 * already inflated.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

/**
 * Binding for R.layout.list_pick_layout; ListPickLayoutBindingImpl fills the views and variables.
 */
public abstract class ListPickLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout ll;

  /**
   * Exposed so callers can configure it; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Stays null until a model is set through the subclass.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.ListPickModel mPickModel;

  /**
   * The two views are positional and arrive from the subclass in this order.
   */
  protected ListPickLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout ll,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract: storage and rebinding are left to the concrete subclass.
   */
  public abstract void setPickModel(@Nullable com.torsavex.cylavik.bls.common.model.ListPickModel pickModel);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.ListPickModel getPickModel() {
    return mPickModel;
  }

  @NonNull
  public static ListPickLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListPickLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ListPickLayoutBinding>inflateInternal(inflater, R.layout.list_pick_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ListPickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListPickLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the result.
    return ViewDataBinding.<ListPickLayoutBinding>inflateInternal(inflater, R.layout.list_pick_layout, null, false,
        component);
  }

  public static ListPickLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListPickLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is a ListPickLayoutBinding only for a view inflated from list_pick_layout.
    return (ListPickLayoutBinding) bind(component, view, R.layout.list_pick_layout);
  }
}
