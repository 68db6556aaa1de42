/*
 * Holds the one bound view of the feedback label layout and a label model for it. Callers obtain
 * it through inflate; the implementing class supplies setModel, and getModel returns the stored
 * value.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of base_item_experience_back: one label of the experience feedback.
 */
public abstract class BaseItemExperienceBackBinding extends ViewDataBinding {
  /**
   * Bound view with id tv_item. It is typed only as View, so cast it before using widget methods.
   */
  @NonNull
  public final View tvItem;

  @Bindable
  protected com.torsavex.cylavik.bls.api.FeedBackService.FeedBackModel.UlabelModel mModel;

  protected BaseItemExperienceBackBinding(Object _bindingComponent, View _root, int _localFieldCount, View tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  public abstract void setModel(@Nullable com.torsavex.cylavik.bls.api.FeedBackService.FeedBackModel.UlabelModel model);

  @Nullable
  public com.torsavex.cylavik.bls.api.FeedBackService.FeedBackModel.UlabelModel getModel() {
    return mModel;
  }

  @NonNull
  public static BaseItemExperienceBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, com.torsavex.cylavik.bls.common.ui.R.layout.base_item_experience_back, root, attachToRoot);
  }
}
