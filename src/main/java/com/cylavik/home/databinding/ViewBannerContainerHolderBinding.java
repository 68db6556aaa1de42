/*
 * Keeps references to the six id-tagged views of view_banner_container_holder: a MyViewPager, an
 * indicator LinearLayout, a RadiusFrameLayout, a RatioFrameLayout and two side views, with no
 * bindable variables. The three overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to overloads that take one. Those component-taking
 * overloads are marked deprecated, yet they are the ones that call inflateInternal or bind, so
 * every path in this class runs through them.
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
import com.cylavik.home.widget.RadiusFrameLayout;
import com.cylavik.home.widget.RatioFrameLayout;
import com.torsavex.cylavik.bls.common.ui.viewpager.MyViewPager;

public abstract class ViewBannerContainerHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerIndicator;

  @NonNull
  public final MyViewPager bannerPager;

  @NonNull
  public final RadiusFrameLayout containerCard;

  @NonNull
  public final RatioFrameLayout containerLayout;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  /**
   * Views are taken in alphabetical field order. vLeft and vRight share the View type, so passing
   * them in the wrong order still compiles.
   */
  protected ViewBannerContainerHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerIndicator,
      MyViewPager bannerPager,
      RadiusFrameLayout containerCard,
      RatioFrameLayout containerLayout,
      View vLeft,
      View vRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.containerCard = containerCard;
    this.containerLayout = containerLayout;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  /**
   * Forwards to the deprecated four-argument overload with the default component.
   */
  @NonNull
  public static ViewBannerContainerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the deprecated two-argument overload, which inflates with no parent.
   */
  @NonNull
  public static ViewBannerContainerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the deprecated bind overload with the default component.
   */
  public static ViewBannerContainerHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is false and root is not null, root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ViewBannerContainerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBannerContainerHolderBinding>inflateInternal(inflater, R.layout.view_banner_container_holder, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the caller must place the returned root view itself.
   */
  @Deprecated
  @NonNull
  public static ViewBannerContainerHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewBannerContainerHolderBinding>inflateInternal(inflater, R.layout.view_banner_container_holder, null, false, component);
  }

  @Deprecated
  public static ViewBannerContainerHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBannerContainerHolderBinding)bind(component, view, R.layout.view_banner_container_holder);
  }
}
