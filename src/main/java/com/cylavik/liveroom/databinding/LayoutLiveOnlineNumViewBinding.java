/*
 * Declares the views and the one bindable click handler of the online-member list layout, and
 * leaves the wiring of that handler to a generated subclass. The views are supplied once through
 * the constructor and are fixed after that. The static bind methods attach an already inflated
 * view to this layout through DataBindingUtil.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout;
import com.torsavex.cylavik.bls.common.view.NestParentRecyclerView;
import com.cylavik.framework.core.views.GzLoadingView;
import com.cylavik.liveroom.R;

public abstract class LayoutLiveOnlineNumViewBinding extends ViewDataBinding {
  @NonNull
  public final FixSmartRefreshLayout blRefresh;

  /**
   * Null until setClickHandler is called. The subclass's setter also schedules the rebind.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  public abstract void setClickHandler(@Nullable View.OnClickListener mClickHandler);

  @NonNull public final ImageView closeButton;
  @NonNull public final ImageView ivLoadFailed;
  @NonNull public final LinearLayout layoutEmpty;
  @NonNull public final LinearLayout layoutHeader;
  @NonNull public final GzLoadingView loadingLayout;
  @NonNull public final NestParentRecyclerView recyclerView;
  @NonNull public final RelativeLayout titleLayout;
  @NonNull public final TextView tvNoDataOne;
  @NonNull public final AppCompatTextView userNumView;


  /**
   * layoutHeader comes before layoutEmpty here, unlike the field order, so subclasses must pass
   * the views in this parameter order.
   */
  protected LayoutLiveOnlineNumViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixSmartRefreshLayout blRefresh, ImageView closeButton, ImageView ivLoadFailed,
      LinearLayout layoutHeader, LinearLayout layoutEmpty, GzLoadingView loadingLayout,
      NestParentRecyclerView recyclerView, RelativeLayout titleLayout, TextView tvNoDataOne,
      AppCompatTextView userNumView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blRefresh = blRefresh;
    this.closeButton = closeButton;
    this.ivLoadFailed = ivLoadFailed;
    this.layoutHeader = layoutHeader;
    this.layoutEmpty = layoutEmpty;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvNoDataOne = tvNoDataOne;
    this.userNumView = userNumView;
  }

  public static LayoutLiveOnlineNumViewBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveOnlineNumViewBinding bind(@NonNull View view, Object bindingComponent) {
    // The static ViewDataBinding.bind checks the view against this layout id and returns its
    // binding, which is cast to this type.
    return (LayoutLiveOnlineNumViewBinding)bind(bindingComponent, view, R.layout.layout_live_online_num_view);
  }
}
