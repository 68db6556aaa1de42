/*
 * Maps R.layout.car_activity_big_image_preview_for_h5 to ten view fields and one click variable
 * typed as Object. The inflate overloads reach ViewDataBinding.inflateInternal with this layout
 * id, and bind casts the result. CarActivityBigImagePreviewForH5BindingImpl fills the fields and
 * stores the variable.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.car_activity_big_image_preview_for_h5; CarActivityBigImagePreviewForH5BindingImpl fills the views and variables.
 */
public abstract class CarActivityBigImagePreviewForH5Binding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomLayout;

  @NonNull
  public final android.view.View descLayout;

  @NonNull
  public final com.oblalor.android.view.photodraweeview.PhotoDraweeView ivCarImg;

  @NonNull
  public final android.view.View llDesc;

  @NonNull
  public final com.cylavik.detail.view.CarImagePreviewBottomForH5View previewBottom;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvImgPage;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Accepts any object. Unlike ActivityDetailVideoPicBindingImpl, the Impl for this layout never
   * casts or applies it, so the type the value must have is set by the code that reads
   * getClickListener.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * The ten views come in field order. The Impl passes its slots 1 to 10 in that sequence, so
   * bottomLayout is slot 1 and viewPager is slot 10.
   */
  protected CarActivityBigImagePreviewForH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomLayout,
      android.view.View descLayout,
      com.oblalor.android.view.photodraweeview.PhotoDraweeView ivCarImg,
      android.view.View llDesc,
      com.cylavik.detail.view.CarImagePreviewBottomForH5View previewBottom,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.TextView tvDesc,
      android.widget.TextView tvImgPage,
      android.widget.TextView tvTitle,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.descLayout = descLayout;
    this.ivCarImg = ivCarImg;
    this.llDesc = llDesc;
    this.previewBottom = previewBottom;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvImgPage = tvImgPage;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  /**
   * Returns whatever setClickListener stored last, or null before any call.
   */
  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CarActivityBigImagePreviewForH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view is added to root. Either way, root supplies the layout params
   * for the layout's top element.
   */
  @NonNull
  public static CarActivityBigImagePreviewForH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarActivityBigImagePreviewForH5Binding>inflateInternal(inflater, R.layout.car_activity_big_image_preview_for_h5, root, attachToRoot,
        component);
  }

  @NonNull
  public static CarActivityBigImagePreviewForH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view comes back detached, with no layout params from a parent applied.
   */
  @NonNull
  public static CarActivityBigImagePreviewForH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CarActivityBigImagePreviewForH5Binding>inflateInternal(inflater, R.layout.car_activity_big_image_preview_for_h5, null, false,
        component);
  }

  public static CarActivityBigImagePreviewForH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding for a view inflated from this layout; a view from any other layout does not
   * give this type.
   */
  public static CarActivityBigImagePreviewForH5Binding bind(@NonNull View view, @Nullable Object component) {
    return (CarActivityBigImagePreviewForH5Binding) bind(component, view, R.layout.car_activity_big_image_preview_for_h5);
  }
}
