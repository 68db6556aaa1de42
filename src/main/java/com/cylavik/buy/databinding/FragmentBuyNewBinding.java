/*
 * Declares the views of the buy-car list fragment: a search title bar, filter bar, header, refresh
 * container with its RecyclerView, empty and error states, a float view and bottom text, plus six
 * included sub-layout bindings. A subclass supplies every view and child binding through the
 * constructor, which stores them in final fields and links each child binding to this one. The
 * bindable values are a search keyword and a click listener, and only the listener has an abstract
 * setter here.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.oblalor.android.view.imHook.BuyFloatView;

public abstract class FragmentBuyNewBinding extends ViewDataBinding {
  public final TextView bottomText;

  public final View bottomDivider;

  public final LinearLayout contentLayout;

  public final LinearLayout emptyLayout;

  /**
   * Child binding of the error view, linked as contained in the constructor like the other five
   * child bindings.
   */
  public final ErrorLayoutBinding errorLayoutBinding;

  public final LinearLayout filterLayout;

  public final View divider;

  public final BuyFloatView floatView;

  public final LinearLayout headerLayout;

  public final HolidayBannerLayoutBinding holidayBannerBinding;

  public final NewOrderLayoutBinding newOrderBinding;

  public final LayoutListEventBrowsePopBinding eventBrowsePopBinding;

  public final LayoutFilterBarBinding filterBarBinding;

  /**
   * No setter is declared for this keyword here, so only a subclass can assign it.
   */
  @Bindable
  protected String mSearchKeyword;

  public final FixSmartRefreshLayout smartRefreshLayout;

  public final RecyclerView recyclerView;

  @Bindable
  protected View.OnClickListener mClickListener;

  public final RelativeLayout searchBarLayout;

  public final NewBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding;

  public final View statusBarSpace;

  public final TextView titleText;

  /**
   * The parameters follow their own order, not the field order. floatView comes after
   * contentLayout, and the child bindings sit between emptyLayout and filterLayout, so a subclass
   * must pass them in exactly this sequence.
   */
  protected FragmentBuyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomText, View bottomDivider, LinearLayout contentLayout, BuyFloatView floatView,
      LinearLayout emptyLayout, ErrorLayoutBinding errorLayoutBinding,
      HolidayBannerLayoutBinding holidayBannerBinding, NewOrderLayoutBinding newOrderBinding,
      LayoutListEventBrowsePopBinding eventBrowsePopBinding, LinearLayout filterLayout,
      LinearLayout headerLayout, LayoutFilterBarBinding filterBarBinding, View divider,
      FixSmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView,
      RelativeLayout searchBarLayout, NewBuycarPageSearchTitleBarLayoutBinding searchTitleBarBinding,
      View statusBarSpace, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.floatView = floatView;
    this.emptyLayout = emptyLayout;
    this.errorLayoutBinding = errorLayoutBinding;
    // Each setContainedBinding call links a child binding to this one as its container; plain
    // views need no such call.
    setContainedBinding(this.errorLayoutBinding);
    this.holidayBannerBinding = holidayBannerBinding;
    setContainedBinding(this.holidayBannerBinding);
    this.newOrderBinding = newOrderBinding;
    setContainedBinding(this.newOrderBinding);
    this.eventBrowsePopBinding = eventBrowsePopBinding;
    setContainedBinding(this.eventBrowsePopBinding);
    this.filterLayout = filterLayout;
    this.headerLayout = headerLayout;
    this.filterBarBinding = filterBarBinding;
    setContainedBinding(this.filterBarBinding);
    this.divider = divider;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
    this.searchBarLayout = searchBarLayout;
    this.searchTitleBarBinding = searchTitleBarBinding;
    setContainedBinding(this.searchTitleBarBinding);
    this.statusBarSpace = statusBarSpace;
    this.titleText = titleText;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
