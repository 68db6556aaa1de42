/*
 * Holds four views of the order layout along with three plain fields: a fragment, a click listener
 * and an order model. The views are a horizontal scroll view, two linear layouts and a text view.
 * The setters are abstract, and the getters return the stored fields, which stay null until set.
 * These fields carry only @Nullable and no @Bindable. Static inflate and bind overloads create the
 * binding for online_order_layout or attach it to a view.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.online_order_layout; OnlineOrderLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class OnlineOrderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.HorizontalScrollView hsv;

  @NonNull
  public final android.widget.LinearLayout labelContainer;

  @NonNull
  public final android.widget.LinearLayout orderLayout;

  @NonNull
  public final android.widget.TextView subscribeText;

  /**
   * Fragment reference kept with the layout; null until setFragment runs.
   */
  @Nullable
  protected com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment mFragment;

  @Nullable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Order state object; null until setOrderModel runs.
   */
  @Nullable
  protected com.torsavex.cylavik.bl.wares.model.OrderObservableModel mOrderModel;

  /**
   * Views arrive in this parameter order, which differs from the slot order the subclass reads
   * them in, so positions in both places must stay in step.
   */
  protected OnlineOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.HorizontalScrollView hsv,
      android.widget.LinearLayout labelContainer,
      android.widget.LinearLayout orderLayout,
      android.widget.TextView subscribeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsv = hsv;
    this.labelContainer = labelContainer;
    this.orderLayout = orderLayout;
    this.subscribeText = subscribeText;
  }

  public abstract void setFragment(@Nullable com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment fragment);

  @Nullable
  public com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment getFragment() {
    return mFragment;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOrderModel(@Nullable com.torsavex.cylavik.bl.wares.model.OrderObservableModel orderModel);

  @Nullable
  public com.torsavex.cylavik.bl.wares.model.OrderObservableModel getOrderModel() {
    return mOrderModel;
  }

  /**
   * Defaults the component to DataBindingUtil's, which is null unless the app registered one.
   */
  @NonNull
  public static OnlineOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates online_order_layout; with attachToRoot true the result is added to root, otherwise
   * root only supplies layout params.
   */
  @NonNull
  public static OnlineOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnlineOrderLayoutBinding>inflateInternal(inflater, R.layout.online_order_layout, root, attachToRoot,
        component);
  }

  /**
   * Has no separate component overload; it passes a null parent, attachToRoot false and the
   * default component directly.
   */
  @NonNull
  public static OnlineOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static OnlineOrderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from online_order_layout.
   */
  public static OnlineOrderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnlineOrderLayoutBinding) bind(component, view, R.layout.online_order_layout);
  }
}
