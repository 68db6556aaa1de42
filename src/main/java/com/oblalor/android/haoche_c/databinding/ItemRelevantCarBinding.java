/*
 * Holds the single image view of R.layout.item_relevant_car and one bindable value, a brand entry
 * nested in the article recommendation model. The setter is abstract and left to a concrete
 * subclass, while getBrand reads the protected field. Instances come from inflate, which builds
 * the layout, or from bind, which wraps a view already inflated from it.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.item_relevant_car; ItemRelevantCarBindingImpl fills the views and variables.
 */
public abstract class ItemRelevantCarBinding extends ViewDataBinding {
  /**
   * The only view field, exposed so callers can reach the image directly.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView image;

  /**
   * Read by getBrand; it is null until a brand is stored.
   */
  @Bindable
  protected com.oblalor.android.network.model.ArticleAboutRecommendModel.Commends.AboutBrand mBrand;

  protected ItemRelevantCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Abstract; accepts null, matching the nullable getBrand.
   */
  public abstract void setBrand(@Nullable com.oblalor.android.network.model.ArticleAboutRecommendModel.Commends.AboutBrand brand);

  @Nullable
  public com.oblalor.android.network.model.ArticleAboutRecommendModel.Commends.AboutBrand getBrand() {
    return mBrand;
  }

  @NonNull
  public static ItemRelevantCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRelevantCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<ItemRelevantCarBinding>inflateInternal(inflater, R.layout.item_relevant_car, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemRelevantCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRelevantCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ItemRelevantCarBinding>inflateInternal(inflater, R.layout.item_relevant_car, null, false,
        component);
  }

  public static ItemRelevantCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRelevantCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_relevant_car.
    return (ItemRelevantCarBinding) bind(component, view, R.layout.item_relevant_car);
  }
}
