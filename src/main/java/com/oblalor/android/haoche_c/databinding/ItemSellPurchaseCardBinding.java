/*
 * Holds two views of R.layout.item_sell_purchase_card, a chat button and a tag container, and two
 * bindable values: a buy-card model and a talk model typed as plain Object. The setters are
 * abstract and left to a concrete subclass, while the getters read the protected fields. Instances
 * come from inflate, which builds the layout, or from bind, which wraps a view already inflated
 * from it.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.item_sell_purchase_card; ItemSellPurchaseCardBindingImpl fills the views and variables.
 */
public abstract class ItemSellPurchaseCardBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so a click listener can be set directly, but widget-specific methods need
   * a cast.
   */
  @NonNull
  public final android.view.View chatButton;

  /**
   * A FrameLayout, so children added to it stack over one another.
   */
  @NonNull
  public final android.widget.FrameLayout tagContainer;

  /**
   * Read by getCardModel; it is null until a card is stored.
   */
  @Bindable
  protected com.oblalor.android.network.model.sell.SellPurchaseModel.BuyCardModel mCardModel;

  /**
   * Typed as Object, so callers of getTalkModel must cast, and the compiler checks nothing about
   * what is stored.
   */
  @Bindable
  protected Object mTalkModel;

  protected ItemSellPurchaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View chatButton,
      android.widget.FrameLayout tagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatButton = chatButton;
    this.tagContainer = tagContainer;
  }

  public abstract void setCardModel(@Nullable com.oblalor.android.network.model.sell.SellPurchaseModel.BuyCardModel cardModel);

  @Nullable
  public com.oblalor.android.network.model.sell.SellPurchaseModel.BuyCardModel getCardModel() {
    return mCardModel;
  }

  /**
   * Accepts any object or null, with no type check at this level.
   */
  public abstract void setTalkModel(@Nullable Object talkModel);

  @Nullable
  public Object getTalkModel() {
    return mTalkModel;
  }

  @NonNull
  public static ItemSellPurchaseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellPurchaseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<ItemSellPurchaseCardBinding>inflateInternal(inflater, R.layout.item_sell_purchase_card, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemSellPurchaseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSellPurchaseCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemSellPurchaseCardBinding>inflateInternal(inflater, R.layout.item_sell_purchase_card, null, false,
        component);
  }

  public static ItemSellPurchaseCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSellPurchaseCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_sell_purchase_card.
    return (ItemSellPurchaseCardBinding) bind(component, view, R.layout.item_sell_purchase_card);
  }
}
