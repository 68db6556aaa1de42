/*
 * Exposes one view of the advantage item layout, typed as a plain View, and one untyped text
 * variable. Instances come from inflate or bind, which resolve the layout and the binding
 * component and let ViewDataBinding build the concrete subclass. The subclass implements setText,
 * and getText reads the protected field.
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
 * Binding for R.layout.item_baomai_advantage; ItemBaomaiAdvantageBindingImpl fills the views and variables.
 */
public abstract class ItemBaomaiAdvantageBinding extends ViewDataBinding {
  /**
   * Declared as View, so any text methods need a cast by the caller.
   */
  @NonNull
  public final android.view.View textView;

  /**
   * Object-typed, so how the value is shown is left to the layout; it is null until a value is
   * stored.
   */
  @Bindable
  protected Object mText;

  protected ItemBaomaiAdvantageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(@Nullable Object text);

  @Nullable
  public Object getText() {
    return mText;
  }

  @NonNull
  public static ItemBaomaiAdvantageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaomaiAdvantageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBaomaiAdvantageBinding>inflateInternal(inflater, R.layout.item_baomai_advantage, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemBaomaiAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBaomaiAdvantageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the caller receives a detached root and attaches it.
    return ViewDataBinding.<ItemBaomaiAdvantageBinding>inflateInternal(inflater, R.layout.item_baomai_advantage, null, false,
        component);
  }

  public static ItemBaomaiAdvantageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBaomaiAdvantageBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from item_baomai_advantage; the result is cast to this type.
    return (ItemBaomaiAdvantageBinding) bind(component, view, R.layout.item_baomai_advantage);
  }
}
