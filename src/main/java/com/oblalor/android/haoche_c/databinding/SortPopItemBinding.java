/*
 * Typed handle on the sort_pop_item layout. It exposes the description text, name text and item
 * view children as final fields and holds one bindable SortPop.SortPopItemViewModel. The inflate
 * overloads route to inflateInternal with that layout id, and bind wraps an existing view. The
 * subclass implements setItem and passes the three views into this constructor.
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
 * Binding for R.layout.sort_pop_item; SortPopItemBindingImpl fills the views and variables.
 */
public abstract class SortPopItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.view.View tvItemView;

  /**
   * Returned by getItem and changed only through setItem in the subclass; it is null until then.
   */
  @Bindable
  protected com.oblalor.android.haoche_c.ui.popupwindow.SortPop.SortPopItemViewModel mItem;

  protected SortPopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView descriptionText,
      android.widget.TextView nameText,
      android.view.View tvItemView) {
    // The three views arrive already found by the subclass, in the order description, name, item
    // view, and stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.tvItemView = tvItemView;
  }

  public abstract void setItem(@Nullable com.oblalor.android.haoche_c.ui.popupwindow.SortPop.SortPopItemViewModel item);

  @Nullable
  public com.oblalor.android.haoche_c.ui.popupwindow.SortPop.SortPopItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static SortPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SortPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SortPopItemBinding>inflateInternal(inflater, R.layout.sort_pop_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static SortPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SortPopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<SortPopItemBinding>inflateInternal(inflater, R.layout.sort_pop_item, null, false,
        component);
  }

  public static SortPopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SortPopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is sort_pop_item.
    return (SortPopItemBinding) bind(component, view, R.layout.sort_pop_item);
  }
}
