/*
 * Gives typed access to the item_im_mine_car_list row. The subclass finds two TextViews, tvInfo
 * and tvName, and the constructor stores them in final fields. The class also holds two untyped
 * variables, mIsAvailable and mModel, set through abstract setters. The static inflate and bind
 * overloads pass this layout's id to ViewDataBinding, using DataBindingUtil's default component
 * when the caller gives none.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Binding for R.layout.item_im_mine_car_list; ItemImMineCarListBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class ItemImMineCarListBinding extends ViewDataBinding {
  /**
   * The TextView with id tv_info; it is set once by the constructor.
   */
  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.widget.TextView tvName;

  /**
   * Object-typed, so the setter accepts any value or null, and readers must cast it.
   */
  @Nullable
  protected Object mIsAvailable;

  @Nullable
  protected Object mModel;

  /**
   * tvInfo comes before tvName here and in the subclass cast order; swapping one side alone would
   * swap the views.
   */
  protected ItemImMineCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvInfo,
      android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  public abstract void setIsAvailable(@Nullable Object isAvailable);

  public abstract void setModel(@Nullable Object model);

  @NonNull
  public static ItemImMineCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload reaches this one, which names the layout id.
   */
  @NonNull
  public static ItemImMineCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImMineCarListBinding>inflateInternal(inflater, R.layout.item_im_mine_car_list, root, attachToRoot,
        component);
  }

  /**
   * Inflates unattached with the default component, so the caller adds getRoot() to a parent.
   */
  @NonNull
  public static ItemImMineCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImMineCarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from item_im_mine_car_list.
   */
  public static ItemImMineCarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImMineCarListBinding) bind(component, view, R.layout.item_im_mine_car_list);
  }
}
