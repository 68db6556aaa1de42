/*
 * Lets callers reach layout view_home_feed_cdn_layout through its single video view field and two
 * bindable inputs: a live card data object and an error flag. The subclass turns these into the
 * visibility of the root container and of viewCdnVideo. The static inflate and bind methods pass
 * the layout id to ViewDataBinding, which constructs the subclass. The getters return the last
 * values given to setData and setIsErr.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.video.view.GzCDNBaseView;
import com.cylavik.home.R;
import com.cylavik.home.entry.HomeFeedLiveData;

public abstract class ViewHomeFeedCdnLayoutBinding extends ViewDataBinding {
  /**
   * Exposed so callers can drive the video view; the binding itself only changes its visibility.
   */
  @NonNull
  public final GzCDNBaseView viewCdnVideo;

  /**
   * Last card set through setData. In the shown subclass, only its getRtmpStreamUrl result is
   * read, to choose the root's visibility.
   */
  @Bindable
  protected HomeFeedLiveData.HomeFeedLiveCardInfoData mData;

  /**
   * Defaults to false until setIsErr is called, so viewCdnVideo starts VISIBLE.
   */
  @Bindable
  protected boolean mIsErr;

  protected ViewHomeFeedCdnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GzCDNBaseView viewCdnVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCdnVideo = viewCdnVideo;
  }

  /**
   * A null card is handled like one with an empty stream url: the root becomes GONE.
   */
  public abstract void setData(@Nullable HomeFeedLiveData.HomeFeedLiveCardInfoData data);

  @Nullable
  public HomeFeedLiveData.HomeFeedLiveCardInfoData getData() {
    return mData;
  }

  /**
   * true sets viewCdnVideo to GONE, and false sets it to VISIBLE.
   */
  public abstract void setIsErr(boolean isErr);

  public boolean getIsErr() {
    return mIsErr;
  }

  /**
   * Uses the default binding component; root only provides layout params unless attachToRoot is
   * true.
   */
  @NonNull
  public static ViewHomeFeedCdnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view gets no parent; the caller must attach the returned root.
   */
  @NonNull
  public static ViewHomeFeedCdnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeFeedCdnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeFeedCdnLayoutBinding>inflateInternal(inflater, R.layout.view_home_feed_cdn_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeFeedCdnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeFeedCdnLayoutBinding>inflateInternal(inflater, R.layout.view_home_feed_cdn_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must come from view_home_feed_cdn_layout for the
   * cast in the overload below to hold.
   */
  public static ViewHomeFeedCdnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeFeedCdnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeFeedCdnLayoutBinding)bind(component, view, R.layout.view_home_feed_cdn_layout);
  }
}
