/*
 * Abstract data binding for the finance card item layout, exposing the card view and the left and
 * right space views as non-null fields. Its static inflate and bind methods pass this layout id
 * and a binding component to the data binding library. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.view_feed_finance_card_item; ViewFeedFinanceCardItemBindingImpl fills the views and variables.
 */
public abstract class ViewFeedFinanceCardItemBinding extends ViewDataBinding {
  @NonNull
  public final com.cylavik.home.view.FeedFinanceCardView feedFinanceCard;

  @NonNull
  public final android.view.View leftSpace;

  @NonNull
  public final android.view.View rightSpace;

  protected ViewFeedFinanceCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cylavik.home.view.FeedFinanceCardView feedFinanceCard,
      android.view.View leftSpace,
      android.view.View rightSpace) {
    // The local field count goes to the library, which sizes its listener slots for observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.feedFinanceCard = feedFinanceCard;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
  }

  @NonNull
  public static ViewFeedFinanceCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedFinanceCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is already a child of root when this returns.
    return ViewDataBinding.<ViewFeedFinanceCardItemBinding>inflateInternal(inflater, R.layout.view_feed_finance_card_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static ViewFeedFinanceCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedFinanceCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root gets no layout params from its layout_ attributes until it
    // is added to one.
    return ViewDataBinding.<ViewFeedFinanceCardItemBinding>inflateInternal(inflater, R.layout.view_feed_finance_card_item, null, false,
        component);
  }

  public static ViewFeedFinanceCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewFeedFinanceCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the finance card item layout, because the result is cast to
    // this type.
    return (ViewFeedFinanceCardItemBinding) bind(component, view, R.layout.view_feed_finance_card_item);
  }
}
