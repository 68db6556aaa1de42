/*
 * Exposes the views of the brwose_record_fragment layout: the refresh wrapper, swipe list, loading
 * view, select-all and delete controls, and three nested bindings for the title bar, error view
 * and no-record view. Two bindable variables, an observable select-all state and a click listener,
 * are set through abstract setters implemented by a subclass. The static inflate methods build the
 * binding from that layout.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.swipe.recyclerview.SwipeRecyclerView;
import com.torsavex.cylavik.bl.customer.history.R;
import com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding;
import com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;

public abstract class BrwoseRecordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  /**
   * layoutError, layoutNoRecod and titleBar are bindings of included layouts, so their own views
   * and setters are reached through them rather than as plain views.
   */
  @NonNull
  public final ErrorLayoutBinding layoutError;

  @NonNull
  public final BrowseRecordNoDataLayoutBinding layoutNoRecod;

  @NonNull
  public final FixSmartRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final GzLoadingView loadingLayout;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final BrowseTitleLayoutBinding titleBar;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final View viewShadow;

  /**
   * An ObservableBoolean can change in place with set(), so the value seen here may change without
   * setSelectAllState being called again.
   */
  @Bindable
  protected ObservableBoolean mSelectAllState;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected BrwoseRecordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelect, ErrorLayoutBinding layoutError,
      BrowseRecordNoDataLayoutBinding layoutNoRecod, FixSmartRefreshLayout layoutRefresh,
      LinearLayout llContent, LinearLayout llSelectAll, GzLoadingView loadingLayout,
      SwipeRecyclerView recyclerView, BrowseTitleLayoutBinding titleBar, TextView tvDeleteAll,
      TextView tvSelectAll, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.layoutError = layoutError;
    this.layoutNoRecod = layoutNoRecod;
    this.layoutRefresh = layoutRefresh;
    this.llContent = llContent;
    this.llSelectAll = llSelectAll;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvDeleteAll = tvDeleteAll;
    this.tvSelectAll = tvSelectAll;
    this.viewShadow = viewShadow;
  }

  public abstract void setSelectAllState(@Nullable ObservableBoolean observableBoolean);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent(), which is null unless one was
   * set for the whole app.
   */
  @NonNull
  public static BrwoseRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrwoseRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null and attachToParent false, the root comes back unattached and gets no layout
    // params from a parent, so the caller adds it to a container itself.
    return (BrwoseRecordFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.brwose_record_fragment, null, false, component);
  }
}
