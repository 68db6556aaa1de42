/*
 * Gives typed access to the car image, title, subtitle, price and selling-time views of
 * item_history_order_layout, and holds two bindable values: a BaseCarSourceModel and an order
 * subtitle string. The setters are abstract, so a concrete subclass decides how the values reach
 * the views, while the getters here return whatever was last stored. Every inflate and bind
 * factory passes this layout's resource id to ViewDataBinding. Views and values must therefore be
 * used through the same returned instance.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.BaseCarSourceModel;

/**
 * Binding for R.layout.item_history_order_layout; ItemHistoryOrderLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemHistoryOrderLayoutBinding extends ViewDataBinding {
  /**
   * A Fresco SimpleDraweeView, so images are supplied as a URI or image request instead of a
   * bitmap.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView carImage;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The constructor assigns views in its argument order (carImage, subtitleText, titleText,
   * priceText, sellingTimeText), so a subclass must pass them in exactly that order.
   */
  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.TextView sellingTimeText;

  /**
   * Null until the subclass setter stores a model; getCarSourceModel returns it unchanged.
   */
  @Bindable
  protected com.oblalor.android.network.model.owner.BaseCarSourceModel carSourceModel;

  /**
   * May be null, and getOrderSubtitle returns exactly what the setter last stored.
   */
  @Bindable
  protected String orderSubtitle;

  protected ItemHistoryOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView carImage,
      android.widget.TextView subtitleText,
      android.widget.TextView titleText,
      android.widget.TextView priceText,
      android.widget.TextView sellingTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carImage = carImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.priceText = priceText;
    this.sellingTimeText = sellingTimeText;
  }

  /**
   * In the other bindings in this package the setter stores the field, marks a dirty bit, notifies
   * listeners and requests a rebind.
   */
  public abstract void setCarSourceModel(@Nullable com.oblalor.android.network.model.owner.BaseCarSourceModel carSourceModel);

  @Nullable
  public com.oblalor.android.network.model.owner.BaseCarSourceModel getCarSourceModel() {
    return carSourceModel;
  }

  public abstract void setOrderSubtitle(@Nullable String orderSubtitle);

  @Nullable
  public String getOrderSubtitle() {
    return orderSubtitle;
  }

  @NonNull
      public static ItemHistoryOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Delegating with the default component routes every three-argument call through the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemHistoryOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view joins root; with false, root only lends layout
        // parameters.
        return ViewDataBinding.<ItemHistoryOrderLayoutBinding>inflateInternal(inflater, R.layout.item_history_order_layout, root, attachToRoot,
            component);
      }

      @NonNull
      public static ItemHistoryOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemHistoryOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated without a parent and left detached, so the caller must attach it.
        return ViewDataBinding.<ItemHistoryOrderLayoutBinding>inflateInternal(inflater, R.layout.item_history_order_layout, null, false,
            component);
      }

      public static ItemHistoryOrderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ItemHistoryOrderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_history_order_layout, whose id picks
        // the binding class.
        return (ItemHistoryOrderLayoutBinding) bind(component, view, R.layout.item_history_order_layout);
      }
    }
