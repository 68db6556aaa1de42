/*
 * Declares the car photo module's views: photo pager with overlay and indicator, main and overlaid
 * drawee images, status image, count text and live status row, plus three included bindings for
 * the live pre-play, playing and end states. Five bindable values (photo URL, title, supernatant
 * URL, live tip, click listener) are set through abstract setters that a subclass implements. The
 * constructor calls ViewDataBinding first, then stores each view and links every included binding
 * to this one with setContainedBinding.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.view.myviewpager.LoopViewPager;
import com.cylavik.detail.view.custom_viewpager_indicator.CustomViewPagerIndicator;

public abstract class LayoutModuleCarPhotoNewBinding extends ViewDataBinding {

  @NonNull
  public final CustomViewPagerIndicator indicatorView;

  @NonNull
  public final ImageView carStatusImage;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ItemDetailLiveEndStateNewBinding liveEndStateBinding;

  @NonNull
  public final ItemDetailLivePrePlayStateNewBinding livePrePlayStateBinding;

  @NonNull
  public final ItemDetailLivePlayingStateNewBinding livePlayingStateBinding;

  @NonNull
  public final SimpleDraweeView photoImage;

  @NonNull
  public final LinearLayout pptLayout;

  /**
   * The implementation shows this only when the supernatant URL is non-empty, and loads that URL
   * into it.
   */
  @NonNull
  public final SimpleDraweeView supernatantImage;

  /**
   * Hidden by the implementation when the live tip text is empty; clicks on it are forwarded to
   * mClickListener.
   */
  @NonNull
  public final LinearLayout liveStatusLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final LoopViewPager photoPager;

  @NonNull
  public final View photoPagerOverlay;

  /**
   * Loaded into photoImage by the implementation, not into photoPager.
   */
  @Bindable
  protected String mPhotoUrl;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected String mSupernatantUrl;

  @Bindable
  protected String mLiveTipText;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected LayoutModuleCarPhotoNewBinding(Object _bindingComponent, View _root, int _localFieldCount
    , CustomViewPagerIndicator indicatorView, ImageView carStatusImage, FrameLayout rootFrame
    , ItemDetailLiveEndStateNewBinding liveEndStateBinding, ItemDetailLivePrePlayStateNewBinding livePrePlayStateBinding, ItemDetailLivePlayingStateNewBinding livePlayingStateBinding
    , SimpleDraweeView photoImage, LinearLayout pptLayout, SimpleDraweeView supernatantImage
    , LinearLayout liveStatusLayout, TextView countView, LoopViewPager photoPager
    , View photoPagerOverlay
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
    this.carStatusImage = carStatusImage;
    this.rootFrame = rootFrame;
    this.liveEndStateBinding = liveEndStateBinding;
    setContainedBinding(this.liveEndStateBinding);
    this.livePrePlayStateBinding = livePrePlayStateBinding;
    setContainedBinding(this.livePrePlayStateBinding);
    this.livePlayingStateBinding = livePlayingStateBinding;
    setContainedBinding(this.livePlayingStateBinding);
    this.photoImage = photoImage;
    this.pptLayout = pptLayout;
    this.supernatantImage = supernatantImage;
    this.liveStatusLayout = liveStatusLayout;
    this.countView = countView;
    this.photoPager = photoPager;
    this.photoPagerOverlay = photoPagerOverlay;
  }

  public abstract void setPhotoUrl(@Nullable java.lang.String photoUrl);

  public abstract void setTitleText(@Nullable java.lang.String titleText);

  public abstract void setSupernatantUrl(@Nullable String supernatantUrl);

  public abstract void setLiveTipText(@Nullable String liveTipText);

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
