/*
 * Base binding for the finance price popup layout. It exposes thirty-two views of
 * new_pop_finance_price as final fields and keeps three bindable variables: a PriceOptionModel,
 * the PricePopObservableModel nested in NewFinancePricePop, and a View.OnClickListener. The
 * generated subclass resolves the views, passes them into the constructor and implements the three
 * setters, while the getters here only return the stored fields. Callers obtain an instance by
 * inflating the layout through the inflate overloads or by wrapping an existing root with bind,
 * and set the variables afterwards.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.torsavex.cylavik.bl.wares.model.PriceOptionModel;
import com.torsavex.cylavik.bl.wares.popupwindow.NewFinancePricePop;

/**
 * Binding for R.layout.new_pop_finance_price; NewPopFinancePriceBindingImpl fills the views and variables.
 */
public abstract class NewPopFinancePriceBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor. Each one refers to the same
   * view object for the whole life of the binding, and callers may keep the reference.
   */
  @NonNull
  public final android.widget.LinearLayout customDownPayPriceLl;

  @NonNull
  public final android.widget.LinearLayout customMonthlyPriceLl;

  @NonNull
  public final android.widget.LinearLayout customPriceLl;

  /**
   * One of four EditText fields, with highPriceEt, lowPriceEt and monthlyPriceEt. No variable of
   * this binding holds their text, so what the user typed lives only in these views.
   */
  @NonNull
  public final android.widget.EditText downPayEt;

  /**
   * Typed as FinanceCardView from the common ui package, so this binding depends on that package
   * as well as on this module's own view types.
   */
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FinanceCardView financeCardView;

  /**
   * gvDownPay, gvMonthlySupply and gvPrice all share the MyGridView type. Only the field names
   * tell them apart, so swapping them in the constructor compiles but points each name at the
   * wrong grid.
   */
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.MyGridView gvDownPay;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.MyGridView gvMonthlySupply;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.MyGridView gvPrice;

  @NonNull
  public final android.widget.EditText highPriceEt;

  @NonNull
  public final android.widget.LinearLayout layoutCarPriceContainer;

  /**
   * Six fields are RelativeLayouts: this one, layoutDownPayLabel, layoutMonthlySupplyLabel,
   * rlContent, rlFinanceContent and rlPrice. The same ordering caution applies.
   */
  @NonNull
  public final android.widget.RelativeLayout layoutCarPriceLabel;

  @NonNull
  public final android.widget.LinearLayout layoutConfirm;

  @NonNull
  public final android.widget.RelativeLayout layoutDownPayLabel;

  @NonNull
  public final android.widget.LinearLayout layoutFinancePriceReset;

  @NonNull
  public final android.widget.LinearLayout layoutFinancePriceSubmit;

  @NonNull
  public final android.widget.RelativeLayout layoutMonthlySupplyLabel;

  @NonNull
  public final android.widget.EditText lowPriceEt;

  @NonNull
  public final android.widget.EditText monthlyPriceEt;

  @NonNull
  public final android.widget.RelativeLayout rlContent;

  @NonNull
  public final android.widget.RelativeLayout rlFinanceContent;

  @NonNull
  public final android.widget.RelativeLayout rlPrice;

  /**
   * Two separate ScrollView fields, scrollViewFinancePrice and scrollViewPrice, let each one be
   * scrolled or reset on its own.
   */
  @NonNull
  public final android.widget.ScrollView scrollViewFinancePrice;

  @NonNull
  public final android.widget.ScrollView scrollViewPrice;

  /**
   * Typed as this module's TabView, not as an android.widget.TableLayout, despite the field name.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.TabView tableLayout;

  /**
   * Eight TextView fields, from tvCarPriceTitle to tvSelectCarPrice, also share one type. Their
   * constructor order must stay in step with the subclass.
   */
  @NonNull
  public final android.widget.TextView tvCarPriceTitle;

  @NonNull
  public final android.widget.TextView tvCarPriceUnit;

  @NonNull
  public final android.widget.TextView tvDmonthlySupplyUnit;

  @NonNull
  public final android.widget.TextView tvDownPayTitle;

  @NonNull
  public final android.widget.TextView tvDownPayUnit;

  @NonNull
  public final android.widget.TextView tvFinancePriceSubmit;

  @NonNull
  public final android.widget.TextView tvMonthlySupplyTitle;

  @NonNull
  public final android.widget.TextView tvSelectCarPrice;

  /**
   * Null until setModel runs; getModel returns whatever was last stored, without copying.
   */
  @Bindable
  protected com.torsavex.cylavik.bl.wares.model.PriceOptionModel model;

  /**
   * Typed as the nested PricePopObservableModel of NewFinancePricePop, which ties this binding to
   * that popup class. It is null until setObservableModel runs.
   */
  @Bindable
  protected NewFinancePricePop.PricePopObservableModel observableModel;

  /**
   * The single listener variable of this layout. It is null until setOnClickListener stores one,
   * and the getter hands back the same reference.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * Thirty-two views come in the order the subclass passes them. Many share a type (seven
   * LinearLayouts, six RelativeLayouts, eight TextViews, four EditTexts, three MyGridViews, two
   * ScrollViews), so a reordered argument compiles but binds the wrong view to a field.
   */
  protected NewPopFinancePriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout customDownPayPriceLl,
      android.widget.LinearLayout customMonthlyPriceLl,
      android.widget.LinearLayout customPriceLl,
      android.widget.EditText downPayEt,
      com.torsavex.cylavik.bls.common.ui.FinanceCardView financeCardView,
      com.torsavex.cylavik.bls.common.ui.MyGridView gvDownPay,
      com.torsavex.cylavik.bls.common.ui.MyGridView gvMonthlySupply,
      com.torsavex.cylavik.bls.common.ui.MyGridView gvPrice,
      android.widget.EditText highPriceEt,
      android.widget.LinearLayout layoutCarPriceContainer,
      android.widget.RelativeLayout layoutCarPriceLabel,
      android.widget.LinearLayout layoutConfirm,
      android.widget.RelativeLayout layoutDownPayLabel,
      android.widget.LinearLayout layoutFinancePriceReset,
      android.widget.LinearLayout layoutFinancePriceSubmit,
      android.widget.RelativeLayout layoutMonthlySupplyLabel,
      android.widget.EditText lowPriceEt,
      android.widget.EditText monthlyPriceEt,
      android.widget.RelativeLayout rlContent,
      android.widget.RelativeLayout rlFinanceContent,
      android.widget.RelativeLayout rlPrice,
      android.widget.ScrollView scrollViewFinancePrice,
      android.widget.ScrollView scrollViewPrice,
      com.torsavex.cylavik.bl.wares.view.TabView tableLayout,
      android.widget.TextView tvCarPriceTitle,
      android.widget.TextView tvCarPriceUnit,
      android.widget.TextView tvDmonthlySupplyUnit,
      android.widget.TextView tvDownPayTitle,
      android.widget.TextView tvDownPayUnit,
      android.widget.TextView tvFinancePriceSubmit,
      android.widget.TextView tvMonthlySupplyTitle,
      android.widget.TextView tvSelectCarPrice) {
    // Passing _localFieldCount lets ViewDataBinding size its observer slots for the observable
    // fields the subclass watches, such as an observable model.
    super(_bindingComponent, _root, _localFieldCount);
    this.customDownPayPriceLl = customDownPayPriceLl;
    this.customMonthlyPriceLl = customMonthlyPriceLl;
    this.customPriceLl = customPriceLl;
    this.downPayEt = downPayEt;
    this.financeCardView = financeCardView;
    this.gvDownPay = gvDownPay;
    this.gvMonthlySupply = gvMonthlySupply;
    this.gvPrice = gvPrice;
    this.highPriceEt = highPriceEt;
    this.layoutCarPriceContainer = layoutCarPriceContainer;
    this.layoutCarPriceLabel = layoutCarPriceLabel;
    this.layoutConfirm = layoutConfirm;
    this.layoutDownPayLabel = layoutDownPayLabel;
    this.layoutFinancePriceReset = layoutFinancePriceReset;
    this.layoutFinancePriceSubmit = layoutFinancePriceSubmit;
    this.layoutMonthlySupplyLabel = layoutMonthlySupplyLabel;
    this.lowPriceEt = lowPriceEt;
    this.monthlyPriceEt = monthlyPriceEt;
    this.rlContent = rlContent;
    this.rlFinanceContent = rlFinanceContent;
    this.rlPrice = rlPrice;
    this.scrollViewFinancePrice = scrollViewFinancePrice;
    this.scrollViewPrice = scrollViewPrice;
    this.tableLayout = tableLayout;
    this.tvCarPriceTitle = tvCarPriceTitle;
    this.tvCarPriceUnit = tvCarPriceUnit;
    this.tvDmonthlySupplyUnit = tvDmonthlySupplyUnit;
    this.tvDownPayTitle = tvDownPayTitle;
    this.tvDownPayUnit = tvDownPayUnit;
    this.tvFinancePriceSubmit = tvFinancePriceSubmit;
    this.tvMonthlySupplyTitle = tvMonthlySupplyTitle;
    this.tvSelectCarPrice = tvSelectCarPrice;
  }

  /**
   * Implemented by the subclass, which keeps the value in the protected model field that getModel
   * reads.
   */
  public abstract void setModel(@Nullable com.torsavex.cylavik.bl.wares.model.PriceOptionModel model);

  @Nullable
  public com.torsavex.cylavik.bl.wares.model.PriceOptionModel getModel() {
    return model;
  }

  public abstract void setObservableModel(@Nullable NewFinancePricePop.PricePopObservableModel observableModel);

  @Nullable
  public NewFinancePricePop.PricePopObservableModel getObservableModel() {
    return observableModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  @NonNull
      public static NewPopFinancePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static NewPopFinancePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates new_pop_finance_price under root. It attaches the result only
        // when attachToRoot is true and returns the binding created for that layout.
        return ViewDataBinding.<NewPopFinancePriceBinding>inflateInternal(inflater, R.layout.new_pop_finance_price, root, attachToRoot,
            component);
      }

      @NonNull
      public static NewPopFinancePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static NewPopFinancePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the popup content is returned detached, so the caller must
        // place its root.
        return ViewDataBinding.<NewPopFinancePriceBinding>inflateInternal(inflater, R.layout.new_pop_finance_price, null, false,
            component);
      }

      public static NewPopFinancePriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static NewPopFinancePriceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of new_pop_finance_price.
        return (NewPopFinancePriceBinding) bind(component, view, R.layout.new_pop_finance_price);
      }
    }
