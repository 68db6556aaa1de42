/*
 * Gives typed access to the text menu list item layout and its two bindable variables, an option
 * model and an observable value field. All four inflate overloads and both bind overloads end at
 * the same layout resource. The object they return is the concrete subclass that stores the
 * variables and schedules rebinds. Callers get an instance from a factory and then set the
 * variables.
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
 * Binding for R.layout.item_text_menu_list; ItemTextMenuListBindingImpl fills the views and variables.
 */
public abstract class ItemTextMenuListBinding extends ViewDataBinding {
  /**
   * Option model last passed to setOption; it stays null until a setter runs.
   */
  @Bindable
  protected com.oblalor.android.network.model.owner.OptionModel mOption;

  /**
   * Observable field last passed to setValueField, held as a raw type, so no element type is
   * checked on it here.
   */
  @Bindable
  protected androidx.databinding.ObservableField mValueField;

  /**
   * The local field count is the number of observables the subclass watches; the subclass passes
   * zero.
   */
  protected ItemTextMenuListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete subclass stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setOption(@Nullable com.oblalor.android.network.model.owner.OptionModel option);

  @Nullable
  public com.oblalor.android.network.model.owner.OptionModel getOption() {
    return mOption;
  }

  public abstract void setValueField(@Nullable androidx.databinding.ObservableField valueField);

  @Nullable
  public androidx.databinding.ObservableField getValueField() {
    return mValueField;
  }

  @NonNull
  public static ItemTextMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so this overload and the four-argument one behave
    // alike once a component is chosen.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextMenuListBinding>inflateInternal(inflater, R.layout.item_text_menu_list, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemTextMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated view gets no layout parameters from a parent
   * and is attached nowhere.
   */
  @NonNull
  public static ItemTextMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTextMenuListBinding>inflateInternal(inflater, R.layout.item_text_menu_list, null, false,
        component);
  }

  public static ItemTextMenuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_text_menu_list instead of inflating a new one.
   */
  public static ItemTextMenuListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTextMenuListBinding) bind(component, view, R.layout.item_text_menu_list);
  }
}
