/*
 * Holds typed references to the tag strip's views: four filter TextViews, a title TextView and
 * their LinearLayout container. It also holds two boolean variables. Callers get an instance
 * through inflate or bind, and each of these resolves R.layout.fragment_buy_list_recommend_tag and
 * a binding component. ViewDataBinding then builds the concrete subclass, which passes the views
 * in through the protected constructor. The variables are written only through the abstract
 * setters and read back through the plain getters.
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
 * Binding for R.layout.fragment_buy_list_recommend_tag; FragmentBuyListRecommendTagBindingImpl fills the views and variables.
 */
public abstract class FragmentBuyListRecommendTagBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView filterFour;

  @NonNull
  public final android.widget.TextView filterOne;

  @NonNull
  public final android.widget.TextView filterThree;

  @NonNull
  public final android.widget.TextView filterTwo;

  @NonNull
  public final android.widget.LinearLayout tagLayout;

  @NonNull
  public final android.widget.TextView titleText;

  @Bindable
  protected boolean mFlagEnabled;

  @Bindable
  protected boolean mIsSmallPic;

  protected FragmentBuyListRecommendTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView filterFour,
      android.widget.TextView filterOne,
      android.widget.TextView filterThree,
      android.widget.TextView filterTwo,
      android.widget.LinearLayout tagLayout,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterFour = filterFour;
    this.filterOne = filterOne;
    this.filterThree = filterThree;
    this.filterTwo = filterTwo;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
  }

  public abstract void setFlagEnabled(boolean flagEnabled);

  public boolean getFlagEnabled() {
    return mFlagEnabled;
  }

  public abstract void setIsSmallPic(boolean isSmallPic);

  public boolean getIsSmallPic() {
    return mIsSmallPic;
  }

  @NonNull
  public static FragmentBuyListRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBuyListRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyListRecommendTagBinding>inflateInternal(inflater, R.layout.fragment_buy_list_recommend_tag, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentBuyListRecommendTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBuyListRecommendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the layout params in the XML are not
    // resolved against a parent, and the caller must add the returned root itself.
    return ViewDataBinding.<FragmentBuyListRecommendTagBinding>inflateInternal(inflater, R.layout.fragment_buy_list_recommend_tag, null, false,
        component);
  }

  public static FragmentBuyListRecommendTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBuyListRecommendTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from this layout, and casts the binding found for it to this
    // type.
    return (FragmentBuyListRecommendTagBinding) bind(component, view, R.layout.fragment_buy_list_recommend_tag);
  }
}
