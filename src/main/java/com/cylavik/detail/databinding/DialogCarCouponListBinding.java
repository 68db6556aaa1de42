/*
 * Declares the binding contract for the coupon list dialog: public references to its views,
 * including an included loading layout's binding, four bindable variables, and abstract setters
 * that a subclass implements to store each value and rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.CouponDrawButtonModel;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.cylavik.detail.model.CouponListModel;

public abstract class DialogCarCouponListBinding extends ViewDataBinding {
  @NonNull
  public final FixSmartRefreshLayout refreshLayout;
  @NonNull
  public final LinearLayout drawAllButton;
  @NonNull
  public final LinearLayout drawAllContainer;
  /**
   * Protected so the implementing subclass can read them in its binding pass; the abstract setters
   * below are how they get assigned.
   */
  @Bindable
  protected CouponListModel mCouponList;
  @Bindable
  protected View.OnClickListener mClickListener;
  @Bindable
  protected boolean mDrawAllEnabled;
  @Bindable
  protected CouponDrawButtonModel mDrawButtonModel;
  @NonNull
  public final DialogLoadingLayoutBinding loadingLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView rightTitleView;
  public abstract void setCouponList(@Nullable CouponListModel couponList);
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  public abstract void setDrawAllEnabled(boolean drawAllEnabled);
  public abstract void setDrawButtonModel(@Nullable CouponDrawButtonModel drawButtonModel);
  /**
   * Receives every view already resolved from the layout; line, llDrawAll and rlTitle are accepted
   * but not stored as fields here.
   */
  protected DialogCarCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, FixSmartRefreshLayout refreshLayout, LinearLayout drawAllButton, View line, LinearLayout drawAllContainer, LinearLayout llDrawAll, DialogLoadingLayoutBinding loadingLayout, RecyclerView recyclerView, RelativeLayout rlTitle, TextView titleView, TextView rightTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.drawAllButton = drawAllButton;
    this.drawAllContainer = drawAllContainer;
    this.loadingLayout = loadingLayout;
    // Registers the included loading binding as contained in this one, so it is treated as this
    // binding's child.
    setContainedBinding(this.loadingLayout);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.rightTitleView = rightTitleView;
  }
}
