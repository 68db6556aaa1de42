/*
 * Holds the views of the car list layout, including the nested binding for its empty-state layout,
 * and declares two variables: the click listener and the title. A subclass finds the views, passes
 * them in, and applies the variables when it binds; the refresh layout, loading view and recycler
 * view are exposed for callers to drive directly.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;

public abstract class RtcCarListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FixSmartRefreshLayout blRefresh;
    @NonNull
    public final LinearLayout carListView;
    @NonNull
    public final ImageView close;
    /**
     * Nested binding for the empty state; its own variables are set through this object.
     */
    @NonNull
    public final RtcCarListNoDataLayoutBinding layoutNoData;
    @NonNull
    public final GzLoadingView loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout titleLl;
  /**
   * Stored by the setters; the implementation reads the listener only when the close button is
   * clicked.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;
  @Bindable
  protected String mTitle;
  protected RtcCarListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixSmartRefreshLayout blRefresh, LinearLayout carListView, ImageView close,
      RtcCarListNoDataLayoutBinding layoutNoData, GzLoadingView loadingLayout,
      RecyclerView recyclerView, LinearLayout titleLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blRefresh = blRefresh;
    this.carListView = carListView;
    this.close = close;
    this.layoutNoData = layoutNoData;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.titleLl = titleLl;
  }
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
  public abstract void setTitle(@Nullable String title);
}
