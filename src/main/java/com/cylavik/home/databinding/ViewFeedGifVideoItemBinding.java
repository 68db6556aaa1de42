/*
 * Exposes eight views of the view_feed_gif_video_item layout along with two bindable variables, an
 * aspect-ratio float and a FeedGifVideoData item. The setters are abstract: the concrete subclass
 * stores each value and decides whether it triggers a rebind, while the getters here only return
 * the protected fields. Each static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. They use
 * DataBindingUtil.getDefaultComponent() unless a component is passed.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.FeedGifVideoData;
import com.cylavik.home.widget.RadiusFrameLayout;

public abstract class ViewFeedGifVideoItemBinding extends ViewDataBinding {
  /**
   * Holds 0 until setImgAspectRatio is called; getImgAspectRatio returns it unchanged.
   */
  @Bindable
  protected float mImgAspectRatio;

  /**
   * Null until setData runs; the concrete subclass then binds null image URLs and a null title.
   */
  @Bindable
  protected FeedGifVideoData mData;

  @NonNull
  public final SimpleDraweeView coverIcon;

  @NonNull
  public final SimpleDraweeView gifIcon;

  @NonNull
  public final RadiusFrameLayout gifLayout;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final View leftSpace;

  @NonNull
  public final View rightSpace;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final ImageView videoIcon;

  /**
   * The view arguments must come in this order; coverIcon and gifIcon share a type, so swapping
   * them still compiles but binds the wrong views.
   */
  protected ViewFeedGifVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView coverIcon, SimpleDraweeView gifIcon, RadiusFrameLayout gifLayout,
      LinearLayout layoutContent, View leftSpace, View rightSpace, TextView tvMainTitle, ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverIcon = coverIcon;
    this.gifIcon = gifIcon;
    this.gifLayout = gifLayout;
    this.layoutContent = layoutContent;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.tvMainTitle = tvMainTitle;
    this.videoIcon = videoIcon;
  }

  public abstract void setImgAspectRatio(float imgAspectRatio);

  public float getImgAspectRatio() {
    return this.mImgAspectRatio;
  }

  /**
   * The concrete version stores the item, marks it dirty and schedules a rebind, so the views
   * change on the next binding pass rather than at once.
   */
  public abstract void setData(@Nullable FeedGifVideoData data);

  @Nullable
  public FeedGifVideoData getData() {
    return this.mData;
  }

  @NonNull
  public static ViewFeedGifVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedGifVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false the parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedGifVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFeedGifVideoItemBinding>inflateInternal(inflater, R.layout.view_feed_gif_video_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewFeedGifVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ViewFeedGifVideoItemBinding>inflateInternal(inflater, R.layout.view_feed_gif_video_item, null, false, component);
  }

  public static ViewFeedGifVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedGifVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFeedGifVideoItemBinding)bind(component, view, R.layout.view_feed_gif_video_item);
  }
}
