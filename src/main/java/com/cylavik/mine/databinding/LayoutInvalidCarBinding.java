/*
 * Gives typed access to the invalid-car layout: its root linear layout, a source text view and two
 * string variables, source and hint. Unlike the other bindings in this package, its factories take
 * a DataBindingComponent and inflate through DataBindingUtil.inflate. It also uses the
 * support-library annotations instead of the androidx ones.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.cylavik.mine.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;

/**
 * Binding for R.layout.layout_invalid_car; LayoutInvalidCarBindingImpl fills the views and variables.
 */
public abstract class LayoutInvalidCarBinding extends ViewDataBinding {
  /**
   * Root linear layout of the inflated layout, passed in by the subclass.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView sourceTextView;

  /**
   * Source string last passed to setSource; null until set.
   */
  @Bindable
  protected java.lang.String mSource;

  /**
   * Hint string last passed to setHint, kept next to the source and set separately from it.
   */
  @Bindable
  protected java.lang.String mHint;

  /**
   * Stores the two views handed over by the subclass; _localFieldCount is the number of
   * observables the subclass watches.
   */
  protected LayoutInvalidCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView sourceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.sourceTextView = sourceTextView;
  }

  public abstract void setSource(@Nullable java.lang.String source);

  @Nullable
  public java.lang.String getSource() {
    return mSource;
  }

  public abstract void setHint(@Nullable java.lang.String hint);

  @Nullable
  public java.lang.String getHint() {
    return mHint;
  }

  @NonNull
  public static LayoutInvalidCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutInvalidCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Goes through DataBindingUtil.inflate with an explicit DataBindingComponent, so a custom
    // component's adapters can apply during inflation.
    return DataBindingUtil.<LayoutInvalidCarBinding>inflate(inflater, R.layout.layout_invalid_car, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutInvalidCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutInvalidCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and false: the view comes back detached and without parent layout parameters.
    return DataBindingUtil.<LayoutInvalidCarBinding>inflate(inflater, R.layout.layout_invalid_car, null, false, component);
  }

  @NonNull
  public static LayoutInvalidCarBinding bind(@NonNull View view) {
    // Uses the default component; the result is marked non-null here, unlike the bind methods of
    // the other bindings.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutInvalidCarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from layout_invalid_car with the given component.
    return (LayoutInvalidCarBinding) bind(component, view, R.layout.layout_invalid_car);
  }
}
