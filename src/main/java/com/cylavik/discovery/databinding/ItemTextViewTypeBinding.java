/*
 * Declares the abstract binding for a text-only article row: it holds the bindable item and the
 * title view, and leaves setItem to the implementation, which stores the item and schedules a
 * rebind.
 */
package com.cylavik.discovery.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.ArticleModel;

public abstract class ItemTextViewTypeBinding extends ViewDataBinding {

  @Bindable
  protected ArticleModel.ArticleItemModel mItem;

  @NonNull
  public final TextView titleView;

  protected ItemTextViewTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable ArticleModel.ArticleItemModel item);
}
