/*
 * Holds typed references to the seven views of the home_live_video_watch_new_stytle_item layout
 * and offers the inflate and bind factories that produce them. This base declares no bindable
 * inputs or setters, so its public view fields are the only handle it gives callers. Every factory
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent().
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

import com.cylavik.home.R;

/**
 * Binding for R.layout.home_live_video_watch_new_stytle_item; HomeLiveVideoWatchNewStytleItemBindingImpl fills the views and variables.
 */
public abstract class HomeLiveVideoWatchNewStytleItemBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView playingIcon;

  @NonNull
  public final android.widget.FrameLayout coverContainer;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.LinearLayout tagLayout;

  @NonNull
  public final android.widget.TextView playTextView;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView coverImage;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * The superclass constructor runs first, then each view is stored. Because the fields are final,
   * the views stay fixed for the binding's lifetime, and the parameter order must match what a
   * subclass passes.
   */
  protected HomeLiveVideoWatchNewStytleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView playingIcon,
      android.widget.FrameLayout coverContainer,
      android.widget.TextView titleText,
      android.widget.LinearLayout tagLayout,
      android.widget.TextView playTextView,
      com.facebook.drawee.view.SimpleDraweeView coverImage,
      android.widget.LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playingIcon = playingIcon;
    this.coverContainer = coverContainer;
    this.titleText = titleText;
    this.tagLayout = tagLayout;
    this.playTextView = playTextView;
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
  }

  @NonNull
      public static HomeLiveVideoWatchNewStytleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated view to root. Passing false leaves attaching
        // to the caller, while root still supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static HomeLiveVideoWatchNewStytleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeLiveVideoWatchNewStytleItemBinding>inflateInternal(inflater, R.layout.home_live_video_watch_new_stytle_item, root, attachToRoot,
            component);
      }

      @NonNull
      public static HomeLiveVideoWatchNewStytleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static HomeLiveVideoWatchNewStytleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given here, so the returned root has no container layout params until the
        // caller adds it somewhere.
        return ViewDataBinding.<HomeLiveVideoWatchNewStytleItemBinding>inflateInternal(inflater, R.layout.home_live_video_watch_new_stytle_item, null, false,
            component);
      }

      public static HomeLiveVideoWatchNewStytleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static HomeLiveVideoWatchNewStytleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout. The cast relies on the
        // layout id mapping to this type.
        return (HomeLiveVideoWatchNewStytleItemBinding) bind(component, view, R.layout.home_live_video_watch_new_stytle_item);
      }
    }
