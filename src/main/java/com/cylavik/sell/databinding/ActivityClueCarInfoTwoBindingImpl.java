/*
 * Turns the car-info screen's inputs into view state: it finds the views, keeps a bitmask of which
 * inputs changed, and on each rebind updates only the views whose inputs are marked. Setters and
 * observable callbacks only set bits and request a rebind; executeBindings later snapshots and
 * clears the mask, reads three ObservableBoolean flags from the view model, derives drawable,
 * color, address text, button state and page visibility, and writes them. Both click callbacks
 * route through onItemClick to the single clickListener. The two included layouts are invalidated,
 * given the lifecycle owner and executed together with this binding.
 */
package com.cylavik.sell.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.network.model.ClueCarInfoModel;
import com.oblalor.android.network.model.sell.SellDetailModel;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.sell.BR;
import com.cylavik.sell.generated.callback.OnClickListener;
import com.cylavik.sell.sellcar_clue_collect.viewmodel.ClueCarInfoViewModel;

public class ActivityClueCarInfoTwoBindingImpl extends ActivityClueCarInfoTwoBinding implements OnClickListener.Listener {

    /**
     * Describes the two included layouts: the error layout sits in root view 0 and fills binding
     * slot 10, the title bar sits in view 1 and fills slot 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression that are still needed as fields are located by resource id
     * and mapped to slots 7, 8, 11 and 12 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click wrappers created once with source ids 1 and 2; onItemClick uses that id to tell the
     * clickable layout (1) from the submit button (2).
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final FrameLayout mboundView0;
    private final ImageView mboundView4;
    private final TextView mboundView5;
    /**
     * Change mask. Bits 0x1, 0x2 and 0x10 are the adLoading, submitLoading and clueInfoLoading
     * observables, 0x4 and 0x8 the included title bar and error layout, 0x20 to 0x200 the five
     * setters (carInfoModel, viewModel, appointSwitch, location, clickListener) and 0x400 a full
     * invalidate. Bits from 0x800 upward are set only inside executeBindings to record which
     * branch a flag took. The starting value is replaced by 0x400 in the constructor's call to
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // Thirteen slots cover every view and include the layout maps, indices 0 through 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                0,
                new String[]{"error_layout"},
                new int[]{10},
                new int[]{R.layout.error_layout});
        sIncludes.setIncludes(
                1,
                new String[]{"sell_buy_list_titlebar_layout"},
                new int[]{9},
                new int[]{com.cylavik.sell.R.layout.sell_buy_list_titlebar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylavik.sell.R.id.ll_step, 7);
        sViewsWithIds.put(com.cylavik.sell.R.id.loading_layout, 8);
        sViewsWithIds.put(com.cylavik.sell.R.id.layout_time_container, 11);
        sViewsWithIds.put(com.cylavik.sell.R.id.ll_address, 12);
    }

    public ActivityClueCarInfoTwoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 13-entry array: tagged views by
        // their index, the id-only views through sViewsWithIds, and included layouts as binding
        // objects through sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityClueCarInfoTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching ids 0 to 4 handled in onFieldChange;
        // the casts depend on each index holding the view type the layout places there.
        super(bindingComponent, root, 5
                , (Button) bindings[6]
                , (LinearLayout) bindings[1]
                , (ErrorLayoutBinding) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (View) bindings[7]
                , (LinearLayout) bindings[3]
                , (View) bindings[8]
                , (SellBuyListTitlebarLayoutBinding) bindings[9]
                , (TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings relied on, so those views carry no leftover
        // tag.
        this.submitButton.setTag(null);
        this.stepLayout.setTag(null);
        this.clickableLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        // Marks the root view so this binding can be looked up from it later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-invalidate bit so the first executeBindings computes and applies every
        // view value, including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the mask: 0x400 alone is enough because every update
            // check in executeBindings includes that bit.
            dirtyFlags = 0x400L;
        }
        // Nested layouts are invalidated too, so a full refresh of this screen also refreshes the
        // title bar and error layout.
        titlebarLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if any bit is set here or either included binding has its own
            // pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by the BR id to the matching typed setter; an unknown id returns false and
        // leaves everything unchanged, and a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.carInfoModel == variableId) {
            setCarInfoModel((ClueCarInfoModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ClueCarInfoViewModel) variable);
        } else if (BR.appointSwitch == variableId) {
            setAppointSwitch((SellDetailModel.AppointSellCarPageSwitch) variable);
        } else if (BR.location == variableId) {
            setLocation((LocationBasedService.GLocation) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCarInfoModel(ClueCarInfoModel carInfoModel) {
        this.carInfoModel = carInfoModel;
        synchronized (this) {
            // Marks only this input dirty, so the next pass updates just the title text, which is
            // the only view reading carInfoModel.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.carInfoModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ClueCarInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // A new view model dirties all three loading flags, so the next pass reads the new
            // model's ObservableBooleans and moves the observable registrations from the old ones
            // to them.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setAppointSwitch(SellDetailModel.AppointSellCarPageSwitch appointSwitch) {
        this.appointSwitch = appointSwitch;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.appointSwitch);
        super.requestRebind();
    }

    @Override
    public void setLocation(LocationBasedService.GLocation location) {
        this.location = location;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included bindings observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        titlebarLayout.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable changes; localFieldId is the slot given to
        // updateRegistration, so 0 is adLoading, 1 submitLoading and 4 clueInfoLoading. Returning
        // true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onPrimaryFlagChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onSecondaryFlagChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onTitlebarChanged((SellBuyListTitlebarLayoutBinding) object, fieldId);
            case 3:
                return onErrorLayoutChanged((ErrorLayoutBinding) object, fieldId);
            case 4:
                return onTertiaryFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onPrimaryFlagChanged(ObservableBoolean PrimaryFlag, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so any change to the flag marks its bit;
        // other property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryFlagChanged(ObservableBoolean SecondaryFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitlebarChanged(SellBuyListTitlebarLayoutBinding Titlebar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorLayoutChanged(ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTertiaryFlagChanged(ObservableBoolean TertiaryFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the mask under the lock, so a setter that runs during this pass
            // sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Copies the fields once so every expression in this pass sees the same input values even
        // if a setter runs meanwhile.
        ClueCarInfoModel carInfoModel = this.carInfoModel;
        ClueCarInfoViewModel viewModel = this.viewModel;
        SellDetailModel.AppointSellCarPageSwitch appointSwitch = this.appointSwitch;
        LocationBasedService.GLocation location = this.location;
        View.OnClickListener clickListener = this.clickListener;
        // read carInfoModel.mAppointSellCarTitle
        String carInfoModelMAppointSellCarTitle = (dirtyFlags & 0x420L) != 0L && carInfoModel != null
                ? carInfoModel.mAppointSellCarTitle : null;
        Drawable timeRadioDrawable;
        boolean submitLoadingGet;
        boolean clueInfoLoadingGet;
        int addressTextColor;
        // 0x553 combines the bits of all three loading flags, the view model, the location and a
        // full refresh, so the whole view-model block is skipped when none of them changed.
        if ((dirtyFlags & 0x553L) != 0L) {
            // 0x441 is adLoading, viewModel or full refresh; with a null view model the flag is
            // treated as false and the normal radio drawable is shown.
            long adLoadingDirtyFlags = dirtyFlags & 0x441L;
            if (adLoadingDirtyFlags != 0L) {
                ObservableBoolean adLoading;
                if (viewModel != null) {
                    adLoading = viewModel.adLoading;
                } else {
                    adLoading = null;
                }
                // Re-registers slot 0 on the current observable, or drops it when null, so later
                // set calls on adLoading come back through onFieldChange with id 0.
                updateRegistration(0, adLoading);
                boolean adLoadingGet;
                if (adLoading != null) {
                    adLoadingGet = adLoading.get();
                } else {
                    adLoadingGet = false;
                }
                if (adLoadingDirtyFlags != 0L) {
                    // Records which branch the flag took; these high bits are not read again in
                    // this pass.
                    dirtyFlags |= adLoadingGet ? 0x4000000L : 0x2000000L;
                }
                // read viewModel.adLoading ? time_radio_press : time_radio_normal
                timeRadioDrawable = getDrawableFromResource(mboundView4, adLoadingGet
                        ? com.cylavik.sell.R.drawable.time_radio_press
                        : com.cylavik.sell.R.drawable.time_radio_normal);
            } else {
                timeRadioDrawable = null;
            }
            // Same pattern for submitLoading (0x442), which feeds only the submit button's enabled
            // state.
            long submitLoadingDirtyFlags = dirtyFlags & 0x442L;
            if (submitLoadingDirtyFlags != 0L) {
                ObservableBoolean submitLoading;
                if (viewModel != null) {
                    submitLoading = viewModel.submitLoading;
                } else {
                    submitLoading = null;
                }
                // Slot 1 follows the current submitLoading observable, as slot 0 does for
                // adLoading.
                updateRegistration(1, submitLoading);
                if (submitLoading != null) {
                    submitLoadingGet = submitLoading.get();
                } else {
                    submitLoadingGet = false;
                }
                if (submitLoadingDirtyFlags != 0L) {
                    dirtyFlags |= submitLoadingGet ? 0x4000L : 0x2000L;
                }
            } else {
                submitLoadingGet = false;
            }
            // 0x550 also includes the location bit because the address text depends on both
            // clueInfoLoading and location, while the color below (0x450) depends on
            // clueInfoLoading alone.
            if ((dirtyFlags & 0x550L) != 0L) {
                ObservableBoolean clueInfoLoading;
                if (viewModel != null) {
                    clueInfoLoading = viewModel.clueInfoLoading;
                } else {
                    clueInfoLoading = null;
                }
                updateRegistration(4, clueInfoLoading);
                if (clueInfoLoading != null) {
                    clueInfoLoadingGet = clueInfoLoading.get();
                } else {
                    clueInfoLoadingGet = false;
                }
                if ((dirtyFlags & 0x450L) != 0L) {
                    dirtyFlags |= clueInfoLoadingGet ? 0x1000L : 0x800L;
                }
                // Bit 0x40000 means clueInfoLoading is true, and it is the condition for reading
                // location.address below.
                if ((dirtyFlags & 0x550L) != 0L) {
                    if (clueInfoLoadingGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Example: clueInfoLoading true gives the choose color and the location's address;
                // false gives the no-choose color and the default prompt string.
                if ((dirtyFlags & 0x450L) != 0L) {
                    // read viewModel.clueInfoLoading ? color_content_choose : color_content_no_choose
                    addressTextColor = getColorFromResource(mboundView5,
                            clueInfoLoadingGet ? com.cylavik.sell.R.color.color_content_choose
                            : com.cylavik.sell.R.color.color_content_no_choose);
                } else {
                    addressTextColor = 0;
                }
            } else {
                clueInfoLoadingGet = false;
                addressTextColor = 0;
            }
        } else {
            clueInfoLoadingGet = false;
            timeRadioDrawable = null;
            addressTextColor = 0;
            submitLoadingGet = false;
        }
        // 0x480 is appointSwitch or full refresh. A non-null switch sets 0x80000 and 0x800000 so
        // both page checks below run; a null switch sets other bits, so those checks are skipped
        // and the null override applies.
        long appointSwitchDirtyFlags = dirtyFlags & 0x480L;
        boolean appointSwitchJavaLangObjectNull;
        if (appointSwitchDirtyFlags != 0L) {
            appointSwitchJavaLangObjectNull = appointSwitch == null;
            if (appointSwitchDirtyFlags != 0L) {
                if (appointSwitchJavaLangObjectNull) {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x800000L;
                }
            }
        } else {
            appointSwitchJavaLangObjectNull = false;
        }
        int titleTextVisibility;
        int stepViewVisibility;
        // Entered only when the switch is non-null and was dirty; a null mCarInfoPage matches
        // neither "0" nor "1" in TextUtils.equals.
        if ((dirtyFlags & 0x880000L) != 0L) {
            String appointSwitchMCarInfoPage;
            if (appointSwitch != null) {
                appointSwitchMCarInfoPage = appointSwitch.mCarInfoPage;
            } else {
                appointSwitchMCarInfoPage = null;
            }
            long pageZeroDirtyFlags = dirtyFlags & 0x80000L;
            if (pageZeroDirtyFlags != 0L) {
                // read TextUtils.equals("0", appointSwitch.mCarInfoPage) ? View.VISIBLE : View.GONE
                boolean isPageZero = TextUtils.equals("0", appointSwitchMCarInfoPage);
                if (pageZeroDirtyFlags != 0L) {
                    dirtyFlags |= isPageZero ? 0x400000L : 0x200000L;
                }
                if (!isPageZero) {
                    titleTextVisibility = View.GONE;
                } else {
                    titleTextVisibility = View.VISIBLE;
                }
            } else {
                titleTextVisibility = 0;
            }
            long pageOneDirtyFlags = dirtyFlags & 0x800000L;
            if (pageOneDirtyFlags != 0L) {
                // read TextUtils.equals("1", appointSwitch.mCarInfoPage) ? View.VISIBLE : View.GONE
                boolean isPageOne = TextUtils.equals("1", appointSwitchMCarInfoPage);
                if (pageOneDirtyFlags != 0L) {
                    dirtyFlags |= isPageOne ? 0x10000L : 0x8000L;
                }
                if (!isPageOne) {
                    stepViewVisibility = View.GONE;
                } else {
                    stepViewVisibility = View.VISIBLE;
                }
            } else {
                stepViewVisibility = 0;
            }
        } else {
            stepViewVisibility = 0;
            titleTextVisibility = 0;
        }
        // read location.address
        String locationAddress = (dirtyFlags & 0x40000L) != 0L && location != null ? location.address : null;
        long addressDirtyFlags = dirtyFlags & 0x550L;
        // read viewModel.clueInfoLoading ? location.address : default_choose_validate_address
        String addressText = addressDirtyFlags != 0L
                ? clueInfoLoadingGet ? locationAddress
                : mboundView5.getResources().getString(com.cylavik.sell.R.string.default_choose_validate_address)
                : null;
        long visibilityDirtyFlags = dirtyFlags & 0x480L;
        // With no page switch the earlier values were left at 0, so they are replaced here: title
        // GONE and step view VISIBLE, the same result as mCarInfoPage "1".
        if (visibilityDirtyFlags != 0L) {
            // without a page switch the title is hidden and the step view shown
            if (appointSwitchJavaLangObjectNull) {
                titleTextVisibility = View.GONE;
            }
            if (appointSwitchJavaLangObjectNull) {
                stepViewVisibility = View.VISIBLE;
            }
        } else {
            stepViewVisibility = 0;
            titleTextVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x442L) != 0L) {
            // The button is enabled exactly when submitLoading is true; with a null view model it
            // is disabled.
            this.submitButton.setEnabled(submitLoadingGet);
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // Listeners are attached only on a full refresh because the callback objects never
            // change; they read clickListener at click time, so setClickListener needs no rebind
            // to take effect.
            this.submitButton.setOnClickListener(mCallback2);
            this.clickableLayout.setOnClickListener(mCallback1);
        }
        if (visibilityDirtyFlags != 0L) {
            this.stepView.setVisibility(stepViewVisibility);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0L) {
            // Background is set through the binding adapter with the drawable chosen from
            // adLoading.
            ViewBindingAdapter.setBackground(this.mboundView4, timeRadioDrawable);
        }
        if (addressDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, addressText);
        }
        if ((dirtyFlags & 0x450L) != 0L) {
            this.mboundView5.setTextColor(addressTextColor);
        }
        if ((dirtyFlags & 0x420L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, carInfoModelMAppointSellCarTitle);
        }
        // Runs pending updates of the included layouts in the same pass, after this layout's own
        // views.
        executeBindingsOn(titlebarLayout);
        executeBindingsOn(errorLayout);
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Both source ids forward the click to the same clickListener, read fresh at click time; a
        // null listener makes the click a no-op.
        switch (sourceId) {
            case 1: {
                View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
