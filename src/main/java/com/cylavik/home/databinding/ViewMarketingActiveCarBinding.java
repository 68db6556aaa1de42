/*
 * Declares the binding for the marketing active car layout. It exposes seven views: a spacer, a
 * picture inside a ratio frame, name and price labels, a banner tag switcher and the outer ratio
 * frame. The inflate and bind overloads produce instances, and the short forms pass the default
 * binding component to the deprecated forms, which name the layout resource. No bindable variables
 * are declared, so callers fill the views directly through these fields.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.widget.RatioFrameLayout;
import com.cylavik.home.widget.marketing.MarketingBannerTagSwitchView;

public abstract class ViewMarketingActiveCarBinding extends ViewDataBinding {
  @NonNull
  public final Space guide1;

  @NonNull
  public final SimpleDraweeView ivPic;

  @NonNull
  public final RatioFrameLayout layoutPic;

  @NonNull
  public final RatioFrameLayout rflContainer;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarPrice;

  @NonNull
  public final MarketingBannerTagSwitchView viewBannerTag;

  /**
   * Each reference is final, so the views stay fixed for the life of the binding. The subclass
   * passes them already cast from its bindings array.
   */
  protected ViewMarketingActiveCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space guide1, SimpleDraweeView ivPic, RatioFrameLayout layoutPic,
      RatioFrameLayout rflContainer, TextView tvCarName, TextView tvCarPrice,
      MarketingBannerTagSwitchView viewBannerTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide1 = guide1;
    this.ivPic = ivPic;
    this.layoutPic = layoutPic;
    this.rflContainer = rflContainer;
    this.tvCarName = tvCarName;
    this.tvCarPrice = tvCarPrice;
    this.viewBannerTag = viewBannerTag;
  }

  public static ViewMarketingActiveCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMarketingActiveCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMarketingActiveCarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library bind, which builds the binding for this view from the layout
    // resource id. The cast relies on that id mapping to a subclass of this type.
    return (ViewMarketingActiveCarBinding)bind(component, view, R.layout.view_marketing_active_car);
  }

  @Deprecated
  @NonNull
  public static ViewMarketingActiveCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewMarketingActiveCarBinding)inflateInternal(inflater, R.layout.view_marketing_active_car, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMarketingActiveCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMarketingActiveCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return (ViewMarketingActiveCarBinding)inflateInternal(inflater, R.layout.view_marketing_active_car, null, false, component);
  }
}
