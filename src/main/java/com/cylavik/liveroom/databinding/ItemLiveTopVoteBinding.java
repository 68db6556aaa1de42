/*
 * Declares the typed binding for the item_live_top_vote layout. It holds four view references,
 * fixed at construction, and one bindable car variable. Every static factory goes either to
 * inflateInternal or to the library's bind with the same layout id. The overloads without a
 * component pass DataBindingUtil's default one. getCar reads the protected mCar field that the
 * concrete setCar writes, so both sides share that single field.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.item_live_top_vote; ItemLiveTopVoteBindingImpl fills the views and variables.
 */
public abstract class ItemLiveTopVoteBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View carButton;

  @NonNull
  public final android.view.View voteAddView;

  @NonNull
  public final android.view.View voteButton;

  @NonNull
  public final android.widget.TextView voteCountView;

  /**
   * Stays null until setCar runs, so getCar returns null on a freshly inflated binding. It is
   * protected so the subclass setter can assign it directly.
   */
  @Bindable
  protected com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar mCar;

  /**
   * The subclass passes views it has already found in the inflated tree. The references are final,
   * so they never change for the life of this binding.
   */
  protected ItemLiveTopVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View carButton,
      android.view.View voteAddView,
      android.view.View voteButton,
      android.widget.TextView voteCountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carButton = carButton;
    this.voteAddView = voteAddView;
    this.voteButton = voteButton;
    this.voteCountView = voteCountView;
  }

  public abstract void setCar(@Nullable com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar car);

  @Nullable
  public com.oblalor.android.network.model.video.LiveRelatedCarListModel.RelativeLiveCar getCar() {
    return mCar;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemLiveTopVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveTopVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveTopVoteBinding>inflateInternal(inflater, R.layout.item_live_top_vote, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemLiveTopVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveTopVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view stays detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ItemLiveTopVoteBinding>inflateInternal(inflater, R.layout.item_live_top_vote, null, false,
        component);
  }

  public static ItemLiveTopVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of an item_live_top_vote hierarchy.
   */
  public static ItemLiveTopVoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveTopVoteBinding) bind(component, view, R.layout.item_live_top_vote);
  }
}
