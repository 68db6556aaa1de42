/*
 * Binds a price filter popup layout with a car price, a down payment and a monthly payment section
 * to a PriceOptionModel, a popup observable model and one click listener. Each setter stores its
 * variable, sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * and updates only the views they cover. The three section titles come from the model, with string
 * resources as fallback when the model, a range or a name is missing. The confirm view's
 * background, enabled state and clickability follow an observed ObservableBoolean, and the reset
 * and confirm views both forward clicks to the same listener.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener;
import com.torsavex.cylavik.bl.wares.model.PriceOptionModel;
import com.torsavex.cylavik.bl.wares.popupwindow.NewFinancePricePop;

/**
 * Implements OnClickListener.Listener so the two click callbacks created in the constructor route
 * back into _internalCallbackOnClick with their source ids.
 */
public class NewPopFinancePriceBindingImpl extends NewPopFinancePriceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll narrows it to 16; every
     * read and write of it here is done under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view that has only an id to its slot in the bindings array; slots 0 to 5 hold
        // the views the layout tags for binding, and 6 to 31 hold these id-only views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tableLayout, 6);
        sViewsWithIds.put(R.id.scroll_view_price, 7);
        sViewsWithIds.put(R.id.rl_content, 8);
        sViewsWithIds.put(R.id.gv_price, 9);
        sViewsWithIds.put(R.id.customPriceLl, 10);
        sViewsWithIds.put(R.id.lowPriceEt, 11);
        sViewsWithIds.put(R.id.highPriceEt, 12);
        sViewsWithIds.put(R.id.layout_car_price_label, 13);
        sViewsWithIds.put(R.id.tv_car_price_unit, 14);
        sViewsWithIds.put(R.id.tv_select_car_price, 15);
        sViewsWithIds.put(R.id.layout_car_price_container, 16);
        sViewsWithIds.put(R.id.scroll_view_finance_price, 17);
        sViewsWithIds.put(R.id.rl_finance_content, 18);
        sViewsWithIds.put(R.id.financeCardView, 19);
        sViewsWithIds.put(R.id.layout_down_pay_label, 20);
        sViewsWithIds.put(R.id.tv_down_pay_unit, 21);
        sViewsWithIds.put(R.id.gv_down_pay, 22);
        sViewsWithIds.put(R.id.customDownPayPriceLl, 23);
        sViewsWithIds.put(R.id.downPayEt, 24);
        sViewsWithIds.put(R.id.layout_monthly_supply_label, 25);
        sViewsWithIds.put(R.id.tv_dmonthly_supply_unit, 26);
        sViewsWithIds.put(R.id.gv_monthly_supply, 27);
        sViewsWithIds.put(R.id.customMonthlyPriceLl, 28);
        sViewsWithIds.put(R.id.monthlyPriceEt, 29);
        sViewsWithIds.put(R.id.layout_confirm, 30);
        sViewsWithIds.put(R.id.tv_finance_price_submit, 31);
    }

    public NewPopFinancePriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the slot count, one past the highest index 31; mapBindings fills the array from
        // the view tree before the private constructor casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private NewPopFinancePriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the confirm-enabled
        // ObservableBoolean, registered as field 0 in executeBindings.
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[23], (android.widget.LinearLayout) bindings[28], (android.widget.LinearLayout) bindings[10], (android.widget.EditText) bindings[24], (com.torsavex.cylavik.bls.common.ui.FinanceCardView) bindings[19], (com.torsavex.cylavik.bls.common.ui.MyGridView) bindings[22], (com.torsavex.cylavik.bls.common.ui.MyGridView) bindings[27], (com.torsavex.cylavik.bls.common.ui.MyGridView) bindings[9], (android.widget.EditText) bindings[12], (android.widget.LinearLayout) bindings[16], (android.widget.RelativeLayout) bindings[13], (android.widget.LinearLayout) bindings[30], (android.widget.RelativeLayout) bindings[20], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[5], (android.widget.RelativeLayout) bindings[25], (android.widget.EditText) bindings[11], (android.widget.EditText) bindings[29], (android.widget.RelativeLayout) bindings[8], (android.widget.RelativeLayout) bindings[18], (android.widget.RelativeLayout) bindings[0], (android.widget.ScrollView) bindings[17], (android.widget.ScrollView) bindings[7], (com.torsavex.cylavik.bl.wares.view.TabView) bindings[6], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[15]);
        // Clearing the tags on the six tagged views (slots 0 to 5) removes the markers mapBindings
        // used to find them; the root gets the binding as its tag instead.
        this.layoutFinancePriceReset.setTag(null);
        this.layoutFinancePriceSubmit.setTag(null);
        this.rlPrice.setTag(null);
        this.tvCarPriceTitle.setTag(null);
        this.tvDownPayTitle.setTag(null);
        this.tvMonthlySupplyTitle.setTag(null);
        this.setRootTag(root);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on: 1 is attached to the
        // reset view and 2 to the confirm view.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings attaches the reset listener and
        // fills every view.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any of bits 1 to 16 is set; bit 4 alone still counts, even
        // though executeBindings changes no view for it.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone is enough, since every block in
            // executeBindings tests it directly or through masks 18 and 25.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((PriceOptionModel) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            // Any id other than model, onClickListener and observableModel returns false, so the
            // caller learns the variable does not belong to this layout.
            if (BR.observableModel != variableId) {
                variableSet = false;
                return variableSet;
            }
            setObservableModel((NewFinancePricePop.PricePopObservableModel) variable);
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the confirm-enabled ObservableBoolean, is observed; any other id
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return this.onConfirmEnabledChanged((ObservableBoolean) object, fieldId);
    }

    private boolean onConfirmEnabledChanged(ObservableBoolean observableBoolean, int fieldId) {
        // Only a whole-object change (BR._all, which is what an ObservableBoolean change reports)
        // marks bit 1; returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setModel(@Nullable PriceOptionModel model) {
        // Bit 2 makes executeBindings recompute all three section titles; it does not touch the
        // confirm view.
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setObservableModel(@Nullable NewFinancePricePop.PricePopObservableModel observableModel) {
        // Bit 8 reruns the confirm block, which reads mConfirmBtnEnabled from the new model and
        // moves the field 0 registration to that ObservableBoolean.
        this.observableModel = observableModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.observableModel);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Bit 4 triggers no view work in executeBindings: both callbacks read this field at click
        // time, so a new listener takes effect on the next click.
        this.onClickListener = OnClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means a change made while binding sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String modelDisplayPriceRangeName = null;
        boolean observableModelConfirmBtnEnabledGet = false;
        boolean modelDisplayPriceRangeNameIsEmpty = false;
        // Holds the confirm background: filter_count_button_bg when enabled,
        // default_corner_button_disable otherwise.
        android.graphics.drawable.Drawable observableModelConfirmBtnEnabledBooleanGetLayoutFinancePriceSubmitAndroidContentContextGetDrawableLayoutFinancePriceSubmitAndroidContentContextGetDrawableRDrawableFilterCountButtonBgRDrawableDefaultCornerButtonDisable = null;
        String modelInitialPriceRangeDisplayName = null;
        boolean modelInitialPriceRangeDisplayNameIsEmpty = false;
        String modelMonthlyPriceRangeDisplayName = null;
        boolean modelMonthlyPriceRangeDisplayNameIsEmpty = false;
        PriceOptionModel model = this.model;
        NewFinancePricePop.PricePopObservableModel observableModel = this.observableModel;
        boolean modelIsNull = false;
        int modelMonthlyPriceRangeIsNull = 0;
        int modelInitialPriceRangeIsNull = 0;

        ObservableBoolean observableModelConfirmBtnEnabled = null;
        PriceOptionModel.InitialPriceRange modelInitialPriceRange = null;
        PriceOptionModel.MonthlyPriceRange modelMonthlyPriceRange = null;
        // Dirty bits: 1 confirm state, 2 model, 4 click listener, 8 observable model, 16 full rebind.
        if ((dirtyFlags & 18L) != 0L) {
            modelIsNull = model == null;
            if ((dirtyFlags & 18L) != 0L) {
                if (modelIsNull) {
                    dirtyFlags |= 4096L;
                    dirtyFlags |= 16384L;
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 2048L;
                    dirtyFlags |= 8192L;
                    dirtyFlags |= 32768L;
                }
            }
        }
        // Mask 25 covers a confirm change, a new observable model or a full rebind; a null
        // observable model leaves the flag false, giving the disabled drawable and a view that
        // takes no clicks.
        if ((dirtyFlags & 25L) != 0L) {
            if (observableModel != null) {
                observableModelConfirmBtnEnabled = observableModel.mConfirmBtnEnabled;
            }
            // Registering field 0 on every pass moves observation to the current
            // ObservableBoolean, or drops it when that is null, so onFieldChange fires for the
            // right object.
            this.updateRegistration(0, observableModelConfirmBtnEnabled);
            if (observableModelConfirmBtnEnabled != null) {
                observableModelConfirmBtnEnabledGet = observableModelConfirmBtnEnabled.get();
            }

            if ((dirtyFlags & 25L) != 0L) {
                if (observableModelConfirmBtnEnabledGet) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }
            if (observableModelConfirmBtnEnabledGet) {
                observableModelConfirmBtnEnabledBooleanGetLayoutFinancePriceSubmitAndroidContentContextGetDrawableLayoutFinancePriceSubmitAndroidContentContextGetDrawableRDrawableFilterCountButtonBgRDrawableDefaultCornerButtonDisable = AppCompatResources.getDrawable(this.layoutFinancePriceSubmit.getContext(), R.drawable.filter_count_button_bg);
            } else {
                observableModelConfirmBtnEnabledBooleanGetLayoutFinancePriceSubmitAndroidContentContextGetDrawableLayoutFinancePriceSubmitAndroidContentContextGetDrawableRDrawableFilterCountButtonBgRDrawableDefaultCornerButtonDisable = AppCompatResources.getDrawable(this.layoutFinancePriceSubmit.getContext(), R.drawable.default_corner_button_disable);
            }
        }
        // Reads the monthly range only for a non-null model; a null range sets the marker that
        // later forces the default monthly title.
        if ((dirtyFlags & 8192L) != 0L) {
            if (model != null) {
                modelMonthlyPriceRange = model.mMonthlyPriceRange;
            }
            if (modelMonthlyPriceRange == null)
                modelMonthlyPriceRangeIsNull = 1;
        }
        // Example: a model whose mDisplayPriceRangeName is null or empty yields true here, and the
        // car price title later shows R.string.default_car_price_text.
        if ((dirtyFlags & 2048L) != 0L) {
            if (model != null) {
                modelDisplayPriceRangeName = model.mDisplayPriceRangeName;
            }
            modelDisplayPriceRangeNameIsEmpty = TextUtils.isEmpty(modelDisplayPriceRangeName);
        }
        if ((dirtyFlags & 32768L) != 0L) {
            if (model != null) {
                modelInitialPriceRange = model.mInitialPriceRange;
            }
            if (modelInitialPriceRange == null)
                modelInitialPriceRangeIsNull = 1;
        }
        // A null model forces all three fallback markers, then each outcome is recorded as a bit:
        // 512 name present, 2097152 monthly range present, 131072 initial range present.
        if ((dirtyFlags & 18L) != 0L) {
            if (modelIsNull) {
                modelDisplayPriceRangeNameIsEmpty = true;
            }
            if (modelIsNull) {
                modelMonthlyPriceRangeIsNull = 1;
            }
            if (modelIsNull) {
                modelInitialPriceRangeIsNull = 1;
            }
            if ((dirtyFlags & 18L) != 0L) {
                if (modelDisplayPriceRangeNameIsEmpty) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            if ((dirtyFlags & 18L) != 0L) {
                if (modelMonthlyPriceRangeIsNull == 1) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }
            if ((dirtyFlags & 18L) != 0L) {
                if (modelInitialPriceRangeIsNull == 1) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }
        }
        // Example: a non-null mMonthlyPriceRange whose mDisplayName is empty gives true here, so
        // the monthly title later shows R.string.monthly_supply_text.
        if ((dirtyFlags & 2097152L) != 0L) {
            if (model != null) {
                modelMonthlyPriceRange = model.mMonthlyPriceRange;
            }
            if (modelMonthlyPriceRange != null) {
                modelMonthlyPriceRangeDisplayName = modelMonthlyPriceRange.mDisplayName;
            }
            modelMonthlyPriceRangeDisplayNameIsEmpty = TextUtils.isEmpty(modelMonthlyPriceRangeDisplayName);
        }
        if ((dirtyFlags & 512L) != 0L) {
            if (model != null) {
                modelDisplayPriceRangeName = model.mDisplayPriceRangeName;
            }
        }
        if ((dirtyFlags & 131072L) != 0L) {
            if (model != null) {
                modelInitialPriceRange = model.mInitialPriceRange;
            }
            if (modelInitialPriceRange != null) {
                modelInitialPriceRangeDisplayName = modelInitialPriceRange.mDisplayName;
            }
            modelInitialPriceRangeDisplayNameIsEmpty = TextUtils.isEmpty(modelInitialPriceRangeDisplayName);
        }
        // Replaces an empty car price name with the default string; a null range counts as an
        // empty display name, and bits 128 and 32 then tell the next blocks to read the non-empty
        // names.
        if ((dirtyFlags & 18L) != 0L) {
            if (modelDisplayPriceRangeNameIsEmpty) {
                modelDisplayPriceRangeName = this.tvCarPriceTitle.getResources().getString(R.string.default_car_price_text);
            }
            if (modelInitialPriceRangeIsNull == 1) {
                modelInitialPriceRangeDisplayNameIsEmpty = true;
            }
            if (modelMonthlyPriceRangeIsNull == 1) {
                modelMonthlyPriceRangeDisplayNameIsEmpty = true;
            }
            if ((dirtyFlags & 18L) != 0L) {
                if (modelInitialPriceRangeDisplayNameIsEmpty) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 18L) != 0L) {
                if (modelMonthlyPriceRangeDisplayNameIsEmpty) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }
        if ((dirtyFlags & 32L) != 0L) {
            if (model != null) {
                modelMonthlyPriceRange = model.mMonthlyPriceRange;
            }
            if (modelMonthlyPriceRange != null) {
                modelMonthlyPriceRangeDisplayName = modelMonthlyPriceRange.mDisplayName;
            }
        }
        if ((dirtyFlags & 128L) != 0L) {
            if (model != null) {
                modelInitialPriceRange = model.mInitialPriceRange;
            }
            if (modelInitialPriceRange != null) {
                modelInitialPriceRangeDisplayName = modelInitialPriceRange.mDisplayName;
            }
        }
        // Falls back to the down payment and monthly payment resource strings when no usable name
        // was found above.
        if ((dirtyFlags & 18L) != 0L) {
            if (modelMonthlyPriceRangeDisplayNameIsEmpty) {
                modelMonthlyPriceRangeDisplayName = this.tvMonthlySupplyTitle.getResources().getString(R.string.monthly_supply_text);
            }
            if (modelInitialPriceRangeDisplayNameIsEmpty) {
                modelInitialPriceRangeDisplayName = this.tvDownPayTitle.getResources().getString(R.string.down_pay_text);
            }
        }
        // Only a full rebind attaches the reset listener, since mCallback1 is final and never
        // changes.
        if ((dirtyFlags & 16L) != 0L) {
            this.layoutFinancePriceReset.setOnClickListener(this.mCallback1);
        }
        // setOnClick's third argument sets clickability, so a disabled confirm view keeps
        // mCallback2 attached but stops taking clicks.
        if ((dirtyFlags & 25L) != 0L) {
            ViewBindingAdapter.setBackground(this.layoutFinancePriceSubmit, observableModelConfirmBtnEnabledBooleanGetLayoutFinancePriceSubmitAndroidContentContextGetDrawableLayoutFinancePriceSubmitAndroidContentContextGetDrawableRDrawableFilterCountButtonBgRDrawableDefaultCornerButtonDisable);
            this.layoutFinancePriceSubmit.setEnabled(observableModelConfirmBtnEnabledGet);
            ViewBindingAdapter.setOnClick(this.layoutFinancePriceSubmit, this.mCallback2, observableModelConfirmBtnEnabledGet);
        }
        // Titles are written together whenever the model changed or a full rebind is pending; with
        // a null model all three show their default strings.
        if ((dirtyFlags & 18L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCarPriceTitle, modelDisplayPriceRangeName);
            TextViewBindingAdapter.setText(this.tvDownPayTitle, modelInitialPriceRangeDisplayName);
            TextViewBindingAdapter.setText(this.tvMonthlySupplyTitle, modelMonthlyPriceRangeDisplayName);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean onClickListenerInt = false;
        boolean onClickListenerInt1 = false;
        // Both source ids call the same listener with the clicked view, so the listener tells
        // reset from confirm by the view it receives; any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                // onClickListener != null
                onClickListenerInt = onClickListener != null;
                if (onClickListenerInt) {
                    // callback: onClickListener.onClick(callbackArg)
                    onClickListener.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                // onClickListener != null
                onClickListenerInt1 = onClickListener != null;
                if (onClickListenerInt1) {
                    // callback: onClickListener.onClick(callbackArg)
                    onClickListener.onClick(callbackArg);
                }
                break;
            }
        }
    }
}
