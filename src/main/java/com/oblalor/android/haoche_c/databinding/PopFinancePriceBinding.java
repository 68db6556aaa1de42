/*
 * Gives typed access to pop_finance_price: 24 views as public final fields, plus three bindable
 * variables. The variables are a PriceOptionModel, a click listener and a
 * FinancePricePop.PricePopObservableModel. The views are fixed when the binding is built. The
 * variable setters are abstract, and the getters here only read the protected fields. Those fields
 * are not initialized here, so they read as null until something assigns them. All inflate and
 * bind overloads pass the pop_finance_price layout id to ViewDataBinding. When no component is
 * passed, they use DataBindingUtil's default one.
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
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.popupwindow.FinancePricePop;
import com.oblalor.android.network.model.options.PriceOptionModel;
import com.oblalor.android.view.MyGridView;

/**
 * Binding for R.layout.pop_finance_price; PopFinancePriceBindingImpl fills the views and variables.
 */
public abstract class PopFinancePriceBinding extends ViewDataBinding {
  /**
   * Typed as the project's MyGridView rather than a framework grid, so the view with this id in
   * the layout must be that class.
   */
  @NonNull
  public final com.oblalor.android.view.MyGridView gvPrice;

  @NonNull
  public final android.widget.LinearLayout layoutCarPriceContainer;

  @NonNull
  public final android.widget.RelativeLayout layoutCarPriceLabel;

  @NonNull
  public final android.widget.LinearLayout layoutConfirm;

  @NonNull
  public final android.widget.LinearLayout layoutDownPayContainer;

  @NonNull
  public final android.widget.RelativeLayout layoutDownPayLabel;

  @NonNull
  public final android.widget.LinearLayout carPriceLabel;

  @NonNull
  public final android.widget.LinearLayout confirmLayout;

  @NonNull
  public final android.widget.LinearLayout layoutMonthlySupplyContainer;

  @NonNull
  public final android.widget.RelativeLayout layoutMonthlySupplyLabel;

  /**
   * layoutShadow is a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View layoutShadow;

  /**
   * rlContent and rootLayout are both RelativeLayouts, so mixing them up in the constructor would
   * compile without error.
   */
  @NonNull
  public final android.widget.RelativeLayout rlContent;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.TextView tvCarPrice;

  @NonNull
  public final android.widget.TextView tvCarPriceUnit;

  @NonNull
  public final android.widget.TextView tvDmonthlySupplyUnit;

  @NonNull
  public final android.widget.TextView tvDownPay;

  @NonNull
  public final android.widget.TextView tvDownPayUnit;

  @NonNull
  public final android.widget.TextView tvFinancePriceSubmit;

  @NonNull
  public final android.widget.TextView tvMonthlySupply;

  @NonNull
  public final android.widget.TextView tvSelectCarPrice;

  @NonNull
  public final android.widget.TextView tvSelectDownPay;

  @NonNull
  public final android.widget.TextView tvSelectMonthlySupply;

  @Bindable
  protected com.oblalor.android.network.model.options.PriceOptionModel mPriceOption;

  /**
   * The click listener variable here is named clickListener. PopLicenseRoadHaulBinding and
   * PopPriceBinding call theirs clickHandler, so setter names differ between these popups.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected FinancePricePop.PricePopObservableModel mPopModel;

  /**
   * The parameters follow the field order exactly. Many neighbours share a type, for example
   * tvCarPrice and tvCarPriceUnit. A caller that passes two of them in swapped order still
   * compiles and silently assigns each view to the other field.
   */
  protected PopFinancePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalor.android.view.MyGridView gvPrice,
      android.widget.LinearLayout layoutCarPriceContainer,
      android.widget.RelativeLayout layoutCarPriceLabel,
      android.widget.LinearLayout layoutConfirm,
      android.widget.LinearLayout layoutDownPayContainer,
      android.widget.RelativeLayout layoutDownPayLabel,
      android.widget.LinearLayout carPriceLabel,
      android.widget.LinearLayout confirmLayout,
      android.widget.LinearLayout layoutMonthlySupplyContainer,
      android.widget.RelativeLayout layoutMonthlySupplyLabel,
      android.view.View layoutShadow,
      android.widget.RelativeLayout rlContent,
      android.widget.RelativeLayout rootLayout,
      android.widget.ScrollView scrollView,
      android.widget.TextView tvCarPrice,
      android.widget.TextView tvCarPriceUnit,
      android.widget.TextView tvDmonthlySupplyUnit,
      android.widget.TextView tvDownPay,
      android.widget.TextView tvDownPayUnit,
      android.widget.TextView tvFinancePriceSubmit,
      android.widget.TextView tvMonthlySupply,
      android.widget.TextView tvSelectCarPrice,
      android.widget.TextView tvSelectDownPay,
      android.widget.TextView tvSelectMonthlySupply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPrice = gvPrice;
    this.layoutCarPriceContainer = layoutCarPriceContainer;
    this.layoutCarPriceLabel = layoutCarPriceLabel;
    this.layoutConfirm = layoutConfirm;
    this.layoutDownPayContainer = layoutDownPayContainer;
    this.layoutDownPayLabel = layoutDownPayLabel;
    this.carPriceLabel = carPriceLabel;
    this.confirmLayout = confirmLayout;
    this.layoutMonthlySupplyContainer = layoutMonthlySupplyContainer;
    this.layoutMonthlySupplyLabel = layoutMonthlySupplyLabel;
    this.layoutShadow = layoutShadow;
    this.rlContent = rlContent;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.tvCarPrice = tvCarPrice;
    this.tvCarPriceUnit = tvCarPriceUnit;
    this.tvDmonthlySupplyUnit = tvDmonthlySupplyUnit;
    this.tvDownPay = tvDownPay;
    this.tvDownPayUnit = tvDownPayUnit;
    this.tvFinancePriceSubmit = tvFinancePriceSubmit;
    this.tvMonthlySupply = tvMonthlySupply;
    this.tvSelectCarPrice = tvSelectCarPrice;
    this.tvSelectDownPay = tvSelectDownPay;
    this.tvSelectMonthlySupply = tvSelectMonthlySupply;
  }

  /**
   * The concrete binding decides how a new value reaches the views. null is accepted.
   */
  public abstract void setPriceOption(@Nullable com.oblalor.android.network.model.options.PriceOptionModel priceOption);

  @Nullable
  public com.oblalor.android.network.model.options.PriceOptionModel getPriceOption() {
    // Returns whatever is in the field, or null if nothing was ever assigned.
    return mPriceOption;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The popup model type is nested in FinancePricePop, so it comes from that class.
   */
  public abstract void setPopModel(@Nullable FinancePricePop.PricePopObservableModel popModel);

  @Nullable
  public FinancePricePop.PricePopObservableModel getPopModel() {
    return mPopModel;
  }

  @NonNull
      public static PopFinancePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // With attachToRoot true, the view is added to root and the binding still wraps the
        // inflated layout, not root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static PopFinancePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopFinancePriceBinding>inflateInternal(inflater, R.layout.pop_finance_price, root, attachToRoot,
            component);
      }

      @NonNull
      public static PopFinancePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static PopFinancePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's layout_ attributes are dropped. The caller should set
        // layout params when it attaches the view, for example to a popup window.
        return ViewDataBinding.<PopFinancePriceBinding>inflateInternal(inflater, R.layout.pop_finance_price, null, false,
            component);
      }

      public static PopFinancePriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static PopFinancePriceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated pop_finance_price, because that layout id
        // selects the binding before the cast.
        return (PopFinancePriceBinding) bind(component, view, R.layout.pop_finance_price);
      }
    }
