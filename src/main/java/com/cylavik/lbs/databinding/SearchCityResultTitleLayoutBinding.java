/*
 * Exposes the search title bar's views: the container, the search edit field, the back image and
 * the title bar layout. It also holds one variable, clickListener. The subclass attaches that
 * listener to ivSearchBack at the next rebind, not when it is set. The static inflate and bind
 * overloads create or attach the binding for R.layout.search_city_result_title_layout. Overloads
 * without a component pass DataBindingUtil's default component and end in the same inflateInternal
 * or bind call.
 */
package com.cylavik.lbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.lbs.R;

/**
 * Binding for R.layout.search_city_result_title_layout; SearchCityResultTitleLayoutBindingImpl fills the views and variables.
 */
public abstract class SearchCityResultTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout containerLayout;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  @NonNull
  public final com.oblalor.android.view.ClearEditText searchEdit;

  @NonNull
  public final android.widget.ImageView ivSearchBack;

  @NonNull
  public final android.widget.LinearLayout nativeTitleBarLayout;

  protected SearchCityResultTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout containerLayout,
      com.oblalor.android.view.ClearEditText searchEdit,
      android.widget.ImageView ivSearchBack,
      android.widget.LinearLayout nativeTitleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.searchEdit = searchEdit;
    this.ivSearchBack = ivSearchBack;
    this.nativeTitleBarLayout = nativeTitleBarLayout;
  }

  /**
   * The subclass sets a dirty bit and requests a rebind, so the back image gets the listener only
   * after executeBindings runs.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    // Returns the stored listener even if the pending rebind has not yet applied it.
    return mClickListener;
  }

  @NonNull
  public static SearchCityResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCityResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the title bar is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<SearchCityResultTitleLayoutBinding>inflateInternal(inflater, R.layout.search_city_result_title_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchCityResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCityResultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent; the caller must add the view.
    return ViewDataBinding.<SearchCityResultTitleLayoutBinding>inflateInternal(inflater, R.layout.search_city_result_title_layout, null, false,
        component);
  }

  public static SearchCityResultTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchCityResultTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of search_city_result_title_layout.
    return (SearchCityResultTitleLayoutBinding) bind(component, view, R.layout.search_city_result_title_layout);
  }
}
