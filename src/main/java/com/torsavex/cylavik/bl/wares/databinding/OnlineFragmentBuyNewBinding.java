/*
 * Abstract binding for the main buy-page fragment. It exposes the list, the refresh layout, the
 * title bars, the search bar, the floating controls, the placeholder views and four included
 * layouts as final fields. Three bindable variables hold a title text, a subtitle and a click
 * listener. A generated subclass implements the abstract setters for the title and the listener,
 * and it supplies all the views through the constructor, which only stores them.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.view.OnlineBuyCarPageSearchBarView;
import com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding;
import com.torsavex.cylavik.bls.common.ui.BuyFloatView;
import com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout;
import com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView;
import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;
import com.torsavex.cylavik.bls.flexbox.GZFlexBoxRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class OnlineFragmentBuyNewBinding extends ViewDataBinding {

  @NonNull
  public final TextView backToBrowserBtn;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout bgLl;

  @NonNull
  public final BuyFloatView bubbleListView;

  @NonNull
  public final LinearLayout containerTitleGuide;

  /**
   * Included layouts appear as their own binding objects instead of views; the same holds for
   * layoutRecommendPopContainer, newTitleBar and titleBar.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final LinearLayout imHookLl;

  @NonNull
  public final LoginGuideBottomView layoutLoginGuide;

  @NonNull
  public final LayoutListEventBrowsePopBinding layoutRecommendPopContainer;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final IntegrationSearchTitleBarLayoutBinding newTitleBar;

  @NonNull
  public final FixSmartRefreshLayout recycleRefresh;

  @NonNull
  public final GZFlexBoxRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final OnlineBuyCarPageSearchBarView searchBarView;

  @NonNull
  public final LinearLayout searchFloatControl;

  @NonNull
  public final SuperTitleBar superTitleBar;

  @NonNull
  public final OnlineBuycarPageSearchTitleBarLayoutBinding titleBar;

  @NonNull
  public final LinearLayout topHeaderGroupLl;

  @NonNull
  public final TextView tvCarCount;

  @NonNull
  public final SimpleDraweeView viewSelfBrandBg;

  @NonNull
  public final View viewTopGradient;

  @NonNull
  public final View zhanweiHook;

  @NonNull
  public final View zhanweiLoginGuide;

  /**
   * The bindable fields are protected so that a subclass setter can write them; they start out
   * null.
   */
  @Bindable
  protected String mTitleText;

  /**
   * The subtitle has no abstract setter in this class, unlike the title text and the listener.
   */
  @Bindable
  protected String mSubTitle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Arguments are stored in the order declared. _localFieldCount is passed straight to
   * ViewDataBinding, which sizes its table of observed fields by it.
   */
  protected OnlineFragmentBuyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backToBrowserBtn, View backgroundView, LinearLayout bgLl,
      BuyFloatView bubbleListView, LinearLayout containerTitleGuide, ErrorLayoutBinding errorLayout,
      LinearLayout imHookLl, LoginGuideBottomView layoutLoginGuide,
      LayoutListEventBrowsePopBinding layoutRecommendPopContainer, View loadingLayout,
      IntegrationSearchTitleBarLayoutBinding newTitleBar, FixSmartRefreshLayout recycleRefresh,
      GZFlexBoxRecyclerView recyclerView, RelativeLayout rlContent,
      OnlineBuyCarPageSearchBarView searchBarView, LinearLayout searchFloatControl,
      SuperTitleBar superTitleBar, OnlineBuycarPageSearchTitleBarLayoutBinding titleBar,
      LinearLayout topHeaderGroupLl, TextView tvCarCount, SimpleDraweeView viewSelfBrandBg,
      View viewTopGradient, View zhanweiHook, View zhanweiLoginGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToBrowserBtn = backToBrowserBtn;
    this.backgroundView = backgroundView;
    this.bgLl = bgLl;
    this.bubbleListView = bubbleListView;
    this.containerTitleGuide = containerTitleGuide;
    this.errorLayout = errorLayout;
    this.imHookLl = imHookLl;
    this.layoutLoginGuide = layoutLoginGuide;
    this.layoutRecommendPopContainer = layoutRecommendPopContainer;
    this.loadingLayout = loadingLayout;
    this.newTitleBar = newTitleBar;
    this.recycleRefresh = recycleRefresh;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.searchBarView = searchBarView;
    this.searchFloatControl = searchFloatControl;
    this.superTitleBar = superTitleBar;
    this.titleBar = titleBar;
    this.topHeaderGroupLl = topHeaderGroupLl;
    this.tvCarCount = tvCarCount;
    this.viewSelfBrandBg = viewSelfBrandBg;
    this.viewTopGradient = viewTopGradient;
    this.zhanweiHook = zhanweiHook;
    this.zhanweiLoginGuide = zhanweiLoginGuide;
  }

  /**
   * Implemented by a generated subclass; the parameter is marked nullable, so null must be
   * accepted.
   */
  public abstract void setTitleText(@Nullable String titleText);

  /**
   * Implemented by a generated subclass; a null listener is allowed by the annotation.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
