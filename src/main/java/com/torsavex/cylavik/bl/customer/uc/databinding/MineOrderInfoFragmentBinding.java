/*
 * Gives typed access to the mine_order_info_fragment layout. Five views with ids are held in
 * public final fields set once in the constructor. Three bindable values, a sale order and a my
 * order of the same MyOrderModel type plus a click listener, are kept in protected fields whose
 * setters are abstract and left to the implementing subclass. Instances come from the inflate
 * overloads, which all end in inflateInternal with the layout id, or from bind on a view already
 * inflated from that layout.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener;
import com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for R.layout.mine_order_info_fragment; MineOrderInfoFragmentBindingImpl maps the views and keeps the variables.
 */
public abstract class MineOrderInfoFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor, so it points at the same view for as
   * long as the binding exists.
   */
  @NonNull
  public final LinearLayout llMyorder;

  @NonNull
  public final LinearLayout llOrderLayout;

  @NonNull
  public final LinearLayout llSaleorder;

  @NonNull
  public final LinearLayout llTitleContent;

  /**
   * Declared as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View orderPoint;

  /**
   * saleOrder and myOrder have the same type, so a value handed to the wrong setter still
   * compiles; each getter returns only its own field.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel saleOrder;

  /**
   * Null until a subclass setter writes it.
   */
  @Bindable
  protected android.view.View.OnClickListener onClickListener;

  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel myOrder;

  /**
   * The view arguments are stored in the listed order; four share the LinearLayout type, so a
   * subclass that swaps two of them compiles but wires the wrong views.
   */
  protected MineOrderInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMyorder,
      LinearLayout llOrderLayout,
      LinearLayout llSaleorder,
      LinearLayout llTitleContent,
      View orderPoint) {
    // The base class is constructed first, before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMyorder = llMyorder;
    this.llOrderLayout = llOrderLayout;
    this.llSaleorder = llSaleorder;
    this.llTitleContent = llTitleContent;
    this.orderPoint = orderPoint;
  }

  /**
   * The setters are abstract, so nothing in this class writes the protected fields, which stay
   * null until a subclass does.
   */
  public abstract void setSaleOrder(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel saleOrder);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  public abstract void setMyOrder(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel myOrder);

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel getSaleOrder() {
    // Returns the stored reference itself, so changes made to the model through it are seen by
    // every holder.
    return saleOrder;
  }

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel getMyOrder() {
    return myOrder;
  }

  @NonNull
  public static MineOrderInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read at call time, so whatever DataBindingUtil holds at that moment
    // is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineOrderInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result only; the layout id R.layout.mine_order_info_fragment
    // decides which binding class inflateInternal builds.
    return ViewDataBinding.<MineOrderInfoFragmentBinding>inflateInternal(inflater, R.layout.mine_order_info_fragment, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineOrderInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null root with attachToRoot false returns a detached view, and the root layout
    // parameters from the XML are ignored.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineOrderInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineOrderInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for a view inflated from mine_order_info_fragment, since another layout
    // id maps to another binding class.
    return (MineOrderInfoFragmentBinding) bind(component, view, R.layout.mine_order_info_fragment);
  }
}
