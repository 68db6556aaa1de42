/*
 * Exposes the views of grn_developer_activity_rn_debug as two final FrameLayout fields and offers
 * static inflate and bind factories that produce the binding. Every factory ends in a
 * ViewDataBinding call keyed by this layout's id. The overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and delegate. The fields are set once, by the protected
 * constructor that the concrete subclass calls with the views it found in the inflated tree.
 */
package com.torsavex.awesome.grn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.grn.R;

/**
 * Binding for R.layout.grn_developer_activity_rn_debug; GrnDeveloperActivityRnDebugBindingImpl fills the views.
 */
public abstract class GrnDeveloperActivityRnDebugBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout mainFragmentContent;

  @NonNull
  public final android.widget.FrameLayout subContainer;

  /**
   * _localFieldCount counts the observable fields a subclass watches; the shown subclass passes 0.
   */
  protected GrnDeveloperActivityRnDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout mainFragmentContent,
      android.widget.FrameLayout subContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFragmentContent = mainFragmentContent;
    this.subContainer = subContainer;
  }

  @NonNull
  public static GrnDeveloperActivityRnDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout params and the view
   * stays unattached.
   */
  @NonNull
  public static GrnDeveloperActivityRnDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GrnDeveloperActivityRnDebugBinding>inflateInternal(inflater, R.layout.grn_developer_activity_rn_debug, root, attachToRoot, component);
  }

  @NonNull
  public static GrnDeveloperActivityRnDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given parent layout params.
   */
  @NonNull
  public static GrnDeveloperActivityRnDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GrnDeveloperActivityRnDebugBinding>inflateInternal(inflater, R.layout.grn_developer_activity_rn_debug, null, false, component);
  }

  public static GrnDeveloperActivityRnDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from this layout, because the lookup is keyed by its id and
   * the result is cast to this type.
   */
  public static GrnDeveloperActivityRnDebugBinding bind(@NonNull View view, @Nullable Object component) {
    return (GrnDeveloperActivityRnDebugBinding) bind(component, view, R.layout.grn_developer_activity_rn_debug);
  }
}
