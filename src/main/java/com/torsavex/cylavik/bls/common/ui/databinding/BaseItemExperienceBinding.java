/*
 * Holds the single bound view of the score row layout and a score model for it. inflate builds it;
 * the implementing class supplies setModel, and getModel returns the stored value.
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
 * Binding of base_item_experience: one score row of the experience feedback.
 */
public abstract class BaseItemExperienceBinding extends ViewDataBinding {
  /**
   * Bound view with id ll_content, typed only as View.
   */
  @NonNull
  public final View llContent;

  @Bindable
  protected com.torsavex.cylavik.bls.api.FeedBackService.FeedBackModel.ScoreModel mModel;

  protected BaseItemExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount, View llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
  }

  public abstract void setModel(@Nullable com.torsavex.cylavik.bls.api.FeedBackService.FeedBackModel.ScoreModel model);

  @Nullable
  public com.torsavex.cylavik.bls.api.FeedBackService.FeedBackModel.ScoreModel getModel() {
    return mModel;
  }

  @NonNull
  public static BaseItemExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding that DataBindingUtil maps to base_item_experience; with attachToRoot
    // false the root view gets layout params from root but is not added to it.
    return DataBindingUtil.inflate(inflater, com.torsavex.cylavik.bls.common.ui.R.layout.base_item_experience, root, attachToRoot);
  }
}
