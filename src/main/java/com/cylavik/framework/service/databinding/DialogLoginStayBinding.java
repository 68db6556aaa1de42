/*
 * Typed access to the left and right button text views of the dialog_login_stay layout and two
 * bindable variables, a config and an onClickListener, both typed Object. The subclass maps the
 * views in through the constructor and implements the setters; the getters return the stored
 * fields. All inflate and bind overloads go through ViewDataBinding with
 * R.layout.dialog_login_stay and the default component when none is given.
 */
package com.cylavik.framework.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.service.R;

/**
 * Binding for R.layout.dialog_login_stay; DialogLoginStayBindingImpl fills the views and variables.
 */
public abstract class DialogLoginStayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView leftButton;

  @NonNull
  public final android.widget.TextView rightButton;

  @Bindable
  protected Object mConfig;

  /**
   * Bound under BR.onClickListener, not BR.clickListener as in the other dialog bindings.
   */
  @Bindable
  protected Object mOnClickListener;

  /**
   * leftButton and rightButton arrive in the positional order the subclass reads them from its
   * bindings array, slots 1 and 2.
   */
  protected DialogLoginStayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView leftButton,
      android.widget.TextView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public abstract void setConfig(@Nullable Object config);

  @Nullable
  public Object getConfig() {
    return mConfig;
  }

  public abstract void setOnClickListener(@Nullable Object onClickListener);

  @Nullable
  public Object getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static DialogLoginStayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginStayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginStayBinding>inflateInternal(inflater, R.layout.dialog_login_stay, root, attachToRoot,
        component);
  }

  /**
   * Inflates without a parent, so the root is returned unattached.
   */
  @NonNull
  public static DialogLoginStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoginStayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginStayBinding>inflateInternal(inflater, R.layout.dialog_login_stay, null, false,
        component);
  }

  public static DialogLoginStayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from dialog_login_stay; the result is cast to this type.
   */
  public static DialogLoginStayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoginStayBinding) bind(component, view, R.layout.dialog_login_stay);
  }
}
