/*
 * Declares the typed binding for the settings row layout: the four views it exposes as final
 * fields, and the two bindable variables, a SetItemModel and a showRed flag, which the getters
 * read back. Every static inflate and bind helper resolves to R.layout.setting_module_item, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). The setters are
 * abstract; SettingModuleItemBindingImpl stores the value, marks it dirty and applies it to the
 * views on the next rebind.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.shell.R;

/**
 * One row of the settings list: title, right-hand text and an optional red point.
 */
public abstract class SettingModuleItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.view.View redPoint;

  @NonNull
  public final android.widget.TextView tvRightTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Held here so getSetItemModel can return it; only the subclass setter writes it, and it stays
   * null until that setter is called.
   */
  @Bindable
  protected com.torsavex.cylavik.app.shell.set.model.SetItemModel mSetItemModel;

  @Bindable
  protected boolean mShowRed;

  protected SettingModuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llContent,
      android.view.View redPoint,
      android.widget.TextView tvRightTitle,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.redPoint = redPoint;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by SettingModuleItemBindingImpl, which also raises a property-change notification
   * for this variable.
   */
  public abstract void setSetItemModel(@Nullable com.torsavex.cylavik.app.shell.set.model.SetItemModel setItemModel);

  @Nullable
  public com.torsavex.cylavik.app.shell.set.model.SetItemModel getSetItemModel() {
    return mSetItemModel;
  }

  public abstract void setShowRed(boolean showRed);

  public boolean getShowRed() {
    return mShowRed;
  }

  @NonNull
  public static SettingModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and returns its binding, typed by the explicit type argument.
    return ViewDataBinding.<SettingModuleItemBinding>inflateInternal(inflater, R.layout.setting_module_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<SettingModuleItemBinding>inflateInternal(inflater, R.layout.setting_module_item, null, false, component);
  }

  public static SettingModuleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingModuleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from setting_module_item; the cast relies on the view coming
    // from that layout.
    return (SettingModuleItemBinding)bind(component, view, R.layout.setting_module_item);
  }
}
