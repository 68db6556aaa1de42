/*
 * Binds the finance price popup: three labels show the chosen car price, down payment and monthly
 * payment from a PriceOptionModel, with default strings as fallbacks. The confirm button's
 * background, enabled state and clickability follow the popup model's observable submitEnabled
 * flag. Setters and the flag observer OR bits into mDirtyFlags: 0x1 for a flag change, 0x2 for a
 * price option, 0x4 for a listener, 0x8 for a popup model and 0x10 for a full invalidation.
 * executeBindings snapshots and clears those bits, adds branch bits as it decides which fields to
 * read, and writes only the views whose mask matched. Clicks on the price label and on the confirm
 * button both go to the supplied View.OnClickListener.
 */
package com.oblalor.android.haoche_c.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.haoche_c.ui.popupwindow.FinancePricePop;
import com.oblalor.android.network.model.options.PriceOptionModel;
import com.oblalor.android.view.MyGridView;

public class PopFinancePriceBindingImpl extends PopFinancePriceBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids name views that this binding never writes. mapBindings places them at indices
        // 6 to 23, after the six tagged views at 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_shadow, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.rl_content, 8);
        sViewsWithIds.put(R.id.layout_car_price_label, 9);
        sViewsWithIds.put(R.id.tv_car_price_unit, 10);
        sViewsWithIds.put(R.id.tv_select_car_price, 11);
        sViewsWithIds.put(R.id.layout_car_price_container, 12);
        sViewsWithIds.put(R.id.gv_price, 13);
        sViewsWithIds.put(R.id.layout_down_pay_label, 14);
        sViewsWithIds.put(R.id.tv_down_pay_unit, 15);
        sViewsWithIds.put(R.id.tv_select_down_pay, 16);
        sViewsWithIds.put(R.id.layout_down_pay_container, 17);
        sViewsWithIds.put(R.id.layout_monthly_supply_label, 18);
        sViewsWithIds.put(R.id.tv_dmonthly_supply_unit, 19);
        sViewsWithIds.put(R.id.tv_select_monthly_supply, 20);
        sViewsWithIds.put(R.id.layout_monthly_supply_container, 21);
        sViewsWithIds.put(R.id.layout_confirm, 22);
        sViewsWithIds.put(R.id.tv_finance_price_submit, 23);
    }
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public PopFinancePriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 24 slots are the six tagged views plus the eighteen id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PopFinancePriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local slot is kept for the popup model's submitEnabled ObservableBoolean.
        super(bindingComponent, root, 1
            , (MyGridView) bindings[13]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[21]
            , (RelativeLayout) bindings[18]
            , (View) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (ScrollView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[23]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            );
        this.carPriceLabel.setTag(null);
        this.confirmLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.tvCarPrice.setTag(null);
        this.tvDownPay.setTag(null);
        this.tvMonthlySupply.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Callback id 1 is attached to the car price label and id 2 to the confirm layout, and
        // _internalCallbackOnItemClick switches on these ids.
        mCallback1 = new OnClickListener(this, 1);
        // Starting from bit 0x10 makes every mask below match on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.priceOption == variableId) {
            setPriceOption((PriceOptionModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.popModel == variableId) {
            setPopModel((FinancePricePop.PricePopObservableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceOption(PriceOptionModel PriceOption) {
        this.mPriceOption = PriceOption;
        synchronized(this) {
            // Bit 0x2 is part of mask 0x12, which recomputes all three price labels.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.priceOption);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings. A new listener still takes effect,
            // because clicks read mClickListener when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setPopModel(FinancePricePop.PricePopObservableModel PopModel) {
        this.mPopModel = PopModel;
        synchronized(this) {
            // Bit 0x8 is part of mask 0x19, which re-reads submitEnabled and restyles the confirm
            // button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.popModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean Selected, int fieldId) {
            // Only a whole-object notification, as ObservableBoolean sends when set, marks bit
            // 0x1, and that bit restyles only the confirm button.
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
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change arriving mid-pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PriceOptionModel priceOption = mPriceOption;
        View.OnClickListener clickListener = mClickListener;
        FinancePricePop.PricePopObservableModel popModel = mPopModel;
        boolean priceOptionJavaLangObjectNull = false;
        boolean androidTextTextUtilsIsEmptyPriceOptionMDisplayPriceRangeName = false;
        boolean priceOptionMMonthlyPriceRangeJavaLangObjectNull = false;
        boolean priceOptionMInitialPriceRangeJavaLangObjectNull = false;
        Drawable confirmLayoutAndroidDrawableDefaultCornerButtonDisable = null;
        PriceOptionModel.MonthlyPriceRange priceOptionMMonthlyPriceRange = null;
        PriceOptionModel.InitialPriceRange priceOptionMInitialPriceRange = null;
        boolean popModelSubmitEnabledGet = false;
        ObservableBoolean popModelSubmitEnabled = null;
        String priceOptionMDisplayPriceRangeName = null;
        String priceOptionMMonthlyPriceRangeMDisplayName = null;
        String priceOptionMInitialPriceRangeMDisplayName = null;
        boolean androidTextTextUtilsIsEmptyPriceOptionMMonthlyPriceRangeMDisplayName = false;
        boolean androidTextTextUtilsIsEmptyPriceOptionMInitialPriceRangeMDisplayName = false;

        // Mask 0x12 means a new price option or a full invalidation, and all three labels depend
        // only on the option.
        if ((dirtyFlags & 0x12L) != 0) {
            // read priceOption == null
            priceOptionJavaLangObjectNull = (priceOption) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(priceOptionJavaLangObjectNull) {
                        // A null option sets 0x1000, 0x4000 and 0x10000, which no later block
                        // tests, so no field of the option is read.
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        // A present option sets 0x800, 0x2000 and 0x8000, which allow the display
                        // name, the monthly range and the initial range to be read below.
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Mask 0x19 covers a flag toggle, a new popup model or a full invalidation, and each of
        // these can change submitEnabled.
        if ((dirtyFlags & 0x19L) != 0) {

                // read popModel == null ? null : popModel.submitEnabled
                popModelSubmitEnabled = ((popModel == null) ? (null) : popModel.submitEnabled);
                // Slot 0 follows whichever submitEnabled object the current model holds, so
                // replacing the model moves the observer. With no model, nothing is observed and
                // the button stays disabled.
                updateRegistration(0, popModelSubmitEnabled);

                if (popModelSubmitEnabled != null) {
                    // read popModel.submitEnabled.get()
                    popModelSubmitEnabledGet = popModelSubmitEnabled.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(popModelSubmitEnabledGet) {
                        // Bits 0x100000 and 0x80000 only record which drawable was picked; no
                        // later block tests them.
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read popModel.submitEnabled.get() ? @drawable/filter_count_button_bg : @drawable/default_corner_button_disable
                confirmLayoutAndroidDrawableDefaultCornerButtonDisable = (popModelSubmitEnabledGet) ? getDrawableFromResource(confirmLayout, R.drawable.filter_count_button_bg) : getDrawableFromResource(confirmLayout, R.drawable.default_corner_button_disable);
        }
        // This block runs only for a non-null option and records whether its monthly range is
        // absent.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (priceOption != null) {
                priceOptionMMonthlyPriceRange = priceOption.mMonthlyPriceRange;
            }
            priceOptionMMonthlyPriceRangeJavaLangObjectNull = (priceOptionMMonthlyPriceRange) == (null);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (priceOption != null) {
                priceOptionMDisplayPriceRangeName = priceOption.mDisplayPriceRangeName;
            }
            // Here "empty" means null or zero-length text, as TextUtils.isEmpty defines it.
            androidTextTextUtilsIsEmptyPriceOptionMDisplayPriceRangeName = TextUtils.isEmpty(priceOptionMDisplayPriceRangeName);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (priceOption != null) {
                priceOptionMInitialPriceRange = priceOption.mInitialPriceRange;
            }
            priceOptionMInitialPriceRangeJavaLangObjectNull = (priceOptionMInitialPriceRange) == (null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // a missing price option counts as empty everywhere
            if (priceOptionJavaLangObjectNull) {
                androidTextTextUtilsIsEmptyPriceOptionMDisplayPriceRangeName = true;
                priceOptionMMonthlyPriceRangeJavaLangObjectNull = true;
                priceOptionMInitialPriceRangeJavaLangObjectNull = true;
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(androidTextTextUtilsIsEmptyPriceOptionMDisplayPriceRangeName) {
                        // Bit 0x400 sends the car price label to its default string. Bit 0x200
                        // keeps the option's own text, which is read again below.
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(priceOptionMMonthlyPriceRangeJavaLangObjectNull) {
                        // Bit 0x400000 means there is no monthly range, and 0x200000 lets the
                        // block below read the range's display name.
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(priceOptionMInitialPriceRangeJavaLangObjectNull) {
                        // The initial range follows the same pattern: 0x40000 when it is absent,
                        // 0x20000 when it is present.
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            // Outside mask 0x12 these flags are reset to false, so they set no branch bits and the
            // labels are left untouched.
            priceOptionMInitialPriceRangeJavaLangObjectNull = false;
            androidTextTextUtilsIsEmptyPriceOptionMDisplayPriceRangeName = false;
            priceOptionMMonthlyPriceRangeJavaLangObjectNull = false;
        }
        // This block is reached only when the monthly range exists, and an empty display name
        // still counts as missing.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (priceOption != null) {
                priceOptionMMonthlyPriceRange = priceOption.mMonthlyPriceRange;
            }
            if (priceOptionMMonthlyPriceRange != null) {
                priceOptionMMonthlyPriceRangeMDisplayName = priceOptionMMonthlyPriceRange.mDisplayName;
            }
            androidTextTextUtilsIsEmptyPriceOptionMMonthlyPriceRangeMDisplayName = TextUtils.isEmpty(priceOptionMMonthlyPriceRangeMDisplayName);
        }
        // The display name is re-read for the non-empty case, since the earlier read happened only
        // under bit 0x800.
        if ((dirtyFlags & 0x200L) != 0 && priceOption != null) {
            priceOptionMDisplayPriceRangeName = priceOption.mDisplayPriceRangeName;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (priceOption != null) {
                priceOptionMInitialPriceRange = priceOption.mInitialPriceRange;
            }
            if (priceOptionMInitialPriceRange != null) {
                priceOptionMInitialPriceRangeMDisplayName = priceOptionMInitialPriceRange.mDisplayName;
            }
            androidTextTextUtilsIsEmptyPriceOptionMInitialPriceRangeMDisplayName = TextUtils.isEmpty(priceOptionMInitialPriceRangeMDisplayName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // fall back to the default texts when a value is missing
            if (androidTextTextUtilsIsEmptyPriceOptionMDisplayPriceRangeName) {
                // Example: an option whose mDisplayPriceRangeName is "" takes bit 0x400, so the
                // label shows default_car_price_text.
                priceOptionMDisplayPriceRangeName = tvCarPrice.getResources().getString(R.string.default_car_price_text);
            }
            // A missing range is treated like an empty name, so it also selects the default text
            // below.
            if (priceOptionMInitialPriceRangeJavaLangObjectNull) {
                androidTextTextUtilsIsEmptyPriceOptionMInitialPriceRangeMDisplayName = true;
            }
            if (priceOptionMMonthlyPriceRangeJavaLangObjectNull) {
                androidTextTextUtilsIsEmptyPriceOptionMMonthlyPriceRangeMDisplayName = true;
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(androidTextTextUtilsIsEmptyPriceOptionMInitialPriceRangeMDisplayName) {
                        // Bit 0x100 makes the down-payment label use down_pay_text, and 0x80
                        // re-reads the initial range's name below.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(androidTextTextUtilsIsEmptyPriceOptionMMonthlyPriceRangeMDisplayName) {
                        // Bit 0x40 makes the monthly label use monthly_supply_text, and 0x20
                        // re-reads the monthly range's name below.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            // Outside mask 0x12 the label values are cleared, and the setText calls below are
            // skipped.
            priceOptionMDisplayPriceRangeName = null;
            androidTextTextUtilsIsEmptyPriceOptionMMonthlyPriceRangeMDisplayName = false;
            androidTextTextUtilsIsEmptyPriceOptionMInitialPriceRangeMDisplayName = false;
        }
        // The monthly name is re-read here, and this is reached only when that name is non-empty.
        if ((dirtyFlags & 0x20L) != 0) {
            if (priceOption != null) {
                priceOptionMMonthlyPriceRange = priceOption.mMonthlyPriceRange;
            }
            if (priceOptionMMonthlyPriceRange != null) {
                priceOptionMMonthlyPriceRangeMDisplayName = priceOptionMMonthlyPriceRange.mDisplayName;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (priceOption != null) {
                priceOptionMInitialPriceRange = priceOption.mInitialPriceRange;
            }
            if (priceOptionMInitialPriceRange != null) {
                priceOptionMInitialPriceRangeMDisplayName = priceOptionMInitialPriceRange.mDisplayName;
            }
        }
        // Worked case: an option with a null mMonthlyPriceRange and an initial range named "X"
        // passes through 0x400000 and then 0x40, so the monthly label shows monthly_supply_text.
        // The down-payment label goes through 0x20000 and 0x80 and shows "X".
        if ((dirtyFlags & 0x12L) != 0) {
            if (androidTextTextUtilsIsEmptyPriceOptionMMonthlyPriceRangeMDisplayName) {
                priceOptionMMonthlyPriceRangeMDisplayName = tvMonthlySupply.getResources().getString(R.string.monthly_supply_text);
            }
            if (androidTextTextUtilsIsEmptyPriceOptionMInitialPriceRangeMDisplayName) {
                priceOptionMInitialPriceRangeMDisplayName = tvDownPay.getResources().getString(R.string.down_pay_text);
            }
        }
        else {
            priceOptionMInitialPriceRangeMDisplayName = null;
            priceOptionMMonthlyPriceRangeMDisplayName = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The label's listener never changes, so it is attached only on a full invalidation.
            this.carPriceLabel.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.confirmLayout, confirmLayoutAndroidDrawableDefaultCornerButtonDisable);
            // The flag drives both enabled and clickable, so a disabled button neither looks nor
            // acts clickable. The background switches between filter_count_button_bg and
            // default_corner_button_disable.
            this.confirmLayout.setEnabled(popModelSubmitEnabledGet);
            ViewBindingAdapter.setOnClick(this.confirmLayout, mCallback2, popModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // All three labels are written together whenever the option is dirty or a full
            // invalidation is pending.
            TextViewBindingAdapter.setText(this.tvCarPrice, priceOptionMDisplayPriceRangeName);
            TextViewBindingAdapter.setText(this.tvDownPay, priceOptionMInitialPriceRangeMDisplayName);
            TextViewBindingAdapter.setText(this.tvMonthlySupply, priceOptionMMonthlyPriceRangeMDisplayName);
        }
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId , View view) {
        // localize variables for thread safety
        View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // Both ids forward to the same listener, which can tell the sources apart by the view it
        // receives.
        switch(sourceId) {
            case 2: {
                // The flag is true when a listener is set; without a listener the click is
                // ignored.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 1: {
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
