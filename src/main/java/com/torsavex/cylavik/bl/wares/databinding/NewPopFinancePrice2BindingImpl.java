/*
 * Binds a finance price popup layout by filling three section titles from a price option model and
 * styling the submit button from an observable flag. Reset, submit and refresh clicks all go to
 * one shared listener. Each setter stores its variable, sets a dirty bit and requests a rebind,
 * and onFieldChange sets a bit when the observed boolean changes. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose inputs changed. Click
 * callbacks created in the constructor route through _internalCallbackOnClick, which reads the
 * current listener at click time, so a listener set later still receives clicks.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.PriceOptionModel;
import com.torsavex.cylavik.bl.wares.popupwindow.NewFinancePrice2Pop;

public class NewPopFinancePrice2BindingImpl extends NewPopFinancePrice2Binding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 36 of the 37-slot bindings array; the other seven slots are
     * filled from the layout's own binding tags and are the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_price, 7);
        sViewsWithIds.put(R.id.scroll_view_price, 8);
        sViewsWithIds.put(R.id.rl_content, 9);
        sViewsWithIds.put(R.id.layout_car_price_label, 10);
        sViewsWithIds.put(R.id.tv_car_price_unit, 11);
        sViewsWithIds.put(R.id.tv_select_car_price, 12);
        sViewsWithIds.put(R.id.gv_price, 13);
        sViewsWithIds.put(R.id.customPriceLl, 14);
        sViewsWithIds.put(R.id.lowPriceEt, 15);
        sViewsWithIds.put(R.id.highPriceEt, 16);
        sViewsWithIds.put(R.id.layout_car_price_container, 17);
        sViewsWithIds.put(R.id.layout_down_pay_label, 18);
        sViewsWithIds.put(R.id.tv_down_pay_unit, 19);
        sViewsWithIds.put(R.id.gv_down_pay, 20);
        sViewsWithIds.put(R.id.customDownPayPriceLl, 21);
        sViewsWithIds.put(R.id.downPayEt, 22);
        sViewsWithIds.put(R.id.financeGridView, 23);
        sViewsWithIds.put(R.id.layout_monthly_supply_label, 24);
        sViewsWithIds.put(R.id.tv_dmonthly_supply_unit, 25);
        sViewsWithIds.put(R.id.gv_monthly_supply, 26);
        sViewsWithIds.put(R.id.customMonthlyPriceLl, 27);
        sViewsWithIds.put(R.id.monthlyPriceEt, 28);
        sViewsWithIds.put(R.id.financeCardView, 29);
        sViewsWithIds.put(R.id.layout_confirm, 30);
        sViewsWithIds.put(R.id.tv_finance_price_submit, 31);
        sViewsWithIds.put(R.id.rl_loading, 32);
        sViewsWithIds.put(R.id.view_loading, 33);
        sViewsWithIds.put(R.id.ll_retryView, 34);
        sViewsWithIds.put(R.id.iv_load_failed, 35);
        sViewsWithIds.put(R.id.tv_no_data_one, 36);
    }

    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: mCallback2 uses
     * 1 and goes on the reset layout, mCallback3 uses 2 and goes on submit, and mCallback4 uses 3
     * and goes on the refresh button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root view once and returns the 37 found views indexed by slot, and the
     * private constructor casts each slot to its field type.
     */
    public NewPopFinancePrice2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private NewPopFinancePrice2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class this binding watches one observable slot, localFieldId 0,
        // which executeBindings points at mConfirmBtnEnabled.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[22]
            , (com.torsavex.cylavik.bls.common.ui.FinanceCardShowBannerView) bindings[29]
            , (com.torsavex.cylavik.bls.common.ui.FinanceCardShowGridView) bindings[23]
            , (com.torsavex.cylavik.bls.common.ui.MyGridView) bindings[20]
            , (com.torsavex.cylavik.bls.common.ui.MyGridView) bindings[26]
            , (com.torsavex.cylavik.bls.common.ui.MyGridView) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[12]
            , (com.torsavex.cylavik.bls.common.view.GzLoadingView) bindings[33]
            );
        // Clears the tags these views carried so mapBindings could find them; after this the tags
        // no longer hold binding markers.
        this.layoutFinancePriceReset.setTag(null);
        this.layoutFinancePriceSubmit.setTag(null);
        this.refreshButton.setTag(null);
        this.rlRoot.setTag(null);
        this.tvCarPriceTitle.setTag(null);
        this.tvDownPayTitle.setTag(null);
        this.tvMonthlySupplyTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the first binding pass attaches
        // them to the views under bit 0x10.
        mCallback4 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests (0x10, 0x12, 0x19), so
                // assigning it instead of OR-ing still makes every block run; any earlier bits are
                // covered by it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one for a variable that touches no view such as 0x4, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was not applied; note BR.model maps to setPriceOptionModel.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setPriceOptionModel((PriceOptionModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.observableModel == variableId) {
            setPricePopObservableModel((NewFinancePrice2Pop.PricePopObservableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceOptionModel(@Nullable PriceOptionModel PriceOptionModel) {
        this.mPriceOptionModel = PriceOptionModel;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0x12, so a new model recomputes the three titles and
            // leaves the submit button alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 is in no mask executeBindings tests, so no view is rebound; the callbacks
            // read mOnClickListener when clicked, so the new listener applies at once.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setPricePopObservableModel(@Nullable NewFinancePrice2Pop.PricePopObservableModel PricePopObservableModel) {
        this.mPricePopObservableModel = PricePopObservableModel;
        synchronized(this) {
            // Bit 0x8 falls in mask 0x19, so the submit button is rebound and slot 0 is
            // re-registered to the new model's ObservableBoolean.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.observableModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by updateRegistration(0, ...) in executeBindings; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMConfirmBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMConfirmBtnEnabled(androidx.databinding.ObservableBoolean MConfirmBtnEnabled, int fieldId) {
        // ObservableBoolean.set reports its change with BR._all, so this fires on each value
        // change; bit 0x1 is in mask 0x19 and returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits inside one lock means a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceOptionModel priceOptionModel = mPriceOptionModel;
        NewFinancePrice2Pop.PricePopObservableModel pricePopObservableModel = mPricePopObservableModel;

        boolean priceOptionModelNull;
        // 0x12 means the model changed or a full rebind is due; when the model exists, bits 0x800,
        // 0x2000 and 0x8000 allow reading its display name, monthly range and initial range below.
        if ((dirtyFlags & 0x12L) != 0) {
            priceOptionModelNull = priceOptionModel == null;
            if ((dirtyFlags & 0x12L) != 0) {
                if (priceOptionModelNull) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            priceOptionModelNull = false;
        }

        boolean confirmBtnEnabled;
        Drawable submitBackground;
        // 0x19 means the observed flag changed, the pop observable model changed, or a full rebind
        // is due.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableBoolean confirmBtnEnabledObservable;
            if (pricePopObservableModel != null) {
                confirmBtnEnabledObservable = pricePopObservableModel.mConfirmBtnEnabled;
            } else {
                confirmBtnEnabledObservable = null;
            }
            // Moves slot 0 to the current ObservableBoolean, or stops watching when it is null, so
            // replacing the pop model switches which flag drives the button.
            updateRegistration(0, confirmBtnEnabledObservable);
            if (confirmBtnEnabledObservable != null) {
                confirmBtnEnabled = confirmBtnEnabledObservable.get();
            } else {
                // With no observable flag the submit button is treated as disabled.
                confirmBtnEnabled = false;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (confirmBtnEnabled) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // For example, flag true gives filter_count_button_bg and flag false gives
            // default_corner_button_disable, both loaded with the submit view's context.
            submitBackground = confirmBtnEnabled
                    ? AppCompatResources.getDrawable(layoutFinancePriceSubmit.getContext(), R.drawable.filter_count_button_bg)
                    : AppCompatResources.getDrawable(layoutFinancePriceSubmit.getContext(), R.drawable.default_corner_button_disable);
        } else {
            submitBackground = null;
            confirmBtnEnabled = false;
        }

        PriceOptionModel.MonthlyPriceRange monthlyPriceRange;
        boolean monthlyPriceRangeNull;
        // Set only when the model is non-null, so a null model leaves monthlyPriceRange null and
        // the flag false until the 0x12 block marks it missing.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (priceOptionModel != null) {
                monthlyPriceRange = priceOptionModel.mMonthlyPriceRange;
            } else {
                monthlyPriceRange = null;
            }
            monthlyPriceRangeNull = monthlyPriceRange == null;
        } else {
            monthlyPriceRange = null;
            monthlyPriceRangeNull = false;
        }

        String displayPriceRangeName;
        boolean displayPriceRangeNameEmpty;
        // Same gating as above: the name is read only when the model exists.
        if ((dirtyFlags & 0x800L) != 0) {
            if (priceOptionModel != null) {
                displayPriceRangeName = priceOptionModel.mDisplayPriceRangeName;
            } else {
                displayPriceRangeName = null;
            }
            displayPriceRangeNameEmpty = TextUtils.isEmpty(displayPriceRangeName);
        } else {
            displayPriceRangeName = null;
            displayPriceRangeNameEmpty = false;
        }

        PriceOptionModel.InitialPriceRange initialPriceRange;
        boolean initialPriceRangeNull;
        if ((dirtyFlags & 0x8000L) != 0) {
            if (priceOptionModel != null) {
                initialPriceRange = priceOptionModel.mInitialPriceRange;
            } else {
                initialPriceRange = null;
            }
            initialPriceRangeNull = initialPriceRange == null;
        } else {
            initialPriceRange = null;
            initialPriceRangeNull = false;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // a missing model counts as empty for every title
            if (priceOptionModelNull) {
                displayPriceRangeNameEmpty = true;
                monthlyPriceRangeNull = true;
                initialPriceRangeNull = true;
            }
            // Records which values are present: 0x200 for a non-empty car price name, 0x200000 for
            // an existing monthly range and 0x20000 for an existing initial range; these bits
            // decide which fields are read next.
            if ((dirtyFlags & 0x12L) != 0) {
                if (displayPriceRangeNameEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (monthlyPriceRangeNull) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (initialPriceRangeNull) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            initialPriceRangeNull = false;
            displayPriceRangeNameEmpty = false;
            monthlyPriceRangeNull = false;
        }

        String monthlyDisplayName;
        boolean monthlyDisplayNameEmpty;
        // Runs only when the monthly range exists, so its display name can be read and tested for
        // emptiness.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (priceOptionModel != null) {
                monthlyPriceRange = priceOptionModel.mMonthlyPriceRange;
            }
            if (monthlyPriceRange != null) {
                monthlyDisplayName = monthlyPriceRange.mDisplayName;
            } else {
                monthlyDisplayName = null;
            }
            monthlyDisplayNameEmpty = TextUtils.isEmpty(monthlyDisplayName);
        } else {
            monthlyDisplayName = null;
            monthlyDisplayNameEmpty = false;
        }

        // Runs only when the name was non-empty and re-reads the same field, so the car price
        // title keeps the model's text.
        if ((dirtyFlags & 0x200L) != 0 && priceOptionModel != null) {
            displayPriceRangeName = priceOptionModel.mDisplayPriceRangeName;
        }

        String initialDisplayName;
        boolean initialDisplayNameEmpty;
        // Runs only when the initial range exists; a present range with an empty name still falls
        // back to the default down payment text.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (priceOptionModel != null) {
                initialPriceRange = priceOptionModel.mInitialPriceRange;
            }
            if (initialPriceRange != null) {
                initialDisplayName = initialPriceRange.mDisplayName;
            } else {
                initialDisplayName = null;
            }
            initialDisplayNameEmpty = TextUtils.isEmpty(initialDisplayName);
        } else {
            initialDisplayName = null;
            initialDisplayNameEmpty = false;
        }

        boolean useDefaultMonthlyTitle;
        if ((dirtyFlags & 0x12L) != 0) {
            // For example, a null model or an empty name gives default_car_price_text, while a
            // name such as "10-20" is kept as is.
            if (displayPriceRangeNameEmpty) {
                displayPriceRangeName = tvCarPriceTitle.getResources().getString(R.string.default_car_price_text);
            }
            if (initialPriceRangeNull) {
                initialDisplayNameEmpty = true;
            }
            // The monthly title falls back to the default when the range is missing or its display
            // name is empty.
            useDefaultMonthlyTitle = monthlyPriceRangeNull ? true : monthlyDisplayNameEmpty;
            if ((dirtyFlags & 0x12L) != 0) {
                if (initialDisplayNameEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (useDefaultMonthlyTitle) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            displayPriceRangeName = null;
            initialDisplayNameEmpty = false;
            useDefaultMonthlyTitle = false;
        }

        // 0x20 means the monthly title will use the model's text, so the range and its name are
        // fetched again for the final value.
        if ((dirtyFlags & 0x20L) != 0) {
            if (priceOptionModel != null) {
                monthlyPriceRange = priceOptionModel.mMonthlyPriceRange;
            }
            if (monthlyPriceRange != null) {
                monthlyDisplayName = monthlyPriceRange.mDisplayName;
            }
        }
        // 0x80 means the down payment title will use the initial range's name, so it is fetched
        // again here.
        if ((dirtyFlags & 0x80L) != 0) {
            if (priceOptionModel != null) {
                initialPriceRange = priceOptionModel.mInitialPriceRange;
            }
            if (initialPriceRange != null) {
                initialDisplayName = initialPriceRange.mDisplayName;
            }
        }

        String monthlySupplyTitle;
        if ((dirtyFlags & 0x12L) != 0) {
            // For example, a monthly range named "2000" gives "2000", while a missing range gives
            // monthly_supply_text; an initial range with an empty name gives down_pay_text.
            monthlySupplyTitle = useDefaultMonthlyTitle ? tvMonthlySupplyTitle.getResources().getString(R.string.monthly_supply_text) : monthlyDisplayName;
            if (initialDisplayNameEmpty) {
                initialDisplayName = tvDownPayTitle.getResources().getString(R.string.down_pay_text);
            }
        } else {
            initialDisplayName = null;
            monthlySupplyTitle = null;
        }

        // Only a full rebind attaches these two callbacks, because they never change; they forward
        // to whatever listener is current.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutFinancePriceReset.setOnClickListener(mCallback2);
            this.refreshButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setOnClick also sets clickable from the flag, so a disabled submit button gets the
            // disabled background, is disabled and is not clickable, while its callback stays
            // attached.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutFinancePriceSubmit, submitBackground);
            this.layoutFinancePriceSubmit.setEnabled(confirmBtnEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.layoutFinancePriceSubmit, mCallback3, confirmBtnEnabled);
        }
        // All three titles are written together whenever the model changed or a full rebind is
        // due, even if only one of them differs.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPriceTitle, displayPriceRangeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownPayTitle, initialDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthlySupplyTitle, monthlySupplyTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;

                boolean onClickListenerJavaLangObjectNull = false;

                // Despite its name, this flag is true when the listener exists, and only then is
                // onClick called.
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Submit button click, forwarded the same way as the other cases.
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;

                boolean onClickListenerJavaLangObjectNull = false;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Reset layout click, forwarded the same way as the other cases.
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;

                boolean onClickListenerJavaLangObjectNull = false;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // bits of the bindings that still need to be evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
