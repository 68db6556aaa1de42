/*
 * Ties R.layout.activity_check_car_image_layout to typed view fields and one click handler
 * variable. Every static inflate and bind method ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with this layout id, and the result is cast to this type. The concrete
 * subclass fills the view fields through the constructor and reacts to setClickHandler.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import com.cylavik.detail.R;
import android.support.v7.widget.RecyclerView;

/**
 * Binding for R.layout.activity_check_car_image_layout; ActivityCheckCarImageLayoutBindingImpl fills the views and variables.
 */
public abstract class ActivityCheckCarImageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView thirdActionImage;

  @NonNull
  public final android.widget.LinearLayout llCarBottom;

  @NonNull
  public final android.widget.LinearLayout llGuide;

  @NonNull
  public final com.oblalor.android.view.photodraweeview.MultiTouchViewPager mvpCarImg;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvSmallImg;

  @NonNull
  public final android.widget.RelativeLayout titleBar;

  @NonNull
  public final android.widget.TextView fourthActionText;

  @NonNull
  public final android.widget.TextView firstActionText;

  @NonNull
  public final android.widget.TextView tvImgPage;

  @NonNull
  public final android.widget.TextView secondActionText;

  @NonNull
  public final android.widget.TextView tvTitleName;

  /**
   * Holds the last handler given to setClickHandler. getClickHandler returns null until one has
   * been set.
   */
  @Bindable
  protected android.view.View.OnClickListener clickHandler;

  /**
   * The twelve views arrive in the same order as the field declarations above, and each is
   * assigned once to its final field.
   */
  protected ActivityCheckCarImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView thirdActionImage,
      android.widget.LinearLayout llCarBottom,
      android.widget.LinearLayout llGuide,
      com.oblalor.android.view.photodraweeview.MultiTouchViewPager mvpCarImg,
      android.widget.RelativeLayout rootLayout,
      android.support.v7.widget.RecyclerView rvSmallImg,
      android.widget.RelativeLayout titleBar,
      android.widget.TextView fourthActionText,
      android.widget.TextView firstActionText,
      android.widget.TextView tvImgPage,
      android.widget.TextView secondActionText,
      android.widget.TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thirdActionImage = thirdActionImage;
    this.llCarBottom = llCarBottom;
    this.llGuide = llGuide;
    this.mvpCarImg = mvpCarImg;
    this.rootLayout = rootLayout;
    this.rvSmallImg = rvSmallImg;
    this.titleBar = titleBar;
    this.fourthActionText = fourthActionText;
    this.firstActionText = firstActionText;
    this.tvImgPage = tvImgPage;
    this.secondActionText = secondActionText;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

  @Nullable
  public android.view.View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  /**
   * Passing root lets the inflater use it for the layout params of the root element. With
   * attachToRoot true, the inflated view is also added to root.
   */
  @NonNull
  public static ActivityCheckCarImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckCarImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The component decides which DataBindingComponent the binding uses. The overloads without one
    // pass DataBindingUtil.getDefaultComponent(), which returns whatever was set with
    // setDefaultComponent.
    return DataBindingUtil.<ActivityCheckCarImageLayoutBinding>inflate(inflater, R.layout.activity_check_car_image_layout, root, attachToRoot,
        component);
  }

  /**
   * With no parent, the layout is inflated with a null root and is not attached. Layout params on
   * its root element are therefore not applied until the caller adds the view to a parent.
   */
  @NonNull
  public static ActivityCheckCarImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckCarImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityCheckCarImageLayoutBinding>inflate(inflater, R.layout.activity_check_car_image_layout, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, for example one set by
   * setContentView, instead of inflating a new tree.
   */
  @NonNull
  public static ActivityCheckCarImageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckCarImageLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when the view was inflated from activity_check_car_image_layout, because
    // only then is the binding found for this id of this type.
    return (ActivityCheckCarImageLayoutBinding) bind(component, view, R.layout.activity_check_car_image_layout);
  }
}
