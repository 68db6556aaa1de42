/*
 * Abstract binding base for the city search screen. It exposes its container, the no-data and
 * load-failed views, the suggestion scroll view, the result RecyclerView and the city frame and
 * list layouts. It also holds the nested binding of the included result title bar. All fields are
 * final and are assigned once by the subclass constructor.
 */
package com.torsavex.cylavik.bl.customer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchCityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollSug;

  @NonNull
  public final FrameLayout searchCityFl;

  @NonNull
  public final LinearLayout searchCityLl;

  /**
   * This is a nested binding rather than a view, so the title bar's own views are reached through
   * it.
   */
  @NonNull
  public final SearchCityResultTitleLayoutBinding searchCityTitleBar;

  @NonNull
  public final TextView tvNoDataView;

  protected SearchCityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLayout, ImageView ivLoadFailed, LinearLayout layoutNoData,
      RecyclerView recyclerView, NestedScrollView scrollSug, FrameLayout searchCityFl,
      LinearLayout searchCityLl, SearchCityResultTitleLayoutBinding searchCityTitleBar,
      TextView tvNoDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.ivLoadFailed = ivLoadFailed;
    this.layoutNoData = layoutNoData;
    this.recyclerView = recyclerView;
    this.scrollSug = scrollSug;
    this.searchCityFl = searchCityFl;
    this.searchCityLl = searchCityLl;
    this.searchCityTitleBar = searchCityTitleBar;
    this.tvNoDataView = tvNoDataView;
  }
}
