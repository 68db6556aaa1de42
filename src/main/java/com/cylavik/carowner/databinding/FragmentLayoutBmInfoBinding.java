/*
 * Declares the typed binding for fragment_layout_bm_info: a ConstraintLayout container, title,
 * subtitle and content TextViews, a jump ImageView, a click listener and a
 * CarOwnerInfo.BmInfoModel. The constructor only stores the views its subclass hands in. The
 * abstract setters leave change tracking to that subclass, and the getters return the last value
 * set, or null before that. The inflate and bind overloads take a DataBindingComponent and go
 * through DataBindingUtil.inflate or the library bind, with getDefaultComponent() filling in when
 * no component is passed.
 */
package com.cylavik.carowner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import com.cylavik.carowner.R;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.CarOwnerInfo;

/**
 * Binding for R.layout.fragment_layout_bm_info; FragmentLayoutBmInfoBindingImpl fills the views and variables.
 */
public abstract class FragmentLayoutBmInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout bmInfoLayout;

  @NonNull
  public final android.widget.TextView contentText;

  @NonNull
  public final android.widget.ImageView bmIconJump;

  @NonNull
  public final android.widget.TextView subTitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Null until setClickListener is called; getClickListener returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Holds the model passed to setBmInfo, or null until the first call.
   */
  @Bindable
  protected CarOwnerInfo.BmInfoModel mBmInfo;

  protected FragmentLayoutBmInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.constraint.ConstraintLayout bmInfoLayout,
      android.widget.TextView contentText,
      android.widget.ImageView bmIconJump,
      android.widget.TextView subTitleText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bmInfoLayout = bmInfoLayout;
    this.contentText = contentText;
    this.bmIconJump = bmIconJump;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind as well as storing the
   * value.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setBmInfo(@Nullable CarOwnerInfo.BmInfoModel bmInfo);

  @Nullable
  public CarOwnerInfo.BmInfoModel getBmInfo() {
    return mBmInfo;
  }

  @NonNull
  public static FragmentLayoutBmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLayoutBmInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate creates the binding for this layout id. With attachToRoot true, it
    // also adds the inflated tree to root.
    return DataBindingUtil.<FragmentLayoutBmInfoBinding>inflate(inflater, R.layout.fragment_layout_bm_info, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentLayoutBmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLayoutBmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing null and false leaves the root unattached for the caller to place.
    return DataBindingUtil.<FragmentLayoutBmInfoBinding>inflate(inflater, R.layout.fragment_layout_bm_info, null, false, component);
  }

  @NonNull
  public static FragmentLayoutBmInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLayoutBmInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of an inflated fragment_layout_bm_info.
    return (FragmentLayoutBmInfoBinding) bind(component, view, R.layout.fragment_layout_bm_info);
  }
}
