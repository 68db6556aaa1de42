/*
 * Declares the views a car-rank list layout binding exposes: a refresh layout, a list, a flow
 * layout, a no-data layout and the binding of an included error layout.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.FixListView;
import com.oblalor.android.view.FixSmartRefreshLayout;

public abstract class LayoutCarRankListBinding extends ViewDataBinding {
  @NonNull
  public final FixListView listView;
  @NonNull
  public final LinearLayout flowLayout;
  @NonNull
  public final FixSmartRefreshLayout refreshLayout;
  @NonNull
  public final ErrorLayoutBinding errorLayout;
  @NonNull
  public final LinearLayout noDataLayout;
  protected LayoutCarRankListBinding(Object bindingComponent, View root, int localFieldCount
      , FixSmartRefreshLayout refreshLayout, ErrorLayoutBinding errorLayout, LinearLayout flowLayout, ImageView ivLoadFailed, LinearLayout noDataLayout, View loadingLayout, FixListView listView, TextView tvNoDataView) {
    super(bindingComponent, root, localFieldCount);
      this.refreshLayout = refreshLayout;
      this.errorLayout = errorLayout;
      // Registers the included error layout's binding as contained in this one, so the two
      // bindings are linked.
      setContainedBinding(this.errorLayout);
      this.flowLayout = flowLayout;
      this.noDataLayout = noDataLayout;
      this.listView = listView;
  }
}
