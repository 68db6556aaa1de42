/*
 * Declares the typed binding for item_video_record_layout. It has three public final views, a
 * Fresco image and two TextViews, and no bindable variables. The concrete subclass supplies the
 * views through the constructor, and after that they never change. The inflate overloads go
 * through inflateInternal and the bind overloads through the library's bind, all with this layout
 * id. The overloads without a component pass DataBindingUtil's default component.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.item_video_record_layout; ItemVideoRecordLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemVideoRecordLayoutBinding extends ViewDataBinding {
  /**
   * SimpleDraweeView needs Fresco initialized before the layout is inflated.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView image;

  @NonNull
  public final android.widget.TextView numText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * numText and titleText are both TextViews in adjacent positions, so swapping them would compile
   * without error.
   */
  protected ItemVideoRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView image,
      android.widget.TextView numText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.numText = numText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemVideoRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters.
    return ViewDataBinding.<ItemVideoRecordLayoutBinding>inflateInternal(inflater, R.layout.item_video_record_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemVideoRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached.
    return ViewDataBinding.<ItemVideoRecordLayoutBinding>inflateInternal(inflater, R.layout.item_video_record_layout, null, false,
        component);
  }

  public static ItemVideoRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideoRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_video_record_layout hierarchy.
    return (ItemVideoRecordLayoutBinding) bind(component, view, R.layout.item_video_record_layout);
  }
}
