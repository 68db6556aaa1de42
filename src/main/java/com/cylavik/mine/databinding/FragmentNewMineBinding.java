/*
 * Gives typed access to the fragment_new_mine layout. Every static inflate and bind method ends in
 * ViewDataBinding with this layout id and a binding component, and DataBindingUtil supplies the
 * default component when the caller passes none. The layout has no named views or variables, so
 * the class adds only these factories to ViewDataBinding.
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
 * Binding for R.layout.fragment_new_mine; FragmentNewMineBindingImpl fills the views and variables.
 */
public abstract class FragmentNewMineBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentNewMineBindingImpl passes 0.
   */
  protected FragmentNewMineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater.inflate, the new root is added to root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewMineBinding>inflateInternal(inflater, R.layout.fragment_new_mine, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentNewMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewMineBinding>inflateInternal(inflater, R.layout.fragment_new_mine, null, false,
        component);
  }

  public static FragmentNewMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a fragment_new_mine hierarchy; the result of the base bind is cast to
   * this type.
   */
  public static FragmentNewMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewMineBinding) bind(component, view, R.layout.fragment_new_mine);
  }
}
