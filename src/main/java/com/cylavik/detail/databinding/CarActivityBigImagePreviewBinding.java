/*
 * Gives typed access to the views of a big-image preview screen, including a flipper, view pager,
 * tab layout, page label and bottom view, plus one bindable click listener. A subclass finds the
 * views and hands them to the protected constructor, which stores them in final fields. Setting
 * the listener is left to the subclass, which decides which views receive it.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.oblalor.android.view.photodraweeview.MultiTouchViewPager;
import com.cylavik.detail.view.CarImagePreviewBottomView;

/**
 * Abstract, so instances come only from the implementation; the view fields are fixed once
 * constructed.
 */
public abstract class CarActivityBigImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CarImagePreviewBottomView bottomView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final MultiTouchViewPager viewPager;

  /**
   * Protected so it changes only through setClickListener, which also schedules the rebind.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  /**
   * _localFieldCount is handed to the base class as the number of observed local fields.
   */
  protected CarActivityBigImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewFlipper flipper, ImageView goBackIv, RelativeLayout topLayout,
      CarImagePreviewBottomView bottomView, LinearLayout topAction, RelativeLayout contentLayout,
      TabLayout tabLayout, TextView pageText, MultiTouchViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flipper = flipper;
    this.topLayout = topLayout;
    this.bottomView = bottomView;
    this.bottomLayout = topAction;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.pageText = pageText;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the listener and requests a rebind; views read it only when tapped.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
