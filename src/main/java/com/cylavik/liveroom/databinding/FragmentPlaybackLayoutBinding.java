/*
 * Holds typed references to the views of fragment_playback_layout (the root SlideFrameLayout, the
 * video player view, a danmaku view, a loading image, and the included control and title layouts
 * exposed as their own bindings), plus a bindable click listener. Instances come from the static
 * inflate methods, which inflate that layout resource and cast the result to this type.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.videoplayer.view.LiveVideoPlayerView;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.view.SlideFrameLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class FragmentPlaybackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentPlaybackControlLayoutBinding controlLayout;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LayoutPlaybackTitleBinding titleBar;

  @NonNull
  public final LiveVideoPlayerView videoPlayer;

  @NonNull
  public final SlideFrameLayout slideFrame;

  /**
   * Bindable listener slot; this class declares no setter for it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentPlaybackLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentPlaybackControlLayoutBinding controlLayout,
      DanmakuView danmakuView, ImageView loadingImage, LayoutPlaybackTitleBinding titleBar,
      LiveVideoPlayerView videoPlayer, SlideFrameLayout slideFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlLayout = controlLayout;
    // Registering an included binding as contained makes this binding its parent; titleBar is
    // registered the same way just below.
    setContainedBinding(this.controlLayout);
    this.danmakuView = danmakuView;
    this.loadingImage = loadingImage;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.videoPlayer = videoPlayer;
    this.slideFrame = slideFrame;
  }

  @NonNull
  public static FragmentPlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component taken from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource through the library's inflateInternal helper and casts the
    // result to this type.
    return (FragmentPlaybackLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playback_layout, root, attachToRoot, component);
  }
}
