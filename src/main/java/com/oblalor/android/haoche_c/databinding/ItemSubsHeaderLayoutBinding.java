/*
 * Typed access to the subs header layout, exposing one LinearLayout as headerLayout. Static
 * inflate overloads create the views from R.layout.item_subs_header_layout and bind overloads
 * attach to an inflated view, both through ViewDataBinding with the result cast to this type; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.item_subs_header_layout; ItemSubsHeaderLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemSubsHeaderLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.LinearLayout headerLayout;

  /**
   * Subclasses pass the already cast LinearLayout after the observable field count.
   */
  protected ItemSubsHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
  }

  @NonNull
  public static ItemSubsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params; true also adds the new view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubsHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_subs_header_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemSubsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the inflated root gets no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemSubsHeaderLayoutBinding>inflateInternal(inflater, R.layout.item_subs_header_layout, null, false,
        component);
  }

  public static ItemSubsHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSubsHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an already inflated view, keyed by this layout's id, instead of
    // inflating.
    return (ItemSubsHeaderLayoutBinding) bind(component, view, R.layout.item_subs_header_layout);
  }
}
