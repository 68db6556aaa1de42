/*
 * Binds one layout's views to a view model, a car-info model, a page switch, a map location and a
 * click listener. Each setter, and each change of one of the view model's three ObservableBoolean
 * fields (registered in slots 0, 2 and 3), ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later snapshots and clears those bits and touches only the views whose inputs
 * are marked. The page layout and confirm button send clicks through two internal callbacks that
 * forward to whatever listener is current at click time. The two included layouts are flushed at
 * the end of every pass.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

/**
 * Implements the callback listener so the two internal click callbacks, ids 1 and 2, route back
 * into _internalCallbackOnClick.
 */
public class ActivityClueCarInfoTwoBinding  extends androidx.databinding.ViewDataBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots: the error layout is included under slot 0, the root, at slot 10,
        // and the title bar under slot 1, the info layout, at slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"error_layout"}, new int[] {10}, new int[] {com.cylavik.pay.R.layout.error_layout});
        sIncludes.setIncludes(1, new String[] {"buy_list_titlebar_layout"}, new int[] {9}, new int[] {com.oblalor.android.haoche_c.R.layout.buy_list_titlebar_layout});
        // Views found by resource id rather than by layout tag, mapped to slots 7, 8, 11 and 12;
        // unlike the tagged views, the constructor never clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.startup.R.id.ll_step, 7);
        sViewsWithIds.put(com.cylavik.startup.R.id.loading_layout, 8);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.layout_time_container, 11);
        sViewsWithIds.put(com.cylavik.startup.R.id.ll_address, 12);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.Button confirmButton;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout infoLayout;
    @androidx.annotation.Nullable
    public final com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding errorLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout timeContainer;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout addressLayout;
    @androidx.annotation.Nullable
    public final android.view.View stepLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout pageLayout;
    @androidx.annotation.Nullable
    public final android.view.View loadingLayout;
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.ImageView timeRadioIcon;
    @androidx.annotation.NonNull
    private final android.widget.TextView addressText;
    @androidx.annotation.Nullable
    public final com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding titleBarBinding;
    @androidx.annotation.NonNull
    public final android.widget.TextView appointText;
    // variables
    @androidx.annotation.Nullable
    private com.oblalor.android.network.model.ClueCarInfoModel mClueCarInfo;
    @androidx.annotation.Nullable
    private android.view.View.OnClickListener mClickListener;
    @androidx.annotation.Nullable
    private com.oblalor.android.haoche_c.ui.sellcar_clue_collect.viewmodel.ClueCarInfoViewModel mViewModel;
    @androidx.annotation.Nullable
    private com.oblalor.android.network.model.sell.SellDetailModel.AppointSellCarPageSwitch mAppointSwitch;
    @androidx.annotation.Nullable
    private com.oblalor.android.haoche_c.ui.MapActivity.GLocation mLocation;
    /**
     * Pending-change bits: 0x1 confirmEnabled, 0x2 error layout, 0x4 addressSelected, 0x8
     * timeSelected, 0x10 title bar, 0x20 car info, 0x40 click listener, 0x80 view model, 0x100
     * page switch, 0x200 location, 0x400 full rebind. Bits from 0x800 up are set only on the local
     * copy inside executeBindings, to record which branch a condition took. The initial -1 is
     * replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener pageClickCallback;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener confirmClickCallback;

    public ActivityClueCarInfoTwoBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 5 is the number of observable registration slots, matching cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the view tree once and fills a 13-entry array indexed by the slots set up in the
        // static block; the casts below read from it.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.confirmButton = (android.widget.Button) bindings[6];
        // Clears the layout tag that mapBindings used to find this view.
        this.confirmButton.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.errorLayout = (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[10];
        // Links the included binding to this one as its container.
        setContainedBinding(this.errorLayout);
        this.timeContainer = (android.widget.LinearLayout) bindings[11];
        this.addressLayout = (android.widget.LinearLayout) bindings[12];
        this.stepLayout = (android.view.View) bindings[7];
        this.pageLayout = (android.widget.LinearLayout) bindings[3];
        this.pageLayout.setTag(null);
        this.loadingLayout = (android.view.View) bindings[8];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeRadioIcon = (android.widget.ImageView) bindings[4];
        this.timeRadioIcon.setTag(null);
        this.addressText = (android.widget.TextView) bindings[5];
        this.addressText.setTag(null);
        this.titleBarBinding = (com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding) bindings[9];
        setContainedBinding(this.titleBarBinding);
        this.appointText = (android.widget.TextView) bindings[2];
        this.appointText.setTag(null);
        setRootTag(root);
        // listeners
        pageClickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        confirmClickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first pass sets every view and attaches both click
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x400 is part of every input mask in
                // executeBindings, so it alone forces every update there.
                mDirtyFlags = 0x400L;
        }
        // Included bindings keep their own dirty bits, so they have to be invalidated explicitly.
        titleBarBinding.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has dirty bits.
        // The read takes the same lock the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the appoint text depends on this model, through mask 0x420. It is a plain field with no
     * registration, so later changes inside the model are not seen until this setter is called
     * again.
     */
    public void setClueCarInfo(@androidx.annotation.Nullable com.oblalor.android.network.model.ClueCarInfoModel ClueCarInfo) {
        this.mClueCarInfo = ClueCarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * The listener is read at click time by _internalCallbackOnClick. Bit 0x40 appears in no mask
     * in executeBindings, so setting it updates no view.
     */
    public void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in the confirm, address and time masks. The next pass therefore re-reads all
     * three booleans and points registrations 0, 2 and 3 at the new model's fields. A null view
     * model reads each flag as false.
     */
    public void setViewModel(@androidx.annotation.Nullable com.oblalor.android.haoche_c.ui.sellcar_clue_collect.viewmodel.ClueCarInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives the visibility of the step layout and the appoint text.
     */
    public void setAppointSwitch(@androidx.annotation.Nullable com.oblalor.android.network.model.sell.SellDetailModel.AppointSellCarPageSwitch AppointSwitch) {
        this.mAppointSwitch = AppointSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x200 sits in the address mask 0x684, so a new location refreshes the address text. The
     * address itself is shown only while the address flag is true.
     */
    public void setLocation(@androidx.annotation.Nullable com.oblalor.android.haoche_c.ui.MapActivity.GLocation Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelAddressSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTimeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitleBar((com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEnabled(androidx.databinding.ObservableBoolean ViewModelConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressSelected(androidx.databinding.ObservableBoolean ViewModelAddressSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeSelected(androidx.databinding.ObservableBoolean ViewModelTimeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock. A change that arrives while the views are
        // being updated sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the fields into locals so the pass works on one set of inputs even if a setter
        // runs meanwhile.
        com.oblalor.android.network.model.ClueCarInfoModel clueCarInfo = mClueCarInfo;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.oblalor.android.haoche_c.ui.sellcar_clue_collect.viewmodel.ClueCarInfoViewModel viewModel = mViewModel;
        com.oblalor.android.network.model.sell.SellDetailModel.AppointSellCarPageSwitch appointSwitch = mAppointSwitch;
        com.oblalor.android.haoche_c.ui.MapActivity.GLocation location = mLocation;
        // Read only when the car info or full-rebind bit is set; a null model gives null title
        // text.
        java.lang.String clueCarInfoMAppointSellCarTitle = (dirtyFlags & 0x420L) != 0L && clueCarInfo != null ? clueCarInfo.mAppointSellCarTitle : null;
        boolean appointSwitchMissing = true;
        Drawable timeRadioDrawable;
        int addressTextColor;
        boolean addressSelected;
        boolean confirmEnabled;
        // 0x68d combines the full-rebind, location, view model and three view-model flag bits.
        // When none is set, the four derived values keep neutral defaults and none of their views
        // is touched below.
        if ((dirtyFlags & 0x68dL) != 0L) {
            if ((dirtyFlags & 0x481L) != 0L) {
                ObservableBoolean viewModelConfirmEnabled = viewModel != null ? viewModel.confirmEnabled : null;
                // Runs on every pass that gets here, so the binding keeps listening to whichever
                // confirmEnabled instance the current view model holds.
                updateRegistration(0, viewModelConfirmEnabled);
                confirmEnabled = viewModelConfirmEnabled != null && viewModelConfirmEnabled.get();
                // Records the branch in a high bit of the local copy only. These bits steer later
                // checks in this pass and never reach mDirtyFlags.
                dirtyFlags |= confirmEnabled ? 0x1000L : 0x800L;
            } else {
                confirmEnabled = false;
            }
            // The location bit 0x200 is included here because the shown text may switch to the new
            // address. The color sub-block below uses 0x484 and skips location-only changes.
            if ((dirtyFlags & 0x684L) != 0L) {
                ObservableBoolean viewModelAddressSelected = viewModel != null ? viewModel.addressSelected : null;
                updateRegistration(2, viewModelAddressSelected);
                // A null view model or field counts as not selected.
                addressSelected = viewModelAddressSelected != null && viewModelAddressSelected.get();
                if ((dirtyFlags & 0x484L) != 0L) {
                    dirtyFlags |= addressSelected ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x684L) != 0L) {
                    // The 0x100000 bit set for true is what later allows location.address to be
                    // read.
                    dirtyFlags |= addressSelected ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x484L) != 0L) {
                    // Selected gives color_content_choose, otherwise color_content_no_choose.
                    addressTextColor = getColorFromResource(this.addressText, addressSelected ? com.cylavik.discovery.R.color.color_content_choose : com.cylavik.discovery.R.color.color_content_no_choose);
                } else {
                    addressTextColor = 0;
                }
            } else {
                addressTextColor = 0;
                addressSelected = false;
            }
            if ((dirtyFlags & 0x488L) != 0L) {
                ObservableBoolean viewModelTimeSelected = viewModel != null ? viewModel.timeSelected : null;
                updateRegistration(3, viewModelTimeSelected);
                boolean timeSelected = viewModelTimeSelected != null && viewModelTimeSelected.get();
                dirtyFlags |= timeSelected ? 0x4000000L : 0x2000000L;
                // Swaps the time radio background between the pressed and normal drawables,
                // following the time flag.
                timeRadioDrawable = getDrawableFromResource(this.timeRadioIcon, timeSelected ? com.oblalor.android.haoche_c.R.drawable.time_radio_press : com.oblalor.android.haoche_c.R.drawable.time_radio_normal);
            } else {
                timeRadioDrawable = null;
            }
        } else {
            timeRadioDrawable = null;
            addressTextColor = 0;
            addressSelected = false;
            confirmEnabled = false;
        }
        // Mask 0x500 means a full rebind or a new page switch. A null switch sets 0x400000 and
        // 0x1000000; a non-null one sets 0x200000 and 0x800000, and only that pair lets the page
        // string be compared below.
        if ((dirtyFlags & 0x500L) != 0L) {
            if (appointSwitch != null) {
                appointSwitchMissing = false;
            }
            if (appointSwitchMissing) {
                dirtyFlags = dirtyFlags | 0x400000L | 0x1000000L;
            } else {
                dirtyFlags = dirtyFlags | 0x200000L | 0x800000L;
            }
        } else {
            // When neither bit is set, visibilityDirty is also zero, so this false value is never
            // used.
            appointSwitchMissing = false;
        }
        int pageOneVisibility;
        int pageZeroVisibility;
        // Example: mCarInfoPage "1" gives pageZeroVisibility GONE (8) and pageOneVisibility
        // VISIBLE (0); "0" gives the reverse; null or any other value hides both.
        if ((dirtyFlags & 0xa00000L) != 0L) {
            java.lang.String appointSwitchMCarInfoPage = appointSwitch != null ? appointSwitch.mCarInfoPage : null;
            if ((dirtyFlags & 0x200000L) != 0L) {
                boolean isPageZero = TextUtils.equals("0", appointSwitchMCarInfoPage);
                dirtyFlags |= isPageZero ? 0x4000L : 0x2000L;
                pageZeroVisibility = isPageZero ? 0 : 8;
            } else {
                pageZeroVisibility = 0;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                boolean isPageOne = TextUtils.equals("1", appointSwitchMCarInfoPage);
                dirtyFlags |= isPageOne ? 0x40000L : 0x20000L;
                pageOneVisibility = isPageOne ? 0 : 8;
            } else {
                pageOneVisibility = 0;
            }
        } else {
            pageOneVisibility = 0;
            pageZeroVisibility = 0;
        }
        // Read only when the address flag is true. A null location gives null text even when an
        // address is marked chosen.
        java.lang.String locationAddress = (dirtyFlags & 0x100000L) != 0L && location != null ? location.address : null;
        long addressDirty = dirtyFlags & 0x684L;
        // without a chosen address the default hint text is shown
        java.lang.String addressValue = addressDirty != 0L
                ? (!addressSelected ? this.addressText.getResources().getString(com.oblalor.android.haoche_c.R.string.default_choose_validate_address) : locationAddress)
                : null;
        long visibilityDirty = dirtyFlags & 0x500L;
        int appointTextVisibility = pageZeroVisibility;
        int stepVisibility;
        // With no page switch, the appoint text is GONE (8) and the step layout VISIBLE (0).
        // Otherwise the appoint text follows page "0" and the step layout follows page "1".
        if (visibilityDirty != 0L) {
            if (appointSwitchMissing) {
                appointTextVisibility = 8;
            }
            stepVisibility = appointSwitchMissing ? 0 : pageOneVisibility;
        } else {
            stepVisibility = 0;
            appointTextVisibility = 0;
        }
        if ((dirtyFlags & 0x481L) != 0L) {
            this.confirmButton.setEnabled(confirmEnabled);
        }
        // Callbacks attach only on a full rebind. They can stay in place because they read
        // mClickListener themselves at click time.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.confirmButton.setOnClickListener(confirmClickCallback);
            this.pageLayout.setOnClickListener(pageClickCallback);
        }
        if (visibilityDirty != 0L) {
            this.stepLayout.setVisibility(stepVisibility);
            this.appointText.setVisibility(appointTextVisibility);
        }
        if ((dirtyFlags & 0x488L) != 0L) {
            ViewBindingAdapter.setBackground(this.timeRadioIcon, timeRadioDrawable);
        }
        if (addressDirty != 0L) {
            TextViewBindingAdapter.setText(this.addressText, addressValue);
        }
        if ((dirtyFlags & 0x484L) != 0L) {
            this.addressText.setTextColor(addressTextColor);
        }
        if ((dirtyFlags & 0x420L) != 0L) {
            TextViewBindingAdapter.setText(this.appointText, clueCarInfoMAppointSellCarTitle);
        }
        // Runs the included bindings' pending updates now, after this binding's own views are set.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(errorLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
