/*
 * Lets callers reach the views of layout view_home_channel_tab_item through seven typed fields. It
 * declares no bindable variables, so callers fill the title, picture, indicator and bubble views
 * through these fields directly. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which constructs the concrete subclass and supplies the views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.view.SimpleTextSwitchView;

/**
 * Abstract so that ViewDataBinding can return the concrete subclass that matches the layout id
 * while callers work with this type.
 */
public abstract class ViewHomeChannelTabItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleTextSwitchView bubbleContent;

  @NonNull
  public final View bubbleGuide;

  @NonNull
  public final FrameLayout bubbleLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views handed over by the subclass. The subclass's cast order decides which
   * inflated view ends up in each field.
   */
  protected ViewHomeChannelTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleTextSwitchView bubbleContent, View bubbleGuide, FrameLayout bubbleLayout,
      FrameLayout contentContainer, AppCompatImageView ivIndicator, ImageView ivPic,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleContent = bubbleContent;
    this.bubbleGuide = bubbleGuide;
    this.bubbleLayout = bubbleLayout;
    this.contentContainer = contentContainer;
    this.ivIndicator = ivIndicator;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only provides layout
   * params.
   */
  @NonNull
  public static ViewHomeChannelTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view gets no parent; the caller must add the returned root to a container.
   */
  @NonNull
  public static ViewHomeChannelTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation for this type, tying the result to
   * R.layout.view_home_channel_tab_item and the given component.
   */
  @NonNull
  @Deprecated
  public static ViewHomeChannelTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeChannelTabItemBinding>inflateInternal(inflater, R.layout.view_home_channel_tab_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeChannelTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeChannelTabItemBinding>inflateInternal(inflater, R.layout.view_home_channel_tab_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must come from view_home_channel_tab_item for the
   * cast below to succeed.
   */
  public static ViewHomeChannelTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeChannelTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeChannelTabItemBinding)bind(component, view, R.layout.view_home_channel_tab_item);
  }
}
