/*
 * Declares the binding type for layout view_finance_tag_item, with a single bindable String desc
 * and static factories. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * All of them reach ViewDataBinding's bind or inflateInternal with this layout's id and cast the
 * result. ViewFinanceTagItemBindingImpl implements setDesc and applies the value to the views.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewFinanceTagItemBinding extends ViewDataBinding {
  /**
   * getDesc and the subclass's executeBindings read this value, and setDesc writes it before
   * requesting a rebind.
   */
  @Bindable
  protected String mDesc;

  protected ViewFinanceTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the shown implementation a null or empty desc hides the row on the next bind.
   */
  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  public static ViewFinanceTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFinanceTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being inflated from view_finance_tag_item, the layout id passed
    // along.
    return (ViewFinanceTagItemBinding)bind(component, view, R.layout.view_finance_tag_item);
  }

  @NonNull
  public static ViewFinanceTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFinanceTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFinanceTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewFinanceTagItemBinding)inflateInternal(inflater, R.layout.view_finance_tag_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFinanceTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes no parent and attachToRoot false, so the returned root is not attached anywhere
    // yet.
    return (ViewFinanceTagItemBinding)inflateInternal(inflater, R.layout.view_finance_tag_item, null, false, component);
  }
}
