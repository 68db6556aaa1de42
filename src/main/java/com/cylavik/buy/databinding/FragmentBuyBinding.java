/*
 * Abstract binding for the buy page layout. It exposes the page's views and five included child
 * bindings as final fields, which the constructor fills once. It holds two bindable variables, a
 * header text and a click listener, and leaves their setters to the generated subclass. Each child
 * binding is registered as contained, so it is tied to this parent's rebind cycle.
 */
package com.cylavik.buy.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding;
import com.oblalor.android.view.FixListView;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.oblalor.android.view.FloatingView;
import com.oblalor.android.view.imHook.ImHookView;

public abstract class FragmentBuyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView topText;

  @NonNull
  public final FixSmartRefreshLayout refreshLayout;

  @NonNull
  public final SimpleDraweeView floatAdImage;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final FloatingView floatingView;

  @NonNull
  public final HolidayBannerLayoutBinding holidayBanner;

  @NonNull
  public final ImHookView imHookView;

  /**
   * Binding of an included layout, not a plain view, like errorLayout, holidayBanner, filterBar
   * and searchTitleBar.
   */
  @NonNull
  public final LayoutListEventBrowsePopBinding eventBrowsePop;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LayoutFilterBarBinding filterBar;

  @NonNull
  public final FixListView listView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Nested title bar binding; its own variables are set through this field, not through this
   * class.
   */
  @NonNull
  public final BuycarPageSearchTitleBarLayoutBinding searchTitleBar;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView carCountText;

  /**
   * The implementation uses this string as the floating ad image's source and also to decide
   * whether that image is shown.
   */
  @Bindable
  protected String mHeaderText;

  /**
   * Receives clicks from both the floating ad image and the loading image, along with the view
   * that was clicked.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingImage, TextView topText, View viewContainer,
      FixSmartRefreshLayout refreshLayout, SimpleDraweeView floatAdImage,
      ErrorLayoutBinding errorLayout, RelativeLayout loadingLayout, FloatingView floatingView,
      HolidayBannerLayoutBinding holidayBanner, ImHookView imHookView,
      LayoutListEventBrowsePopBinding eventBrowsePop, LinearLayout contentLayout,
      LayoutFilterBarBinding filterBar, View loadingViewContainer, FixListView listView,
      RelativeLayout rootLayout, BuycarPageSearchTitleBarLayoutBinding searchTitleBar,
      View backgroundView, TextView carCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImage = loadingImage;
    this.topText = topText;
    this.refreshLayout = refreshLayout;
    this.floatAdImage = floatAdImage;
    this.errorLayout = errorLayout;
    // Contained bindings route their rebind requests to this parent; the implementation also
    // invalidates, checks and executes each of them.
    setContainedBinding(this.errorLayout);
    this.loadingLayout = loadingLayout;
    this.floatingView = floatingView;
    this.holidayBanner = holidayBanner;
    setContainedBinding(this.holidayBanner);
    this.imHookView = imHookView;
    this.eventBrowsePop = eventBrowsePop;
    setContainedBinding(this.eventBrowsePop);
    this.contentLayout = contentLayout;
    this.filterBar = filterBar;
    setContainedBinding(this.filterBar);
    this.listView = listView;
    this.rootLayout = rootLayout;
    this.searchTitleBar = searchTitleBar;
    setContainedBinding(this.searchTitleBar);
    this.backgroundView = backgroundView;
    this.carCountText = carCountText;
  }

  public abstract void setHeaderText(@Nullable String headerText);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
