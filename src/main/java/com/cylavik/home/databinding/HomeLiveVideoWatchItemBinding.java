/*
 * Holds ready-made references to the views of a live-video item layout and to three nested
 * bindings for its pre-play, playing and replay states, so callers reach them without view
 * lookups. This abstract type binds no variables and has no binding logic of its own; a subclass
 * supplies every view through the constructor.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class HomeLiveVideoWatchItemBinding extends ViewDataBinding {
  public final FrameLayout playerContainer;

  public final TextView liveVideoTitleView;

  public final HomeLivePlayPreStateItemBinding preStateItem;

  public final HomeLivePlayingStateItemBinding playingStateItem;

  public final HomeLiveReplayItemBinding replayItem;

  public final SimpleDraweeView videoDraweeView;

  public final LinearLayout rootLayout;

  protected HomeLiveVideoWatchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout playerContainer, TextView liveVideoTitleView,
      HomeLivePlayPreStateItemBinding preStateItem,
      HomeLivePlayingStateItemBinding playingStateItem, HomeLiveReplayItemBinding replayItem,
      SimpleDraweeView videoDraweeView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerContainer = playerContainer;
    this.liveVideoTitleView = liveVideoTitleView;
    this.preStateItem = preStateItem;
    // Each nested binding is registered as contained right after it is stored, which makes this
    // binding its parent, so the nested binding's rebind requests go through this one instead of
    // being scheduled separately.
    setContainedBinding(this.preStateItem);
    this.playingStateItem = playingStateItem;
    setContainedBinding(this.playingStateItem);
    this.replayItem = replayItem;
    setContainedBinding(this.replayItem);
    this.videoDraweeView = videoDraweeView;
    this.rootLayout = rootLayout;
  }
}
