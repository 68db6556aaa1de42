/*
 * Declares the view handles and bindable state for the view_feed_simple_image layout: two image
 * views, two spacer views, an image URL and an image ratio. Instances come from the static inflate
 * overloads, which build a new view tree from the layout, or from bind, which wraps a view tree
 * already inflated. Overloads without a component pass DataBindingUtil's default one. The setters
 * are abstract, so the concrete subclass decides when and how each value reaches the views.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;

public abstract class ViewFeedSimpleImageBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView bannerDraweeIcon;

  @NonNull
  public final SimpleDraweeView draweeIcon;

  @NonNull
  public final View leftSpace;

  @NonNull
  public final View rightSpace;

  /**
   * Read back by getImageUrl and written only through the subclass's setImageUrl.
   */
  @Bindable
  protected String mImageUrl;

  @Bindable
  protected float mImgRatio;

  /**
   * The view arguments arrive already located in the inflated tree and are stored once; being
   * final, these fields cannot be reassigned afterwards.
   */
  protected ViewFeedSimpleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView bannerDraweeIcon, SimpleDraweeView draweeIcon, View leftSpace,
      View rightSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerDraweeIcon = bannerDraweeIcon;
    this.draweeIcon = draweeIcon;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setImgRatio(float imgRatio);

  public float getImgRatio() {
    return mImgRatio;
  }

  /**
   * Inflates a fresh tree; with attachToRoot false, root only supplies layout parameters and the
   * returned view is not added to it.
   */
  @NonNull
  public static ViewFeedSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFeedSimpleImageBinding>inflateInternal(inflater, R.layout.view_feed_simple_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFeedSimpleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFeedSimpleImageBinding>inflateInternal(inflater, R.layout.view_feed_simple_image, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from view_feed_simple_image instead of inflating a new one.
   */
  public static ViewFeedSimpleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFeedSimpleImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFeedSimpleImageBinding)bind(component, view, R.layout.view_feed_simple_image);
  }
}
