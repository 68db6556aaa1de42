/*
 * Declares the binding type for layout view_finance_tag_item2, which holds one bindable String,
 * desc, and provides static bind and inflate entry points. Each overload that omits a component
 * fills in DataBindingUtil.getDefaultComponent(). Each one then calls the ViewDataBinding helper
 * bind or inflateInternal with this layout's resource id and casts the result to this type.
 * ViewFinanceTagItem2BindingImpl supplies setDesc and the view updates.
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

public abstract class ViewFinanceTagItem2Binding extends ViewDataBinding {
  /**
   * Read by getDesc and by executeBindings in the subclass, and written by setDesc, which also
   * marks the binding dirty so the views catch up.
   */
  @Bindable
  protected String mDesc;

  protected ViewFinanceTagItem2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The shown implementation stores the value, raises dirty bit 0x1 and requests a rebind, and a
   * null or empty value hides the whole row.
   */
  public abstract void setDesc(@Nullable String desc);

  @Nullable
  public String getDesc() {
    return mDesc;
  }

  public static ViewFinanceTagItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFinanceTagItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from view_finance_tag_item2, the layout id handed to
    // bind here.
    return (ViewFinanceTagItem2Binding)bind(component, view, R.layout.view_finance_tag_item2);
  }

  @NonNull
  public static ViewFinanceTagItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFinanceTagItem2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFinanceTagItem2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewFinanceTagItem2Binding)inflateInternal(inflater, R.layout.view_finance_tag_item2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFinanceTagItem2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, so the caller adds
    // it to a container itself.
    return (ViewFinanceTagItem2Binding)inflateInternal(inflater, R.layout.view_finance_tag_item2, null, false, component);
  }
}
