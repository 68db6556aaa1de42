/*
 * Typed handle for item_common_use_list, exposing a divider view and two bindable variables, an
 * option model and a selected flag. The divider arrives through the constructor from
 * ItemCommonUseListBindingImpl, and the variables change only through abstract setters that the
 * subclass implements. The getters read back the stored fields. The static inflate and bind
 * overloads pass this layout id to ViewDataBinding, using the default component when none is
 * given.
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
 * Binding for R.layout.item_common_use_list; ItemCommonUseListBindingImpl fills the views and variables.
 */
public abstract class ItemCommonUseListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider;

  @Bindable
  protected com.oblalor.android.network.model.owner.OptionModel mOption;

  /**
   * This is a primitive boolean, so getSelected returns false before any setSelected call.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * Only divider is passed in; the root LinearLayout is held by the subclass.
   */
  protected ItemCommonUseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  public abstract void setOption(@Nullable com.oblalor.android.network.model.owner.OptionModel option);

  @Nullable
  public com.oblalor.android.network.model.owner.OptionModel getOption() {
    return mOption;
  }

  /**
   * Takes a primitive, so the subclass's setVariable path must unbox a Boolean to reach it.
   */
  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemCommonUseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonUseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonUseListBinding>inflateInternal(inflater, R.layout.item_common_use_list, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemCommonUseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommonUseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonUseListBinding>inflateInternal(inflater, R.layout.item_common_use_list, null, false,
        component);
  }

  public static ItemCommonUseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of item_common_use_list; the base result is cast to this type.
   */
  public static ItemCommonUseListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonUseListBinding) bind(component, view, R.layout.item_common_use_list);
  }
}
