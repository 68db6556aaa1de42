/*
 * Holds typed references to the views of the view_marketing_banner_tag layout: a LinearLayout
 * containing an icon ImageView and a label TextView. Static overloads either inflate that layout
 * or attach to a view already inflated from it. Each one ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.view_marketing_banner_tag. They use
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewMarketingBannerTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIconLabel;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final TextView tvLabel;

  /**
   * The concrete subclass supplies these views after looking them up from the inflated tree.
   * _localFieldCount is the number of observable fields it tracks.
   */
  protected ViewMarketingBannerTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIconLabel, LinearLayout layoutLabel, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconLabel = ivIconLabel;
    this.layoutLabel = layoutLabel;
    this.tvLabel = tvLabel;
  }

  /**
   * Attaches to a view already inflated from this layout, using the default binding component.
   */
  public static ViewMarketingBannerTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMarketingBannerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMarketingBannerTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMarketingBannerTagBinding)bind(component, view, R.layout.view_marketing_banner_tag);
  }

  @Deprecated
  @NonNull
  public static ViewMarketingBannerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because inflateInternal receives this layout's id and returns its binding.
    return (ViewMarketingBannerTagBinding)inflateInternal(inflater, R.layout.view_marketing_banner_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMarketingBannerTagBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with no parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMarketingBannerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root without a parent and without
    // parent-derived layout params.
    return (ViewMarketingBannerTagBinding)inflateInternal(inflater, R.layout.view_marketing_banner_tag, null, false, component);
  }
}
