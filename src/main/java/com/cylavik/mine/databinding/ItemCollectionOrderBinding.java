/*
 * Declares the binding for one order or filter row. It exposes the divider image and title text
 * view, and holds a click listener and a filter group as bindable variables whose setters a
 * subclass implements to refresh the row.
 */
package com.cylavik.mine.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.network.model.MyCollectionModel;
import com.cylavik.mine.collection.ItemOrderClickListener;

public abstract class ItemCollectionOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ItemOrderClickListener mClickListener;

  @Bindable
  protected MyCollectionModel.FilterGroupBean mFilterGroup;

  /**
   * The views are handed in already found, so these fields are set once and never change.
   */
  protected ItemCollectionOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDivider, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDivider = ivDivider;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickListener(@Nullable ItemOrderClickListener clickListener);

  public abstract void setFilterGroup(@Nullable MyCollectionModel.FilterGroupBean filterGroup);
}
