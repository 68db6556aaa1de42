/*
 * Declares the binding for a filter dialog layout. It exposes an icon, a title row, two
 * RecyclerViews and a content container, plus a bindable click listener and a FavFilterInfoModel.
 * The static inflate methods build the binding from the collect_filter_dialog_layout resource. The
 * subclass implements both setters, which store their value and schedule a rebind.
 */
package com.cylavik.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.collect.model.FavFilterInfoModel;

public abstract class CollectFilterDialogLayoutBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected View.OnClickListener mOnClickListener;
  @Bindable
  protected FavFilterInfoModel mFilterInfoModel;

  // views
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final LinearLayout titleLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView filterRecyclerView;
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The subclass supplies the views already cast from its mapped array; this constructor only
   * stores the references.
   */
  protected CollectFilterDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, LinearLayout titleLayout,
      RecyclerView recyclerView, RecyclerView filterRecyclerView, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.filterRecyclerView = filterRecyclerView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static CollectFilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectFilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result, so the caller must add the root
    // view to a container or dialog itself.
    return ViewDataBinding.<CollectFilterDialogLayoutBinding>inflateInternal(inflater, com.cylavik.collect.R.layout.collect_filter_dialog_layout, null, false, component);
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setFilterInfoModel(@Nullable FavFilterInfoModel filterInfoModel);
}
