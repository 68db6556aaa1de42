/*
 * Abstract binding for the looked-subscribe card. It exposes a bottom view and a fixed-cell-height
 * flow layout of tags, and holds one bindable SubscribeCard. Setting the card is left to the
 * concrete subclass, while the getter returns the stored field. The static inflate overloads
 * create list_looked_subscribe_card with a chosen or default component, either attached, detached
 * or with no parent. bind wraps a view that is already inflated.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

/**
 * Binding for R.layout.list_looked_subscribe_card; ListLookedSubscribeCardBindingImpl fills the views and variables.
 */
public abstract class ListLookedSubscribeCardBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomView;

  /**
   * Flow layout that holds the tag cells; it is exposed so callers can fill it.
   */
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight lookTag;

  /**
   * Stays null until a card is set through the subclass.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.ListCarCardModel.SubscribeCard mSubscribeCard;

  /**
   * The two views are positional and must arrive from the subclass in this order.
   */
  protected ListLookedSubscribeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomView,
      com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight lookTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.lookTag = lookTag;
  }

  /**
   * Abstract: the concrete subclass decides how the card is stored and when the layout rebinds.
   */
  public abstract void setSubscribeCard(@Nullable com.torsavex.cylavik.bls.common.model.ListCarCardModel.SubscribeCard subscribeCard);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.ListCarCardModel.SubscribeCard getSubscribeCard() {
    // Returns the last stored card, or null before any card has been set.
    return mSubscribeCard;
  }

  @NonNull
  public static ListLookedSubscribeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListLookedSubscribeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ListLookedSubscribeCardBinding>inflateInternal(inflater, R.layout.list_looked_subscribe_card, root, attachToRoot,
        component);
  }

  @NonNull
  public static ListLookedSubscribeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListLookedSubscribeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<ListLookedSubscribeCardBinding>inflateInternal(inflater, R.layout.list_looked_subscribe_card, null, false,
        component);
  }

  public static ListLookedSubscribeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListLookedSubscribeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is a ListLookedSubscribeCardBinding only for a view inflated from
    // list_looked_subscribe_card.
    return (ListLookedSubscribeCardBinding) bind(component, view, R.layout.list_looked_subscribe_card);
  }
}
