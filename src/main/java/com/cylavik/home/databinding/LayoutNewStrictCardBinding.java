/*
 * Abstract binding for a shop card: it holds the card's image, name view, tag container and an
 * included living-tag binding, and declares bindable fragment, shop and card label properties that
 * a subclass turns into view updates.
 */
package com.cylavik.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.StrictShop;
import com.cylavik.home.HomeNewStrictShopFragment;

public abstract class LayoutNewStrictCardBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final LayoutLivingTagBinding livingTag;

  @NonNull
  public final LinearLayout adapterContainer;

  @NonNull
  public final TextView nameView;

  @Bindable
  protected HomeNewStrictShopFragment fragment;

  @Bindable
  protected StrictShop shop;

  /**
   * Text for the card's label view, bound independently of the shop.
   */
  @Bindable
  protected String cardLabel;

  protected LayoutNewStrictCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView image, LayoutLivingTagBinding livingTag,
      LinearLayout adapterContainer, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.livingTag = livingTag;
    // Registering livingTag as a contained binding makes it route its rebind requests through this
    // card, so both update in one pass.
    setContainedBinding(this.livingTag);
    this.adapterContainer = adapterContainer;
    this.nameView = nameView;
  }

  public abstract void setShop(@Nullable StrictShop shop);

  public abstract void setFragment(@Nullable HomeNewStrictShopFragment fragment);

  public abstract void setCardLabel(@Nullable String cardLabel);
}
