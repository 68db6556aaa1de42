/*
 * Gives typed access to the item_new_parameter layout: a RecyclerView handed in by the subclass
 * constructor and a text variable typed as Object. The subclass's setText must store the value and
 * schedule binding, and getText returns what was last stored. The inflate overloads share one path
 * into inflateInternal with this layout id and default the component through DataBindingUtil. bind
 * attaches to a view already inflated from this layout.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.item_new_parameter; ItemNewParameterBindingImpl fills the views and variables.
 */
public abstract class ItemNewParameterBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; nothing here gives it an adapter or layout manager, so
   * the caller must do that.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected Object mText;

  protected ItemNewParameterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Takes any Object, so no type is enforced for the text.
   */
  public abstract void setText(@Nullable Object text);

  @Nullable
  public Object getText() {
    return mText;
  }

  @NonNull
  public static ItemNewParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewParameterBinding>inflateInternal(inflater, R.layout.item_new_parameter, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemNewParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ItemNewParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewParameterBinding>inflateInternal(inflater, R.layout.item_new_parameter, null, false,
        component);
  }

  public static ItemNewParameterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of item_new_parameter.
   */
  public static ItemNewParameterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewParameterBinding) bind(component, view, R.layout.item_new_parameter);
  }
}
