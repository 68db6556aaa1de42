/*
 * Gives typed access to the car progress layout: two recycler views, a linear layout and an arrow
 * image, each fixed at construction and never reassigned. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.rtc_car_progress_view. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The object returned is the
 * subclass the library builds for that layout, such as RtcCarProgressViewBindingImpl.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * Binding for the check-car progress view: main steps, the child steps box and its arrow.
 */
public abstract class RtcCarProgressViewBinding extends ViewDataBinding {

  /**
   * Public final view references, assigned once by the constructor from the slots the subclass
   * maps.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout carStatusLl;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewCarStatus;

  @NonNull
  public final android.widget.ImageView arrow;

  protected RtcCarProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.LinearLayout carStatusLl,
      androidx.recyclerview.widget.RecyclerView recyclerViewCarStatus,
      android.widget.ImageView arrow) {
    // The local field count sets how many observable slots the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.carStatusLl = carStatusLl;
    this.recyclerViewCarStatus = recyclerViewCarStatus;
    this.arrow = arrow;
  }

  @NonNull
  public static RtcCarProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, so one set through
    // DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcCarProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params; a null root gives a detached view.
    return ViewDataBinding.<RtcCarProgressViewBinding>inflateInternal(inflater, R.layout.rtc_car_progress_view, root, attachToRoot, component);
  }

  @NonNull
  public static RtcCarProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RtcCarProgressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view with no layout params from a
    // parent.
    return ViewDataBinding.<RtcCarProgressViewBinding>inflateInternal(inflater, R.layout.rtc_car_progress_view, null, false, component);
  }

  public static RtcCarProgressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RtcCarProgressViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of rtc_car_progress_view inflated with data binding; the result is
    // cast to this type.
    return (RtcCarProgressViewBinding)bind(component, view, R.layout.rtc_car_progress_view);
  }
}
