/*
 * Gives typed access to the mine_order_fragment layout. Eight views with ids are held in public
 * final fields set once by the constructor. Three bindable values, two MyOrderModel instances and
 * a View.OnClickListener, sit in protected fields whose setters are left abstract for the
 * implementing subclass. Callers get an instance from an inflate overload, each of which ends in
 * inflateInternal with the layout id, or from bind on an existing view. They then set the values
 * through the setters and read views and values back through the fields and getters.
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

import com.torsavex.cylavik.bl.customer.uc.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener;
import com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel;
import com.torsavex.cylavik.bl.customer.uc.mine.views.WrapContentHeightViewPager;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.mine_order_fragment; MineOrderFragmentBindingImpl maps the views and keeps the variables.
 */
public abstract class MineOrderFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so it keeps the same view for
   * the life of the binding and needs no further lookup.
   */
  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final LinearLayout llMyorder;

  @NonNull
  public final LinearLayout llOrderContent;

  @NonNull
  public final LinearLayout llOrderLayout;

  @NonNull
  public final LinearLayout llSaleorder;

  @NonNull
  public final LinearLayout llTitleContent;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View orderPoint;

  /**
   * Typed as WrapContentHeightViewPager, so callers reach that class's members without a cast.
   */
  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * myOrder and saleOrder share the MyOrderModel type, so the compiler will not catch a value
   * passed to the wrong setter.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel myOrder;

  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel saleOrder;

  /**
   * Stays null until a subclass setter writes it, and getOnClickListener returns it as is.
   */
  @Bindable
  protected android.view.View.OnClickListener onClickListener;

  /**
   * The view arguments must arrive in this exact order: five of them are LinearLayout, so passing
   * two of them swapped compiles but wires the wrong views to the fields.
   */
  protected MineOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout layoutTab,
      LinearLayout llMyorder,
      LinearLayout llOrderContent,
      LinearLayout llOrderLayout,
      LinearLayout llSaleorder,
      LinearLayout llTitleContent,
      View orderPoint,
      WrapContentHeightViewPager viewPager) {
    // The base class must be constructed before any of the view fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTab = layoutTab;
    this.llMyorder = llMyorder;
    this.llOrderContent = llOrderContent;
    this.llOrderLayout = llOrderLayout;
    this.llSaleorder = llSaleorder;
    this.llTitleContent = llTitleContent;
    this.orderPoint = orderPoint;
    this.viewPager = viewPager;
  }

  /**
   * Abstract here; the protected fields keep their null default until a subclass implementation
   * writes them.
   */
  public abstract void setMyOrder(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel myOrder);

  public abstract void setSaleOrder(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel saleOrder);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel getMyOrder() {
    // Returns the field directly and does not copy it, so changes made through the returned model
    // are visible to anything else holding it.
    return myOrder;
  }

  @Nullable
  public com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderModel.MyOrderModel getSaleOrder() {
    return saleOrder;
  }

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  @NonNull
  public static MineOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component at call time, so whatever DataBindingUtil holds at that
    // moment is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineOrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic argument only types the result; inflateInternal selects the binding class
    // through the layout id R.layout.mine_order_fragment.
    return ViewDataBinding.<MineOrderFragmentBinding>inflateInternal(inflater, R.layout.mine_order_fragment, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null root with attachToRoot false returns a detached view whose root layout parameters
    // from the XML are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineOrderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineOrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from mine_order_fragment; any other layout yields
    // a different binding class.
    return (MineOrderFragmentBinding) bind(component, view, R.layout.mine_order_fragment);
  }
}
