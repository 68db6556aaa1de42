/*
 * Exposes the two views of search_hot_act_item, typed only as View, and one binding variable, an
 * image URL held as Object. Instances come from the inflate overloads or from bind; the ones
 * without a component argument fill in DataBindingUtil's default component and delegate. The
 * setter is abstract, so storing the URL and refreshing the views happen in a subclass, while
 * getImageUrl just returns the field.
 */
package com.cylavik.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.search.R;

/**
 * Binding for R.layout.search_hot_act_item; SearchHotActItemBindingImpl fills the views and variables.
 */
public abstract class SearchHotActItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View image;

  @NonNull
  public final android.view.View imageAd;

  @Bindable
  protected Object mImageUrl;

  protected SearchHotActItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View image,
      android.view.View imageAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageAd = imageAd;
  }

  public abstract void setImageUrl(@Nullable Object imageUrl);

  @Nullable
  public Object getImageUrl() {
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
    // root may be null here; then attachToRoot has nothing to attach to, and the view comes back
    // detached.
    return ViewDataBinding.<SearchHotActItemBinding>inflateInternal(inflater, R.layout.search_hot_act_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchHotActItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHotActItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchHotActItemBinding>inflateInternal(inflater, R.layout.search_hot_act_item, null, false,
        component);
  }

  public static SearchHotActItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchHotActItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchHotActItemBinding) bind(component, view, R.layout.search_hot_act_item);
  }
}
