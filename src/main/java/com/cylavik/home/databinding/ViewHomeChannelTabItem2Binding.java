/*
 * Lets callers reach the views of layout view_home_channel_tab_item2 and hand it one bubble icon
 * string. The static inflate and bind methods pass that layout id to ViewDataBinding, which builds
 * the concrete subclass and gives it the six views through the constructor. Callers then set the
 * icon through setBubbleIcon, which the subclass implements. The last value set stays in
 * mBubbleIcon for getBubbleIcon to read back.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewHomeChannelTabItem2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView bubbleView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mBubbleIcon;

  protected ViewHomeChannelTabItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bubbleView, FrameLayout contentContainer, ImageView ivPic,
      RelativeLayout rlContent, RelativeLayout rlParent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleView = bubbleView;
    this.contentContainer = contentContainer;
    this.ivPic = ivPic;
    this.rlContent = rlContent;
    this.rlParent = rlParent;
    this.tvTitle = tvTitle;
  }

  /**
   * In the shown implementation, this stores the value, marks it dirty and schedules a rebind. A
   * null or empty string later sets bubbleView to GONE, and any other string sets it to VISIBLE.
   */
  public abstract void setBubbleIcon(@Nullable String bubbleIcon);

  @Nullable
  public String getBubbleIcon() {
    return mBubbleIcon;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params
   * and the view is not added to it.
   */
  @NonNull
  public static ViewHomeChannelTabItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ViewHomeChannelTabItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeChannelTabItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeChannelTabItem2Binding>inflateInternal(inflater, R.layout.view_home_channel_tab_item2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHomeChannelTabItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeChannelTabItem2Binding>inflateInternal(inflater, R.layout.view_home_channel_tab_item2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view must come from
   * view_home_channel_tab_item2 for the cast in the two-argument overload to hold.
   */
  public static ViewHomeChannelTabItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeChannelTabItem2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeChannelTabItem2Binding)bind(component, view, R.layout.view_home_channel_tab_item2);
  }
}
