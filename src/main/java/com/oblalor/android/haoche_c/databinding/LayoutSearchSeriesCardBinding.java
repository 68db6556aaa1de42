/*
 * Typed binding for R.layout.layout_search_series_card, exposing four views and one bindable
 * SearchCarSeriesModel variable. The concrete subclass builds the binding by passing the mapped
 * views into the protected constructor and implements setSeriesModel, while getSeriesModel reads
 * back the protected field that setter fills. Unlike some sibling layouts, the root LinearLayout
 * itself is exposed, as searchCardLl. The static inflate and bind overloads supply
 * DataBindingUtil's default component when needed and let ViewDataBinding build the binding for
 * this layout id.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_search_series_card; LayoutSearchSeriesCardBindingImpl fills the views and variables.
 */
public abstract class LayoutSearchSeriesCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout infoLayout;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivVideoImage;

  @NonNull
  public final android.widget.LinearLayout scoreLl;

  /**
   * Holds the layout's root view, which the subclass passes in from slot 0.
   */
  @NonNull
  public final android.widget.LinearLayout searchCardLl;

  @Bindable
  protected com.oblalor.android.network.model.SearchCarSeriesModel mSeriesModel;

  /**
   * The views are stored once, so each binding keeps the views it was created with.
   */
  protected LayoutSearchSeriesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout infoLayout,
      com.facebook.drawee.view.SimpleDraweeView ivVideoImage,
      android.widget.LinearLayout scoreLl,
      android.widget.LinearLayout searchCardLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.ivVideoImage = ivVideoImage;
    this.scoreLl = scoreLl;
    this.searchCardLl = searchCardLl;
  }

  /**
   * The subclass version also flags the binding dirty, notifies observers and requests a rebind.
   */
  public abstract void setSeriesModel(@Nullable com.oblalor.android.network.model.SearchCarSeriesModel seriesModel);

  @Nullable
  public com.oblalor.android.network.model.SearchCarSeriesModel getSeriesModel() {
    // Null until a model has been set.
    return mSeriesModel;
  }

  @NonNull
  public static LayoutSearchSeriesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so both root-taking overloads share one call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchSeriesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the view out of root while still using root's layout params.
    return ViewDataBinding.<LayoutSearchSeriesCardBinding>inflateInternal(inflater, R.layout.layout_search_series_card, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutSearchSeriesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchSeriesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the returned view is detached and has no parent layout params.
    return ViewDataBinding.<LayoutSearchSeriesCardBinding>inflateInternal(inflater, R.layout.layout_search_series_card, null, false,
        component);
  }

  public static LayoutSearchSeriesCardBinding bind(@NonNull View view) {
    // Fills in the default component, then shares the cast below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSearchSeriesCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_search_series_card.
    return (LayoutSearchSeriesCardBinding) bind(component, view, R.layout.layout_search_series_card);
  }
}
