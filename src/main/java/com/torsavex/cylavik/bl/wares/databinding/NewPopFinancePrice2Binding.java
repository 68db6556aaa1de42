/*
 * Declares the binding for a popup layout with price fields: typed references to its views, three
 * bindable variables and abstract setters for them. A subclass finds each view in the inflated
 * layout and passes it to the constructor, which stores it in a final public field. Callers then
 * reach the views directly through those fields. The variables are a PriceOptionModel, a
 * PricePopObservableModel nested in NewFinancePrice2Pop, and a click listener.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.model.PriceOptionModel;
import com.torsavex.cylavik.bl.wares.popupwindow.NewFinancePrice2Pop;

public abstract class NewPopFinancePrice2Binding extends ViewDataBinding {

    // setters

    public abstract void setPriceOptionModel(@Nullable PriceOptionModel priceOptionModel);

    /**
     * This ties the binding to the popup class, since the model type is nested inside
     * NewFinancePrice2Pop.
     */
    public abstract void setPricePopObservableModel(@Nullable NewFinancePrice2Pop.PricePopObservableModel pricePopObservableModel);

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    // variables
    @Bindable
    protected PriceOptionModel mPriceOptionModel;
    /**
     * These fields are protected so subclass setters and binding code can read and write them, and
     * each stays null until its setter runs.
     */
    @Bindable
    protected NewFinancePrice2Pop.PricePopObservableModel mPricePopObservableModel;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    // views
    @NonNull
    public final android.widget.LinearLayout customDownPayPriceLl;

    @NonNull
    public final android.widget.LinearLayout customMonthlyPriceLl;

    @NonNull
    public final android.widget.LinearLayout customPriceLl;

    /**
     * downPayEt, highPriceEt, lowPriceEt and monthlyPriceEt are the layout's four EditText fields;
     * this class stores them but adds no listeners or bound text to them.
     */
    @NonNull
    public final android.widget.EditText downPayEt;

    @NonNull
    public final com.torsavex.cylavik.bls.common.ui.FinanceCardShowBannerView financeCardView;

    @NonNull
    public final com.torsavex.cylavik.bls.common.ui.FinanceCardShowGridView financeGridView;

    /**
     * gvDownPay, gvMonthlySupply and gvPrice all have the MyGridView type, so swapping them in the
     * constructor call would still compile.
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
    public final android.widget.ImageView ivLoadFailed;

    @NonNull
    public final android.widget.LinearLayout layoutCarPriceContainer;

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
    public final android.widget.LinearLayout llRetryView;

    @NonNull
    public final android.widget.EditText lowPriceEt;

    @NonNull
    public final android.widget.EditText monthlyPriceEt;

    @NonNull
    public final android.widget.TextView refreshButton;

    @NonNull
    public final android.widget.LinearLayout rlContent;

    @NonNull
    public final android.widget.RelativeLayout rlLoading;

    @NonNull
    public final android.widget.RelativeLayout rlPrice;

    /**
     * rlRoot is only a field here; the root handed to the superclass arrives separately as the
     * root parameter.
     */
    @NonNull
    public final android.widget.RelativeLayout rlRoot;

    @NonNull
    public final android.widget.ScrollView scrollViewPrice;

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
    public final android.widget.TextView tvNoDataOne;

    @NonNull
    public final android.widget.TextView tvSelectCarPrice;

    /**
     * GzLoadingView and the finance card views come from the common module's own view packages, so
     * their APIs are defined outside this binding.
     */
    @NonNull
    public final com.torsavex.cylavik.bls.common.view.GzLoadingView viewLoading;

    /**
     * Arguments are matched by position, not name, and many share a type (LinearLayout,
     * RelativeLayout, TextView, EditText), so a subclass that passes them out of order still
     * compiles but wires the wrong views. The order here is alphabetical by field name.
     */
    protected NewPopFinancePrice2Binding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.LinearLayout customDownPayPriceLl
        , android.widget.LinearLayout customMonthlyPriceLl
        , android.widget.LinearLayout customPriceLl
        , android.widget.EditText downPayEt
        , com.torsavex.cylavik.bls.common.ui.FinanceCardShowBannerView financeCardView
        , com.torsavex.cylavik.bls.common.ui.FinanceCardShowGridView financeGridView
        , com.torsavex.cylavik.bls.common.ui.MyGridView gvDownPay
        , com.torsavex.cylavik.bls.common.ui.MyGridView gvMonthlySupply
        , com.torsavex.cylavik.bls.common.ui.MyGridView gvPrice
        , android.widget.EditText highPriceEt
        , android.widget.ImageView ivLoadFailed
        , android.widget.LinearLayout layoutCarPriceContainer
        , android.widget.RelativeLayout layoutCarPriceLabel
        , android.widget.LinearLayout layoutConfirm
        , android.widget.RelativeLayout layoutDownPayLabel
        , android.widget.LinearLayout layoutFinancePriceReset
        , android.widget.LinearLayout layoutFinancePriceSubmit
        , android.widget.RelativeLayout layoutMonthlySupplyLabel
        , android.widget.LinearLayout llRetryView
        , android.widget.EditText lowPriceEt
        , android.widget.EditText monthlyPriceEt
        , android.widget.TextView refreshButton
        , android.widget.LinearLayout rlContent
        , android.widget.RelativeLayout rlLoading
        , android.widget.RelativeLayout rlPrice
        , android.widget.RelativeLayout rlRoot
        , android.widget.ScrollView scrollViewPrice
        , android.widget.TextView tvCarPriceTitle
        , android.widget.TextView tvCarPriceUnit
        , android.widget.TextView tvDmonthlySupplyUnit
        , android.widget.TextView tvDownPayTitle
        , android.widget.TextView tvDownPayUnit
        , android.widget.TextView tvFinancePriceSubmit
        , android.widget.TextView tvMonthlySupplyTitle
        , android.widget.TextView tvNoDataOne
        , android.widget.TextView tvSelectCarPrice
        , com.torsavex.cylavik.bls.common.view.GzLoadingView viewLoading
        ) {
        // The superclass gets bindingComponent, root and localFieldCount before any view is
        // stored, so the view fields are still null during the super call.
        super(bindingComponent, root, localFieldCount);
        // Each parameter is stored in the field of the same name.
        this.customDownPayPriceLl = customDownPayPriceLl;
        this.customMonthlyPriceLl = customMonthlyPriceLl;
        this.customPriceLl = customPriceLl;
        this.downPayEt = downPayEt;
        this.financeCardView = financeCardView;
        this.financeGridView = financeGridView;
        this.gvDownPay = gvDownPay;
        this.gvMonthlySupply = gvMonthlySupply;
        this.gvPrice = gvPrice;
        this.highPriceEt = highPriceEt;
        this.ivLoadFailed = ivLoadFailed;
        this.layoutCarPriceContainer = layoutCarPriceContainer;
        this.layoutCarPriceLabel = layoutCarPriceLabel;
        this.layoutConfirm = layoutConfirm;
        this.layoutDownPayLabel = layoutDownPayLabel;
        this.layoutFinancePriceReset = layoutFinancePriceReset;
        this.layoutFinancePriceSubmit = layoutFinancePriceSubmit;
        this.layoutMonthlySupplyLabel = layoutMonthlySupplyLabel;
        this.llRetryView = llRetryView;
        this.lowPriceEt = lowPriceEt;
        this.monthlyPriceEt = monthlyPriceEt;
        this.refreshButton = refreshButton;
        this.rlContent = rlContent;
        this.rlLoading = rlLoading;
        this.rlPrice = rlPrice;
        this.rlRoot = rlRoot;
        this.scrollViewPrice = scrollViewPrice;
        this.tvCarPriceTitle = tvCarPriceTitle;
        this.tvCarPriceUnit = tvCarPriceUnit;
        this.tvDmonthlySupplyUnit = tvDmonthlySupplyUnit;
        this.tvDownPayTitle = tvDownPayTitle;
        this.tvDownPayUnit = tvDownPayUnit;
        this.tvFinancePriceSubmit = tvFinancePriceSubmit;
        this.tvMonthlySupplyTitle = tvMonthlySupplyTitle;
        this.tvNoDataOne = tvNoDataOne;
        this.tvSelectCarPrice = tvSelectCarPrice;
        // No null check is made, so a null argument reaches the field despite @NonNull.
        this.viewLoading = viewLoading;
    }

}
