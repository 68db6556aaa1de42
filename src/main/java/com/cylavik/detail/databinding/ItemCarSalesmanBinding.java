/*
 * Abstract binding for the salesman item layout: seven views (an avatar image, three icon views
 * and three text views) plus a salesman model and a click listener as bindable variables. The
 * subclass implements both setters, and the getters return the protected fields as stored. Every
 * inflate and bind overload goes through DataBindingUtil with R.layout.item_car_salesman, and the
 * shorter forms pass the default component.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import com.cylavik.detail.R;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;

/**
 * Binding for R.layout.item_car_salesman; ItemCarSalesmanBindingImpl fills the views and variables.
 */
public abstract class ItemCarSalesmanBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView avatarView;

  @NonNull
  public final android.widget.ImageView phoneView;

  @NonNull
  public final android.widget.ImageView imView;

  @NonNull
  public final android.widget.ImageView weChatView;

  @NonNull
  public final android.widget.TextView descView;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView scoreView;

  /**
   * Returned as is by getModel; it stays null until the subclass's setModel stores a value.
   */
  @Bindable
  protected SalesmanInfoModel.SalemanModel model;

  /**
   * getClickListener returns this field, which stays null until setClickListener is called.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * A subclass must pass the views in this order (avatar, phone, IM, WeChat, desc, name, score);
   * each is kept in the final field of the same name.
   */
  protected ItemCarSalesmanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView avatarView,
      android.widget.ImageView phoneView,
      android.widget.ImageView imView,
      android.widget.ImageView weChatView,
      android.widget.TextView descView,
      android.widget.TextView nameView,
      android.widget.TextView scoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.phoneView = phoneView;
    this.imView = imView;
    this.weChatView = weChatView;
    this.descView = descView;
    this.nameView = nameView;
    this.scoreView = scoreView;
  }

  /**
   * Abstract, so the concrete binding decides how the model reaches the views.
   */
  public abstract void setModel(@Nullable SalesmanInfoModel.SalemanModel model);

  @Nullable
  public SalesmanInfoModel.SalemanModel getModel() {
    return model;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return onClickListener;
  }

  @NonNull
  public static ItemCarSalesmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCarSalesmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate inflates the layout and returns its binding; with attachToRoot false
    // the view stays detached and root only supplies layout parameters.
    return DataBindingUtil.<ItemCarSalesmanBinding>inflate(inflater, R.layout.item_car_salesman, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemCarSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCarSalesmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the root view gets no parent layout parameters.
    return DataBindingUtil.<ItemCarSalesmanBinding>inflate(inflater, R.layout.item_car_salesman, null, false, component);
  }

  @NonNull
  public static ItemCarSalesmanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCarSalesmanBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view came from item_car_salesman, since bind chooses the binding class
    // by that layout id.
    return (ItemCarSalesmanBinding) bind(component, view, R.layout.item_car_salesman);
  }
}
