/*
 * Wraps R.layout.flutter_subpage_gesture_page and exposes its one view with an id, an
 * AdvancedGestureContainer, as flutterContainer. Instances come only from the static inflate and
 * bind methods, which pass this layout id to ViewDataBinding. The overloads without a component
 * argument use DataBindingUtil's default one, which is null unless the app has set one.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.flutter_subpage_gesture_page; FlutterSubpageGesturePageBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class FlutterSubpageGesturePageBinding extends ViewDataBinding {
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.AdvancedGestureContainer flutterContainer;

  /**
   * _localFieldCount is forwarded to the base, where it sizes the observer table; the container is
   * stored as received.
   */
  protected FlutterSubpageGesturePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.bls.common.ui.AdvancedGestureContainer flutterContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flutterContainer = flutterContainer;
  }

  @NonNull
  public static FlutterSubpageGesturePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlutterSubpageGesturePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlutterSubpageGesturePageBinding>inflateInternal(inflater, R.layout.flutter_subpage_gesture_page, root, attachToRoot,
        component);
  }

  @NonNull
  public static FlutterSubpageGesturePageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FlutterSubpageGesturePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FlutterSubpageGesturePageBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for this layout id to this type.
    return (FlutterSubpageGesturePageBinding) bind(component, view, R.layout.flutter_subpage_gesture_page);
  }
}
