/*
 * Declares the binding for a hot activity item. It exposes two views with ids as final fields and
 * one bindable image URL string. Static factories either inflate the layout or bind an existing
 * view.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.search.R;

/**
 * Binding for R.layout.search_hot_act_item; SearchHotActItemBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchHotActItemBinding extends ViewDataBinding {
  /**
   * Both views are typed as plain View, so callers must cast them to use any specific widget
   * methods.
   */
  @NonNull
  public final android.view.View imageAd;

  @NonNull
  public final android.view.View image;

  /**
   * Last value passed to setImageUrl, null until set.
   */
  @Bindable
  protected String mImageUrl;

  protected SearchHotActItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View imageAd,
      android.view.View image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAd = imageAd;
    this.image = image;
  }

  /**
   * Setting a value stores it in mImageUrl, which getImageUrl returns.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static SearchHotActItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHotActItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for a new inflation. When attachToRoot is true, the view is also added
    // to root.
    return ViewDataBinding.<SearchHotActItemBinding>inflateInternal(inflater, R.layout.search_hot_act_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchHotActItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result stays detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchHotActItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchHotActItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from search_hot_act_item.
    return (SearchHotActItemBinding) bind(component, view, R.layout.search_hot_act_item);
  }
}
