/*
 * Declares the binding type for the car order fragment layout. The layout includes two child
 * layouts, one for new orders and one for old orders, and the binding holds a single Boolean
 * variable. Both include bindings are registered as contained in the constructor. The factories
 * inflate or bind R.layout.fragment_car_new_order through the default component or a given one.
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
 * Binding for R.layout.fragment_car_new_order; FragmentCarNewOrderBindingImpl fills the views and variables.
 */
public abstract class FragmentCarNewOrderBinding extends ViewDataBinding {
  /**
   * These fields are child bindings, not views. Each one's rebinds are routed through this binding
   * once setContainedBinding has run.
   */
  @NonNull
  public final com.cylavik.mine.databinding.LayoutMineCarNewOrderBinding newOrderLayout;

  @NonNull
  public final com.cylavik.mine.databinding.LayoutMineCarOldOrderBinding oldOrderLayout;

  /**
   * Boxed Boolean that is null until setShowNewOrder runs, so unboxing it directly can throw
   * NullPointerException.
   */
  @Bindable
  protected Boolean mShowNewOrder;

  protected FragmentCarNewOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cylavik.mine.databinding.LayoutMineCarNewOrderBinding newOrderLayout,
      com.cylavik.mine.databinding.LayoutMineCarOldOrderBinding oldOrderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newOrderLayout = newOrderLayout;
    // Each include is linked right after it is stored, so both children report to this binding
    // before any setter can run.
    setContainedBinding(this.newOrderLayout);
    this.oldOrderLayout = oldOrderLayout;
    setContainedBinding(this.oldOrderLayout);
  }

  public abstract void setShowNewOrder(@Nullable Boolean showNewOrder);

  @Nullable
  public Boolean getShowNewOrder() {
    return mShowNewOrder;
  }

  @NonNull
      public static FragmentCarNewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // This overload uses the default component and mirrors the parent and attachment arguments
        // of LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static FragmentCarNewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCarNewOrderBinding>inflateInternal(inflater, R.layout.fragment_car_new_order, root, attachToRoot,
            component);
      }

      @NonNull
      public static FragmentCarNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static FragmentCarNewOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root is detached and its XML layout parameters are not
        // applied yet.
        return ViewDataBinding.<FragmentCarNewOrderBinding>inflateInternal(inflater, R.layout.fragment_car_new_order, null, false,
            component);
      }

      public static FragmentCarNewOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static FragmentCarNewOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCarNewOrderBinding) bind(component, view, R.layout.fragment_car_new_order);
      }
    }
