/*
 * Binds a popup layout with license-date, road-haul and auto-type choices to three variables: an
 * option model, a click listener and a pop model whose observable `available` flag gates one
 * container. Setters and the observable callback each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, and updates only the
 * views whose inputs changed. Each of the three labels shows its option's display name, or a
 * string resource when the option or its name is missing. Clicks on two containers go through
 * numbered callbacks to whatever click listener is set when the click happens.
 */
package com.cylavik.buy.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;

/**
 * Implements the callback Listener so that the two OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with their ids.
 */
public class PopLicenseRoadHaulBindingImpl extends PopLicenseRoadHaulBinding implements com.cylavik.buy.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 5 are not
     * listed here; they are the six bound views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_shadow, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.rl_content, 8);
        sViewsWithIds.put(R.id.layout_car_license_label, 9);
        sViewsWithIds.put(R.id.tv_car_license_des, 10);
        sViewsWithIds.put(R.id.tv_car_license_down, 11);
        sViewsWithIds.put(R.id.layout_car_license_container, 12);
        sViewsWithIds.put(R.id.layout_road_haul_label, 13);
        sViewsWithIds.put(R.id.tv_road_haul_unit, 14);
        sViewsWithIds.put(R.id.tv_road_haul_supply, 15);
        sViewsWithIds.put(R.id.layout_road_haul_container, 16);
        sViewsWithIds.put(R.id.layout_auto_type_label, 17);
        sViewsWithIds.put(R.id.gv_auto_type, 18);
        sViewsWithIds.put(R.id.layout_confirm, 19);
        sViewsWithIds.put(R.id.tv_license_roadHaul_submit, 20);
    }
    /**
     * Click callbacks with source ids 1 and 2; both end in _internalCallbackOnClick, which
     * forwards the click to mClickListener.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Pending-work bits: 0x1 available flag changed, 0x2 option model, 0x4 click listener, 0x8 pop
     * model, 0x10 full rebind. Starts at -1, meaning every bit, until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public PopLicenseRoadHaulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the slot count, indices 0 to 20, matching the highest index used in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PopLicenseRoadHaulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, PopModel.available, which is tracked as field id 0.
        super(bindingComponent, root, 1
            , (com.torsavex.cylavik.bls.common.ui.MyGridView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        // mapBindings found these six views through their tags; here those tags are set back to
        // null.
        this.layoutCarLicenseContainer.setTag(null);
        this.layoutRoadHaulContainer.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvAutoType.setTag(null);
        this.tvCarLicenseUp.setTag(null);
        this.tvLicenseRoadHaulReset.setTag(null);
        // Links this binding to the root view so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.cylavik.buy.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.cylavik.buy.generated.callback.OnClickListener(this, 2);
        // The callbacks must exist before this first full bind, because executeBindings attaches
        // them to the containers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone reaches every branch in executeBindings, because each mask tested
                // there (0x12, 0x19, 0x10) includes it.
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
        // Returns false for any id this layout does not declare, so the caller can tell the value
        // was ignored. Note that BR.model is routed to setOptionModel.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setOptionModel((com.cylavik.buy.model.LicenseRoadHaulOptionModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.popModel == variableId) {
            setPopModel((com.cylavik.buy.popupwindow.LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionModel(com.cylavik.buy.model.LicenseRoadHaulOptionModel OptionModel) {
        // The field is assigned before its bit is set, so a bind pass that sees 0x2 also reads the
        // new model. The lock pairs with the one in executeBindings.
        this.mOptionModel = OptionModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings never tests 0x4. The callbacks read mClickListener at click time, so
            // a new listener takes effect without any view being rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setPopModel(com.cylavik.buy.popupwindow.LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel PopModel) {
        this.mPopModel = PopModel;
        synchronized(this) {
            // 0x8 makes executeBindings read the new model's available field and move the field-0
            // registration over to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.popModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, PopModel.available, is registered; changes on any other id return false
        // and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePopModelAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopModelAvailable(androidx.databinding.ObservableBoolean PopModelAvailable, int fieldId) {
        // ObservableBoolean.set reports its change as BR._all, so this branch is how a toggled
        // flag marks bit 0x1. Returning true asks for a rebind.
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
            // Swapping the flags out under the lock keeps any change that arrives during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.buy.model.LicenseRoadHaulOptionModel OptionModel = this.mOptionModel;
        android.view.View.OnClickListener ClickListener = this.mClickListener;
        com.cylavik.buy.popupwindow.LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel PopModel = this.mPopModel;
        boolean optionModelNull = false;
        androidx.databinding.ObservableBoolean PopModelAvailable = null;
        boolean PopModelAvailableGet = false;
        android.graphics.drawable.Drawable submitBackground = null;
        com.cylavik.buy.model.More LicenseDate = null;
        boolean optionModelLicenseDateNull = false;
        com.cylavik.buy.model.More AutoType = null;
        boolean optionModelAutoTypeNull = false;
        com.cylavik.buy.model.More RoadHaul = null;
        boolean optionModelRoadHaulNull = false;
        java.lang.String licenseDateDisplayName = null;
        boolean licenseDateDisplayNameEmpty = false;
        java.lang.String autoTypeDisplayName = null;
        boolean autoTypeDisplayNameEmpty = false;
        java.lang.String roadHaulDisplayName = null;
        boolean roadHaulDisplayNameEmpty = false;
        boolean licenseDateHint = false;
        boolean autoTypeHint = false;
        boolean roadHaulHint = false;
        java.lang.String licenseDateText = null;
        java.lang.String autoTypeText = null;
        java.lang.String roadHaulText = null;

        // 0x12 means the option model changed or a full bind is due. The branch bits decide which
        // option fields are read below: 0x20, 0x2000 and 0x8000 lead to reading licenseDate,
        // autoType and roadHaul, and they are set only for a non-null model.
        if ((dirtyFlags & 0x12L) != 0) {
                // read optionModel == null
                optionModelNull = (OptionModel) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(optionModelNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if (PopModel != null) {
                    // read PopModel.available
                    PopModelAvailable = PopModel.available;
                }
                // Registering the value, even when it is null, drops the listener on a previous
                // pop model's flag. Changes to the new flag then come back through onFieldChange
                // as field 0.
                updateRegistration(0, PopModelAvailable);

                // A null pop model or a null flag leaves PopModelAvailableGet false, which gives
                // the container the disabled drawable and turns off its clicks.
                if (PopModelAvailable != null) {
                    // read PopModel.available.get()
                    PopModelAvailableGet = PopModelAvailable.get();
                }
            // 0x1000000 and 0x800000 only record which branch was taken. The drawable below is
            // picked from the same boolean, is loaded from the road-haul container's resources and
            // is applied to that container.
            if((dirtyFlags & 0x19L) != 0) {
                if(PopModelAvailableGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read PopModel.available.get() ? @drawable/filter_count_button_bg : @drawable/default_corner_button_disable
                submitBackground = (PopModelAvailableGet) ? (getDrawableFromResource(this.layoutRoadHaulContainer, R.drawable.filter_count_button_bg)) : (getDrawableFromResource(this.layoutRoadHaulContainer, R.drawable.default_corner_button_disable));
        }
        // optionModelLicenseDateNull becomes true when the model holds no license date. The
        // autoType and roadHaul blocks below follow the same pattern.
        if ((dirtyFlags & 0x20L) != 0) {
                if (OptionModel != null) {
                    // read optionModel.licenseDate
                    LicenseDate = OptionModel.licenseDate;
                }
                // read optionModel.licenseDate == null
                optionModelLicenseDateNull = (LicenseDate) == (null);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                if (OptionModel != null) {
                    // read optionModel.autoType
                    AutoType = OptionModel.autoType;
                }
                // read optionModel.autoType == null
                optionModelAutoTypeNull = (AutoType) == (null);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
                if (OptionModel != null) {
                    // read optionModel.roadHaul
                    RoadHaul = OptionModel.roadHaul;
                }
                // read optionModel.roadHaul == null
                optionModelRoadHaulNull = (RoadHaul) == (null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // a missing option model counts as a missing option
                optionModelLicenseDateNull = (optionModelNull) ? (true) : (optionModelLicenseDateNull);
                optionModelAutoTypeNull = (optionModelNull) ? (true) : (optionModelAutoTypeNull);
                optionModelRoadHaulNull = (optionModelNull) ? (true) : (optionModelRoadHaulNull);
            // Non-null options get bits 0x20000, 0x200000 and 0x200, which gate reading their
            // display names. Null options get 0x40000, 0x400000 and 0x400, which leave the names
            // null.
            if((dirtyFlags & 0x12L) != 0) {
                if(optionModelLicenseDateNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(optionModelAutoTypeNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(optionModelRoadHaulNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
                // Outside a model change or a full bind these flags stay false; every later read
                // of them is also behind 0x12.
                optionModelRoadHaulNull = false;
                optionModelAutoTypeNull = false;
                optionModelLicenseDateNull = false;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                if (OptionModel != null) {
                    LicenseDate = OptionModel.licenseDate;
                }
                if (LicenseDate != null) {
                    // read optionModel.licenseDate.mDisplayName
                    licenseDateDisplayName = LicenseDate.mDisplayName;
                }
                // TextUtils.isEmpty is true for null and for a zero-length string, so a missing
                // name and an empty name are treated alike. A name made of spaces does not count
                // as empty.
                licenseDateDisplayNameEmpty = TextUtils.isEmpty(licenseDateDisplayName);
        }
        if ((dirtyFlags & 0x200000L) != 0) {
                if (OptionModel != null) {
                    AutoType = OptionModel.autoType;
                }
                if (AutoType != null) {
                    // read optionModel.autoType.mDisplayName
                    autoTypeDisplayName = AutoType.mDisplayName;
                }
                autoTypeDisplayNameEmpty = TextUtils.isEmpty(autoTypeDisplayName);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (OptionModel != null) {
                    RoadHaul = OptionModel.roadHaul;
                }
                if (RoadHaul != null) {
                    // read optionModel.roadHaul.mDisplayName
                    roadHaulDisplayName = RoadHaul.mDisplayName;
                }
                roadHaulDisplayNameEmpty = TextUtils.isEmpty(roadHaulDisplayName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // the default text is shown when the option or its display name is missing
                roadHaulHint = (optionModelRoadHaulNull) ? (true) : (roadHaulDisplayNameEmpty);
                licenseDateHint = (optionModelLicenseDateNull) ? (true) : (licenseDateDisplayNameEmpty);
                autoTypeHint = (optionModelAutoTypeNull) ? (true) : (autoTypeDisplayNameEmpty);
            // Hint bits 0x100000, 0x100 and 0x1000 mean the resource string is shown. The opposite
            // bits 0x80000, 0x80 and 0x800 mean the display name is shown, and they trigger the
            // name reads below.
            if((dirtyFlags & 0x12L) != 0) {
                if(roadHaulHint) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(licenseDateHint) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(autoTypeHint) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        else {
                licenseDateHint = false;
                autoTypeHint = false;
                roadHaulHint = false;
        }
        // Reads the name again on the display-name branch, so licenseDateDisplayName is set for
        // the text choice that follows.
        if ((dirtyFlags & 0x80L) != 0) {
                if (OptionModel != null) {
                    LicenseDate = OptionModel.licenseDate;
                }
                if (LicenseDate != null) {
                    licenseDateDisplayName = LicenseDate.mDisplayName;
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (OptionModel != null) {
                    AutoType = OptionModel.autoType;
                }
                if (AutoType != null) {
                    autoTypeDisplayName = AutoType.mDisplayName;
                }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                if (OptionModel != null) {
                    RoadHaul = OptionModel.roadHaul;
                }
                if (RoadHaul != null) {
                    roadHaulDisplayName = RoadHaul.mDisplayName;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // Example: an autoType whose mDisplayName is "Van" gives autoTypeHint false, sets
                // bit 0x800, and the text is "Van". If that name is "" or autoType is null,
                // tvAutoType shows R.string.auto_type_des instead. Each label takes its string
                // from its own view's resources.
                licenseDateText = (licenseDateHint) ? (this.tvCarLicenseUp.getResources().getString(R.string.license_date_text)) : (licenseDateDisplayName);
                autoTypeText = (autoTypeHint) ? (this.tvAutoType.getResources().getString(R.string.auto_type_des)) : (autoTypeDisplayName);
                roadHaulText = (roadHaulHint) ? (this.tvLicenseRoadHaulReset.getResources().getString(R.string.driven_distance)) : (roadHaulDisplayName);
        }
        // Only invalidateAll sets bit 0x10, so this listener is attached on the first bind and on
        // each full rebind, not on ordinary variable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutCarLicenseContainer.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The container's background, enabled state and clickability all follow
            // PopModel.available. setOnClick receives the flag as the clickable value, so while
            // the flag is false the container takes no clicks.
            ViewBindingAdapter.setBackground(this.layoutRoadHaulContainer, submitBackground);
            this.layoutRoadHaulContainer.setEnabled(PopModelAvailableGet);
            ViewBindingAdapter.setOnClick(this.layoutRoadHaulContainer, mCallback9, PopModelAvailableGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Without any of the 0x12 bits the three texts keep their old values; they are
            // rewritten only on a model change or a full bind.
            TextViewBindingAdapter.setText(this.tvAutoType, autoTypeText);
            TextViewBindingAdapter.setText(this.tvCarLicenseUp, licenseDateText);
            TextViewBindingAdapter.setText(this.tvLicenseRoadHaulReset, roadHaulText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read when the click happens, so one set after binding still receives
        // clicks, and a null listener makes the click a no-op. Both ids pass along the clicked
        // view, so the listener tells the license-date container from the road-haul container by
        // that view.
        android.view.View.OnClickListener clickListener = this.mClickListener;
        boolean javaLangObjectNull = false;
        javaLangObjectNull = (clickListener) != (null);
        switch(sourceId) {
            case 1: {
                if(javaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if(javaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
