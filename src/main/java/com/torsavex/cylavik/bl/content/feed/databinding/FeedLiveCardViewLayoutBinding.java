/*
 * Declares the live feed card layout's seven view references and four bindable variables: an error
 * flag, a loaded flag, a live room and a description. A subclass supplies the views through the
 * constructor and implements the four setters, while the getters only return what the fields hold.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bl.content.feed.view.NetErrorView;
import com.torsavex.cylavik.bls.common.ui.video.view.GzCDNBaseView;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;

public abstract class FeedLiveCardViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flNotice;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llEnterLive;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final GzCDNBaseView viewCdnVideo;

  @NonNull
  public final GzLoadingView viewLoading;

  @NonNull
  public final NetErrorView viewNetErr;

  @Bindable
  protected boolean mIsErr;

  @Bindable
  protected boolean mLoaded;

  @Bindable
  protected FeedItemModel.LiveRoom mLiveRoom;

  @Bindable
  protected String mDesc;

  protected FeedLiveCardViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flNotice, LinearLayout llDesc, LinearLayout llEnterLive,
      TextView tvError, GzCDNBaseView viewCdnVideo, GzLoadingView viewLoading,
      NetErrorView viewNetErr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flNotice = flNotice;
    this.llDesc = llDesc;
    this.llEnterLive = llEnterLive;
    this.tvError = tvError;
    this.viewCdnVideo = viewCdnVideo;
    this.viewLoading = viewLoading;
    this.viewNetErr = viewNetErr;
  }

  public abstract void setIsErr(boolean isErr);

  /**
   * Returns whatever the field holds, as set by a subclass's setIsErr.
   */
  public boolean getIsErr() {
    return mIsErr;
  }

  public abstract void setLoaded(boolean loaded);

  public boolean isLoaded() {
    return mLoaded;
  }

  /**
   * Both this setter and setDesc accept null.
   */
  public abstract void setLiveRoom(@Nullable FeedItemModel.LiveRoom liveRoom);

  public abstract void setDesc(@Nullable String desc);
}
