/*
 * Declares the typed views and three bindable variables of
 * R.layout.integration_search_title_bar_layout: a fragment, a SearchTitleBarModel and a
 * plateCityShown flag. Ten views with ids, among them two SimpleDraweeViews and an
 * IntegrationCarListSearchView, arrive through the protected constructor and are fixed once
 * stored. The setters are abstract and left to a concrete subclass, while the getters read the
 * protected @Bindable fields. A getter therefore reflects only what the last setter stored.
 * Instances come from the static inflate and bind overloads, all of which reach ViewDataBinding
 * with this layout id.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.integration_search_title_bar_layout; IntegrationSearchTitleBarLayoutBindingImpl fills the views and variables.
 */
public abstract class IntegrationSearchTitleBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView bgSdv;

  @NonNull
  public final android.widget.FrameLayout buyCarNativeTitleBarLayout;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView compareIv;

  @NonNull
  public final android.widget.RelativeLayout compareRl;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout layoutPlateCity;

  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.IntegrationCarListSearchView onlineCarListSearchView;

  @NonNull
  public final android.widget.TextView tvEllip;

  @NonNull
  public final android.widget.TextView tvPlateLocation;

  @NonNull
  public final android.widget.TextView tvPoint;

  @Bindable
  protected com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment fragment;

  /**
   * Null until setSearchTitleBarModel is called.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel searchTitleBarModel;

  /**
   * A primitive, so it reads false until setPlateCityShown is called; there is no separate unset
   * state.
   */
  @Bindable
  protected boolean plateCityShown;

  /**
   * The ten views come in a fixed order. Several share a type (two SimpleDraweeViews, three
   * TextViews), so arguments passed out of order still compile but bind the wrong views.
   */
  protected IntegrationSearchTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView bgSdv,
      android.widget.FrameLayout buyCarNativeTitleBarLayout,
      com.facebook.drawee.view.SimpleDraweeView compareIv,
      android.widget.RelativeLayout compareRl,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout layoutPlateCity,
      com.torsavex.cylavik.bl.wares.view.IntegrationCarListSearchView onlineCarListSearchView,
      android.widget.TextView tvEllip,
      android.widget.TextView tvPlateLocation,
      android.widget.TextView tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSdv = bgSdv;
    this.buyCarNativeTitleBarLayout = buyCarNativeTitleBarLayout;
    this.compareIv = compareIv;
    this.compareRl = compareRl;
    this.ivBack = ivBack;
    this.layoutPlateCity = layoutPlateCity;
    this.onlineCarListSearchView = onlineCarListSearchView;
    this.tvEllip = tvEllip;
    this.tvPlateLocation = tvPlateLocation;
    this.tvPoint = tvPoint;
  }

  public abstract void setFragment(@Nullable com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment fragment);

  @Nullable
  public com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment getFragment() {
    return fragment;
  }

  public abstract void setSearchTitleBarModel(@Nullable com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel searchTitleBarModel);

  @Nullable
  public com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel getSearchTitleBarModel() {
    return searchTitleBarModel;
  }

  public abstract void setPlateCityShown(boolean plateCityShown);

  /**
   * Returns the stored flag, which is false before any setter call.
   */
  public boolean getPlateCityShown() {
    return plateCityShown;
  }

  @NonNull
      public static IntegrationSearchTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Fills in the default component; attachToRoot decides whether the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static IntegrationSearchTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IntegrationSearchTitleBarLayoutBinding>inflateInternal(inflater, R.layout.integration_search_title_bar_layout, root, attachToRoot,
            component);
      }

      @NonNull
      public static IntegrationSearchTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static IntegrationSearchTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params from a container, and the caller has to
        // attach it.
        return ViewDataBinding.<IntegrationSearchTitleBarLayoutBinding>inflateInternal(inflater, R.layout.integration_search_title_bar_layout, null, false,
            component);
      }

      public static IntegrationSearchTitleBarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static IntegrationSearchTitleBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding made for this layout id to this type.
        return (IntegrationSearchTitleBarLayoutBinding) bind(component, view, R.layout.integration_search_title_bar_layout);
      }
    }
