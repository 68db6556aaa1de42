/*
 * Data-binding base for the view_home_marketing_and_video layout. It declares no bindable
 * variables and only exposes five views as final fields: the root LinearLayout, a left and a right
 * marketing view, a divider view and a video view. Its inflate overloads pass this layout id to
 * ViewDataBinding's inflateInternal, with the default component or one the caller gives. bind
 * attaches the binding to a view of this layout that is already inflated.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.widget.marketing.MarketingActiveLeftView;
import com.cylavik.home.widget.marketing.MarketingActiveRightView;
import com.cylavik.home.widget.videoseeding.VideoSeedingView;

public abstract class ViewHomeMarketingAndVideoBinding extends ViewDataBinding {
  /**
   * The layout's root view. The concrete subclass takes it from slot 0 of the mapped array, not
   * through an id lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final VideoSeedingView videoSeedingView;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final MarketingActiveLeftView viewLeft;

  @NonNull
  public final MarketingActiveRightView viewRight;

  /**
   * No variables are declared, so the concrete subclass passes 0 as _localFieldCount.
   */
  protected ViewHomeMarketingAndVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutRoot, VideoSeedingView videoSeedingView,
      View viewDivider, MarketingActiveLeftView viewLeft, MarketingActiveRightView viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.videoSeedingView = videoSeedingView;
    this.viewDivider = viewDivider;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @NonNull
  public static ViewHomeMarketingAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set, and the four-argument overload accepts
    // that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeMarketingAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeMarketingAndVideoBinding>inflateInternal(inflater, R.layout.view_home_marketing_and_video, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeMarketingAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeMarketingAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach set to false: the root is returned detached, and its XML layout
    // params are not applied.
    return ViewDataBinding.<ViewHomeMarketingAndVideoBinding>inflateInternal(inflater, R.layout.view_home_marketing_and_video, null, false, component);
  }

  public static ViewHomeMarketingAndVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeMarketingAndVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind, which is looked up by this layout id, to this type.
    return (ViewHomeMarketingAndVideoBinding)bind(component, view, R.layout.view_home_marketing_and_video);
  }
}
