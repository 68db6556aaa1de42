/*
 * Holds the four included item_setting_notify rows of activity_msg_frequency_layout as typed
 * bindings, plus a title view and a SuperTitleBar, and declares no bindable variables. The
 * constructor links each row to this binding as a contained binding, and the static inflate and
 * bind factories resolve the layout and return this type.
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
 * Binding for R.layout.activity_msg_frequency_layout; ActivityMsgFrequencyLayoutBindingImpl fills the views and variables.
 */
public abstract class ActivityMsgFrequencyLayoutBinding extends ViewDataBinding {
  /**
   * Each selectItem field is the binding of an included row, not a view: callers set the row's own
   * variables through it and reach its root view with getRoot().
   */
  @NonNull
  public final ItemSettingNotifyBinding selectItem1;

  @NonNull
  public final ItemSettingNotifyBinding selectItem2;

  @NonNull
  public final ItemSettingNotifyBinding selectItem3;

  @NonNull
  public final ItemSettingNotifyBinding selectItem4;

  /**
   * Typed only as View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final android.view.View title;

  @NonNull
  public final com.cylavik.framework.core.views.SuperTitleBar titleBar;

  protected ActivityMsgFrequencyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSettingNotifyBinding selectItem1,
      ItemSettingNotifyBinding selectItem2,
      ItemSettingNotifyBinding selectItem3,
      ItemSettingNotifyBinding selectItem4,
      android.view.View title,
      com.cylavik.framework.core.views.SuperTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectItem1 = selectItem1;
    // setContainedBinding makes this binding the row's parent, so a rebind the row requests is run
    // through this binding rather than on its own.
    setContainedBinding(this.selectItem1);
    this.selectItem2 = selectItem2;
    setContainedBinding(this.selectItem2);
    this.selectItem3 = selectItem3;
    setContainedBinding(this.selectItem3);
    this.selectItem4 = selectItem4;
    setContainedBinding(this.selectItem4);
    this.title = title;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMsgFrequencyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgFrequencyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgFrequencyLayoutBinding>inflateInternal(inflater, R.layout.activity_msg_frequency_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ActivityMsgFrequencyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, using the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMsgFrequencyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgFrequencyLayoutBinding>inflateInternal(inflater, R.layout.activity_msg_frequency_layout, null, false,
        component);
  }

  public static ActivityMsgFrequencyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMsgFrequencyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_msg_frequency_layout; the layout id selects the
    // binding type returned.
    return (ActivityMsgFrequencyLayoutBinding) bind(component, view, R.layout.activity_msg_frequency_layout);
  }
}
