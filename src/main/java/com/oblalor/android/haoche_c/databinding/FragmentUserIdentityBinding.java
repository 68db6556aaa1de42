/*
 * Exposes three TextViews of the user-identity layout and one untyped fragment variable.
 * ViewDataBinding creates the concrete subclass from inflate or bind, and that subclass receives
 * the three views through the protected constructor. setFragment is left abstract here for the
 * subclass to implement, and getFragment returns the stored field.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.fragment_user_identity; FragmentUserIdentityBindingImpl fills the views and variables.
 */
public abstract class FragmentUserIdentityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView buySellText;

  @NonNull
  public final android.widget.TextView buyText;

  @NonNull
  public final android.widget.TextView sellText;

  /**
   * Typed as Object, so any value can be stored and the layout gets no compile-time type check on
   * it; it starts as null.
   */
  @Bindable
  protected Object mFragment;

  protected FragmentUserIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView buySellText,
      android.widget.TextView buyText,
      android.widget.TextView sellText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buySellText = buySellText;
    this.buyText = buyText;
    this.sellText = sellText;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and whether a rebind is
   * requested.
   */
  public abstract void setFragment(@Nullable Object fragment);

  @Nullable
  public Object getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentUserIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and the chosen component to inflateInternal, which returns the binding
    // of this layout's concrete class.
    return ViewDataBinding.<FragmentUserIdentityBinding>inflateInternal(inflater, R.layout.fragment_user_identity, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentUserIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserIdentityBinding>inflateInternal(inflater, R.layout.fragment_user_identity, null, false,
        component);
  }

  public static FragmentUserIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from fragment_user_identity, and casts the result to this type.
    return (FragmentUserIdentityBinding) bind(component, view, R.layout.fragment_user_identity);
  }
}
