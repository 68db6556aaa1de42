/*
 * Declares the binding for the car-selection page layout. It holds references to the title bar,
 * image header, tab strip, pager and loading view, plus an included error-page binding. It keeps
 * two bindable values: an image URL, set through the abstract setImageUrl, and a click listener
 * stored for the concrete subclass. Callers reach child views through these final fields instead
 * of looking them up by id.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

public abstract class SelectCarPageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final LinearLayout indicatorLl;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final GzLoadingView loadingLayout;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final SimpleDraweeView sdv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SuperTitleBar titleBar;

  /**
   * A nested binding for the included error layout rather than a plain view; the error views are
   * reached through it.
   */
  @NonNull
  public final SelectCarPageErrorBinding viewError;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected SelectCarPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bg, LinearLayout indicatorLl, ImageView ivIndicator, GzLoadingView loadingLayout,
      LinearLayout rlContent, SimpleDraweeView sdv, TabLayout tabLayout, SuperTitleBar titleBar,
      SelectCarPageErrorBinding viewError, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.indicatorLl = indicatorLl;
    this.ivIndicator = ivIndicator;
    this.loadingLayout = loadingLayout;
    this.rlContent = rlContent;
    this.sdv = sdv;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewError = viewError;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the URL and request a rebind that loads it into sdv.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);
}
