/*
 * Holds direct references to the views of the buy activity screen: title bar, refresh container
 * with its list, loading, empty and error views, and a car-count label. It also holds two bindable
 * values, a keyword and a click listener. A subclass looks the views up and passes them to the
 * protected constructor, which stores each one in a final field, so callers reach views through
 * these fields instead of searching the tree. Only the click listener has an abstract setter here.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.view.FixSmartRefreshLayout;
import com.oblalor.android.view.common.CustomEmptyView;
import com.oblalor.android.view.recycler.GloriousRecyclerView;
import com.cylavik.framework.core.views.GzLoadingView;

public abstract class ActivityBuyBinding extends ViewDataBinding {
  public final View backgroundView;

  public final FixSmartRefreshLayout blRefresh;

  public final CustomEmptyView errorLayout;

  public final TextView ftvTitleName;

  public final ImageView ivBack;

  public final LinearLayout ll;

  public final GzLoadingView loadingLayout;

  public final RelativeLayout lvContent;

  public final GloriousRecyclerView lvMain;

  public final CustomEmptyView noDataLayout;

  public final RelativeLayout rlRoot;

  public final RelativeLayout titleBar;

  public final View topLine;

  public final TextView tvCarCount;

  /**
   * Bindable keyword with no setter declared in this class, so only a subclass can assign it.
   */
  @Bindable
  protected String mKeyword;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Arguments arrive in a fixed order after the three base-class values, and each view is stored
   * in the field of the same name.
   */
  protected ActivityBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, FixSmartRefreshLayout blRefresh, CustomEmptyView errorLayout,
      TextView ftvTitleName, ImageView ivBack, LinearLayout ll, GzLoadingView loadingLayout,
      RelativeLayout lvContent, GloriousRecyclerView lvMain, CustomEmptyView noDataLayout,
      RelativeLayout rlRoot, RelativeLayout titleBar, View topLine, TextView tvCarCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.blRefresh = blRefresh;
    this.errorLayout = errorLayout;
    this.ftvTitleName = ftvTitleName;
    this.ivBack = ivBack;
    this.ll = ll;
    this.loadingLayout = loadingLayout;
    this.lvContent = lvContent;
    this.lvMain = lvMain;
    this.noDataLayout = noDataLayout;
    this.rlRoot = rlRoot;
    this.titleBar = titleBar;
    this.topLine = topLine;
    this.tvCarCount = tvCarCount;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
