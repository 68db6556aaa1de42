/*
 * Declares the binding for the levitation ball layout: six view references plus three bindable
 * values, namely an image URL, a title and a click listener. Getters read the protected fields,
 * and the setters are abstract, so the subclass decides which changes schedule a rebind. Instances
 * come from the inflate and bind overloads. The short forms pass the default binding component to
 * the deprecated forms, which name the layout resource.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.view.FloatAnimationView;

public abstract class ViewLevitationBallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout closeButtonLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FloatAnimationView floatView;

  @NonNull
  public final SimpleDraweeView imHookAnimIv;

  @NonNull
  public final TextView tv;

  /**
   * The subclass writes this in setImageUrl and reads it during a rebind to load the animated
   * image view.
   */
  @Bindable
  protected String mImageUrl;

  @Bindable
  protected OnInterceptMultiClickListener mOnClickListener;

  @Bindable
  protected String mTitle;

  /**
   * Subclass-only constructor. The six views are final here, while the three bindable fields start
   * null until a setter or setVariable assigns them.
   */
  protected ViewLevitationBallLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout closeButtonLayout, ImageView closeIv, FrameLayout fl,
      FloatAnimationView floatView, SimpleDraweeView imHookAnimIv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButtonLayout = closeButtonLayout;
    this.closeIv = closeIv;
    this.fl = fl;
    this.floatView = floatView;
    this.imHookAnimIv = imHookAnimIv;
    this.tv = tv;
  }

  public static ViewLevitationBallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLevitationBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementation stores the URL, marks it dirty and requests a rebind, so the image is
   * loaded on the later binding pass, not inside this call.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setOnClickListener(@Nullable OnInterceptMultiClickListener onClickListener);

  @Nullable
  public OnInterceptMultiClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Deprecated
  public static ViewLevitationBallLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewLevitationBallLayoutBinding)bind(component, view, R.layout.view_levitation_ball_layout);
  }

  @Deprecated
  @NonNull
  public static ViewLevitationBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewLevitationBallLayoutBinding)inflateInternal(inflater, R.layout.view_levitation_ball_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLevitationBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLevitationBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach the returned root.
    return (ViewLevitationBallLayoutBinding)inflateInternal(inflater, R.layout.view_levitation_ball_layout, null, false, component);
  }
}
