/*
 * Holds typed references to the views of the home feed live card layout and to two bindable
 * values: the card data and a play-error flag. A concrete subclass turns those values into view
 * state. The static inflate methods build the view tree from R.layout.view_home_feed_live_layout,
 * and the bind methods attach to a tree that is already inflated. Both return this type, and its
 * view fields are filled once in the constructor. Callers change values only through setData and
 * setIsPlayErr, and the subclass decides when views are refreshed; the getters return the last
 * value stored.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.RadiusCardView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.HomeFeedLiveData;

/**
 * Each public view field is final and NonNull, so it is resolved once at construction and refers
 * to the same view for the life of the binding.
 */
public abstract class ViewHomeFeedLiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadiusCardView cardViewLive;

  @NonNull
  public final SimpleDraweeView draweeCover;

  @NonNull
  public final SimpleDraweeView draweeFocused;

  @NonNull
  public final SimpleDraweeView draweeSaying;

  @NonNull
  public final SimpleDraweeView draweeTitleBg;

  /**
   * This is the binding of the included CDN sub-layout, not a plain view; the subclass forwards
   * the card data and the play-error flag to it.
   */
  @NonNull
  public final ViewHomeFeedCdnLayoutBinding layoutCdnView;

  @NonNull
  public final View leftSpace;

  @NonNull
  public final View rightSpace;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHomeLive;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvFocused;

  @NonNull
  public final TextView tvSaying;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last card data passed to setData; it is null until set, and the subclass hides the
   * whole card while it is null.
   */
  @Bindable
  protected HomeFeedLiveData.HomeFeedLiveCardInfoData mData;

  /**
   * Holds the last value passed to setIsPlayErr; it is false until set.
   */
  @Bindable
  protected boolean mIsPlayErr;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The subclass passes
   * the views in exactly this parameter order, so adding a view means changing both the parameter
   * list and the subclass call.
   */
  protected ViewHomeFeedLiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusCardView cardViewLive, SimpleDraweeView draweeCover, SimpleDraweeView draweeFocused,
      SimpleDraweeView draweeSaying, SimpleDraweeView draweeTitleBg,
      ViewHomeFeedCdnLayoutBinding layoutCdnView, View leftSpace, View rightSpace,
      LinearLayout rlBottom, RelativeLayout rlHomeLive, RelativeLayout rlTitle, TextView tvDesc,
      TextView tvEnter, TextView tvFocused, TextView tvSaying, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewLive = cardViewLive;
    this.draweeCover = draweeCover;
    this.draweeFocused = draweeFocused;
    this.draweeSaying = draweeSaying;
    this.draweeTitleBg = draweeTitleBg;
    this.layoutCdnView = layoutCdnView;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.rlBottom = rlBottom;
    this.rlHomeLive = rlHomeLive;
    this.rlTitle = rlTitle;
    this.tvDesc = tvDesc;
    this.tvEnter = tvEnter;
    this.tvFocused = tvFocused;
    this.tvSaying = tvSaying;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than touching
   * views during the call.
   */
  public abstract void setData(
      @Nullable HomeFeedLiveData.HomeFeedLiveCardInfoData data);

  @Nullable
  public HomeFeedLiveData.HomeFeedLiveCardInfoData getData() {
    return mData;
  }

  public abstract void setIsPlayErr(boolean isPlayErr);

  public boolean getIsPlayErr() {
    return mIsPlayErr;
  }

  /**
   * Uses the default component from DataBindingUtil; when attachToRoot is true, the new tree is
   * also added to root.
   */
  @NonNull
  public static ViewHomeFeedLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other overload of this shape delegates here; it inflates the layout by resource id and
   * creates the binding for it.
   */
  @Deprecated
  @NonNull
  public static ViewHomeFeedLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeFeedLiveLayoutBinding>inflateInternal(inflater, R.layout.view_home_feed_live_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ViewHomeFeedLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeFeedLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeFeedLiveLayoutBinding>inflateInternal(inflater, R.layout.view_home_feed_live_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewHomeFeedLiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind looks up the binding by layout id, and the cast assumes view was inflated from
   * view_home_feed_live_layout.
   */
  @Deprecated
  public static ViewHomeFeedLiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeFeedLiveLayoutBinding)bind(component, view, R.layout.view_home_feed_live_layout);
  }
}
