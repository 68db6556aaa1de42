/*
 * Holds typed references to the views of the fragment_livevideo_layout layout (the root
 * SlideFrameLayout, the video view, a loading image, a stub for the finish screen and two included
 * layouts exposed as their own bindings), plus a bindable click listener. The static inflate
 * methods build an instance from that layout resource. The concrete subclass supplies the view
 * mapping and the setter body.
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
import androidx.databinding.ViewStubProxy;

import com.cylavik.liveroom.R;
import com.cylavik.liveroom.view.SlideFrameLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class FragmentLivevideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentLivevideoControlLayoutBinding controlLayout;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ViewStubProxy liveFinishStub;

  @NonNull
  public final LayoutLiveTitleBarBinding titleBar;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final SlideFrameLayout slideFrame;

  /**
   * Bindable variable for the click listener, written only through the abstract setClickListener,
   * whose concrete body decides whether a rebind follows.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentLivevideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentLivevideoControlLayoutBinding controlLayout, ImageView loadingImage,
      LayoutLiveTitleBarBinding titleBar, ViewStubProxy liveFinishStub, TXCloudVideoView videoView,
      SlideFrameLayout slideFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlLayout = controlLayout;
    // Registering an included binding as contained links it to this binding as its containing
    // parent; the title bar is registered the same way just below.
    setContainedBinding(this.controlLayout);
    this.loadingImage = loadingImage;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.liveFinishStub = liveFinishStub;
    this.videoView = videoView;
    this.slideFrame = slideFrame;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static FragmentLivevideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil and otherwise behaves exactly like
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivevideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLivevideoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_livevideo_layout, root, attachToRoot, component);
  }
}
