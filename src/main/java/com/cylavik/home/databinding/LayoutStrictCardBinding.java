/*
 * Abstract binding for the older shop card: it exposes image, brief name and icon, tag container,
 * name view and an included living-tag binding, and declares bindable fragment and shop properties
 * that a subclass maps onto those views and click handlers.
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
import com.cylavik.home.HomeStrictShopFragment;

public abstract class LayoutStrictCardBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView briefNameView;

  @NonNull
  public final LayoutLivingTagBinding livingTag;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SimpleDraweeView briefIcon;

  @NonNull
  public final TextView nameView;

  /**
   * Only read when a click is handled, to open a URL.
   */
  @Bindable
  protected HomeStrictShopFragment fragment;

  @Bindable
  protected StrictShop shop;

  protected LayoutStrictCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView image, TextView briefNameView,
      LayoutLivingTagBinding livingTag, LinearLayout container, SimpleDraweeView briefIcon,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.briefNameView = briefNameView;
    this.livingTag = livingTag;
    // Registering livingTag as contained makes its rebind requests go through this card, so both
    // update in a single pass.
    setContainedBinding(this.livingTag);
    this.container = container;
    this.briefIcon = briefIcon;
    this.nameView = nameView;
  }

  public abstract void setShop(@Nullable StrictShop shop);

  public abstract void setFragment(@Nullable HomeStrictShopFragment fragment);
}
