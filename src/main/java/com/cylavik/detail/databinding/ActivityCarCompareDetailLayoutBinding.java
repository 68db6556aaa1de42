/*
 * Holds final references to the views of a comparison screen: a horizontal and a vertical
 * observable scroller, two linear containers, a relative container and a title text. It also
 * exposes the bindings of two included layouts, for error and title. A subclass pulls every view
 * out of the inflated layout and hands them all to the constructor.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.haoche_c.databinding.TitleLayoutBinding;
import com.cylavik.detail.car_compare.views.ObservableHorizontalScrollView;
import com.cylavik.detail.car_compare.views.ObservableScrollView;

public abstract class ActivityCarCompareDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerFlow;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final LinearLayout flowLeftBarContainer;

  @NonNull
  public final ObservableHorizontalScrollView hsCarBaseInfo;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvCarBaseInfoTitle;

  /**
   * Receives every view in the layout's slot order, but only some are kept as fields.
   */
  protected ActivityCarCompareDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout containerFlow,
      ErrorLayoutBinding errorLayout, LinearLayout flowLeftBarContainer,
      ObservableHorizontalScrollView hsCarBaseInfo, LinearLayout llConfig, View loadingLayout,
      RelativeLayout rlCarBaseInfo, RelativeLayout rlContent, ObservableScrollView scrollView,
      TitleLayoutBinding titleLayout, View titleBaseInfo, TextView tvCarBaseInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFlow = containerFlow;
    this.errorLayout = errorLayout;
    // Registering the child binding as contained links it to this one, so its rebinds are
    // coordinated through the parent. The title binding below is registered the same way.
    setContainedBinding(this.errorLayout);
    this.flowLeftBarContainer = flowLeftBarContainer;
    this.hsCarBaseInfo = hsCarBaseInfo;
    this.llConfig = llConfig;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    this.tvCarBaseInfoTitle = tvCarBaseInfoTitle;
  }
}
