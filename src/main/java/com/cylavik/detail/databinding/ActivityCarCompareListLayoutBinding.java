/*
 * Declares the view fields for a list screen with edit, add, delete and compare controls, along
 * with three included child bindings. It also declares a bindable click listener that subclasses
 * must apply through setClickListener. The constructor receives every view from a subclass, keeps
 * only some of them as fields, and registers the included bindings as contained.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.SuperTitleBar;

public abstract class ActivityCarCompareListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CarComparisonListBottomLayoutBinding carComparisonListBottom;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final NoCompareListLayoutBinding noCompareLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitleName;

  @Bindable
  protected View.OnClickListener clickListener;

  protected ActivityCarCompareListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarComparisonListBottomLayoutBinding carComparisonListBottom, TextView tvCompare, ErrorLayoutBinding errorLayout,
      ImageView ivDelete, ImageView ivAdd, ListView listView, LinearLayout llBtns,
      View loadingLayout, NoCompareListLayoutBinding noCompareLayout, RelativeLayout titleBar,
      View titleLine, TextView tvEdit, TextView tvTitleName,
      SuperTitleBar viewSuperTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carComparisonListBottom = carComparisonListBottom;
    // Each included binding is registered as contained, so rebinds coordinate through this parent.
    // The error and empty-list bindings are registered the same way below.
    setContainedBinding(this.carComparisonListBottom);
    this.tvCompare = tvCompare;
    this.errorLayout = errorLayout;
    setContainedBinding(this.errorLayout);
    this.ivDelete = ivDelete;
    this.ivAdd = ivAdd;
    this.listView = listView;
    this.llBtns = llBtns;
    this.noCompareLayout = noCompareLayout;
    setContainedBinding(this.noCompareLayout);
    this.tvEdit = tvEdit;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Implementations must store the listener and then signal the change. The listener field is
   * protected, so subclasses read it directly when a click arrives.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
