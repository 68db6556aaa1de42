/*
 * Gives typed access to the three views with ids in the fragment_vr_defects layout: a close view,
 * a photo view and a description text. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Overloads without a component use the
 * default binding component. bind wraps a view that is already inflated instead of creating one,
 * and the generated subclass supplies the views through the protected constructor.
 */
package com.cylavik.framework.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.service.R;

/**
 * Binding for R.layout.fragment_vr_defects; FragmentVrDefectsBindingImpl fills the views and variables.
 */
public abstract class FragmentVrDefectsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View ivClose;

  @NonNull
  public final com.torsavex.cylavik.bls.common.view.photodraweeview.PhotoDraweeView photoView;

  @NonNull
  public final android.widget.TextView tvDesc;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views are final,
   * so they stay fixed for the binding's lifetime.
   */
  protected FragmentVrDefectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ivClose,
      com.torsavex.cylavik.bls.common.view.photodraweeview.PhotoDraweeView photoView,
      android.widget.TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.photoView = photoView;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static FragmentVrDefectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVrDefectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVrDefectsBinding>inflateInternal(inflater, R.layout.fragment_vr_defects, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentVrDefectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVrDefectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentVrDefectsBinding>inflateInternal(inflater, R.layout.fragment_vr_defects, null, false,
        component);
  }

  public static FragmentVrDefectsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVrDefectsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for the view; the cast
    // holds only when the view is the root of fragment_vr_defects.
    return (FragmentVrDefectsBinding) bind(component, view, R.layout.fragment_vr_defects);
  }
}
