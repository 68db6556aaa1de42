/*
 * Binds a popup for picking a license date and a road-haul option. The constructor looks up 18
 * views, creates two click callbacks and marks everything dirty. Each setter records a dirty bit
 * and asks for a rebind. executeBindings later takes and clears those bits and pushes values into
 * the views. Bit 0x1 is the confirm ObservableBoolean, 0x2 the model, 0x4 the click listener, 0x8
 * the observable model and 0x10 a full invalidation; higher bits only mark branches inside one
 * executeBindings pass. mDirtyFlags is the shared state, and every access to it is guarded by
 * synchronized(this).
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.LicenseRoadHaulOptionModel;
import com.torsavex.cylavik.bl.wares.model.More;
import com.torsavex.cylavik.bl.wares.popupwindow.LicenseRoadHaulPop;

/**
 * Both tracked clicks, reset and submit, come back through _internalCallbackOnClick, which
 * forwards them to the single mOnClickListener.
 */
public class PopLicenseRoadHaulBindingImpl extends PopLicenseRoadHaulBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to slots 5 to 17 of the bindings
        // array; slots 0 to 4 hold the views found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_shadow, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.rl_content, 7);
        sViewsWithIds.put(R.id.layout_car_license_label, 8);
        sViewsWithIds.put(R.id.tv_car_license_des, 9);
        sViewsWithIds.put(R.id.tv_car_license_down, 10);
        sViewsWithIds.put(R.id.layout_car_license_container, 11);
        sViewsWithIds.put(R.id.layout_road_haul_label, 12);
        sViewsWithIds.put(R.id.tv_road_haul_unit, 13);
        sViewsWithIds.put(R.id.tv_road_haul_supply, 14);
        sViewsWithIds.put(R.id.layout_road_haul_container, 15);
        sViewsWithIds.put(R.id.layout_confirm, 16);
        sViewsWithIds.put(R.id.tv_license_roadHaul_submit, 17);
    }
    /**
     * mCallback1 carries source id 1 and serves the reset layout; mCallback2 carries source id 2
     * and serves the submit layout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PopLicenseRoadHaulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array and must exceed the highest slot index used, which
        // is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PopLicenseRoadHaulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding watches, which is the confirm
        // ObservableBoolean in slot 0; the casts must follow the parameter order of the parent
        // constructor.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // The five views located by tag have their tags reset to null, and setRootTag then ties
        // the root view to this binding.
        this.layoutLicenseRoadHaulReset.setTag(null);
        this.layoutLicenseRoadHaulSubmit.setTag(null);
        this.rlPrice.setTag(null);
        this.tvCarLicense.setTag(null);
        this.tvRoadHaulTitle.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 passed here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mCallback1 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 2);
        // Setting every bit at construction makes the first executeBindings pass write all bound
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because each mask tested in executeBindings (0x10,
                // 0x12, 0x19) includes 0x10, so every branch runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the branch bits, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not use; a variable of the wrong type fails its
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bl.wares.model.LicenseRoadHaulOptionModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.observableModel == variableId) {
            setObservableModel((com.torsavex.cylavik.bl.wares.popupwindow.LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bl.wares.model.LicenseRoadHaulOptionModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is part of mask 0x12, so a new model recomputes both texts on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // 0x4 is set, but no branch in executeBindings tests it; the listener is read when a
            // click happens, in _internalCallbackOnClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setObservableModel(@Nullable com.torsavex.cylavik.bl.wares.popupwindow.LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel ObservableModel) {
        this.mObservableModel = ObservableModel;
        synchronized(this) {
            // 0x8 is part of mask 0x19, so a new observable model causes mConfirmBtnEnabled to be
            // read again and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.observableModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableBoolean registered through updateRegistration(0, ...); no
        // other slot exists.
        switch (localFieldId) {
            case 0 :
                return onConfirmBtnEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onConfirmBtnEnabledChanged(androidx.databinding.ObservableBoolean ConfirmBtnEnabled, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableBoolean.set sends, marks bit 0x1;
        // returning true tells the base class to schedule a rebind.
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
        // The bits are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LicenseRoadHaulOptionModel model = mModel;
        LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel observableModel = mObservableModel;
        boolean modelNull = false;
        More modelLicenseDate = null;
        boolean modelLicenseDateNull = false;
        More modelRoadHaul = null;
        boolean modelRoadHaulNull = false;
        String licenseDateDisplayName = null;
        boolean licenseDateDisplayNameEmpty = false;
        String roadHaulDisplayName = null;
        boolean roadHaulDisplayNameEmpty = false;
        String licenseDateText = null;
        String roadHaulText = null;
        ObservableBoolean confirmBtnEnabled = null;
        boolean observableModelConfirmBtnEnabledGet = false;
        Drawable submitBackground = null;

        // Runs when the model changed or on a full rebind. A null model sets branch bits 0x40 and
        // 0x1000; otherwise 0x20 and 0x800 are set, and those gate reading licenseDate and
        // roadHaul below.
        if ((dirtyFlags & 0x12L) != 0) {
                // read model == null
                modelNull = (model) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(modelNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Runs when the ObservableBoolean fired, the observable model changed, or on a full
        // rebind.
        if ((dirtyFlags & 0x19L) != 0) {
            if (observableModel != null) {
                // read observableModel.mConfirmBtnEnabled
                confirmBtnEnabled = observableModel.mConfirmBtnEnabled;
            }
            // Moves the change listener onto the current ObservableBoolean, or drops slot 0 when
            // it is null, so later set() calls reach onFieldChange.
            updateRegistration(0, confirmBtnEnabled);

            // With a null observable model or a null field, the flag stays false and the submit
            // button ends up disabled.
            if (confirmBtnEnabled != null) {
                // read observableModel.mConfirmBtnEnabled.get()
                observableModelConfirmBtnEnabledGet = confirmBtnEnabled.get();
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(observableModelConfirmBtnEnabledGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                // read observableModel.mConfirmBtnEnabled.get() ? @drawable/filter_count_button_bg : @drawable/default_corner_button_disable
                submitBackground = AppCompatResources.getDrawable(layoutLicenseRoadHaulSubmit.getContext(), observableModelConfirmBtnEnabledGet ? R.drawable.filter_count_button_bg : R.drawable.default_corner_button_disable);
        }
        // Reached only for a non-null model; records whether licenseDate is null.
        if ((dirtyFlags & 0x20L) != 0) {
                if (model != null) {
                    // read model.licenseDate
                    modelLicenseDate = model.licenseDate;
                }
                // read model.licenseDate == null
                modelLicenseDateNull = (modelLicenseDate) == (null);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (model != null) {
                    // read model.roadHaul
                    modelRoadHaul = model.roadHaul;
                }
                // read model.roadHaul == null
                modelRoadHaulNull = (modelRoadHaul) == (null);
        }
        // A null model forces both null flags to true, so both texts fall back to their string
        // resources.
        if ((dirtyFlags & 0x12L) != 0) {
                if (modelNull) {
                        modelLicenseDateNull = true;
                        modelRoadHaulNull = true;
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(modelLicenseDateNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(modelRoadHaulNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
                // When the model bits are clean these flags are unused; they are reset to false.
                modelLicenseDateNull = false;
                modelRoadHaulNull = false;
        }
        // Bit 0x2000 means licenseDate is non-null. TextUtils.isEmpty treats both null and "" as
        // empty.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (model != null) {
                    modelLicenseDate = model.licenseDate;
                }
                if (modelLicenseDate != null) {
                    // read model.licenseDate.mDisplayName
                    licenseDateDisplayName = modelLicenseDate.mDisplayName;
                }
                licenseDateDisplayNameEmpty = TextUtils.isEmpty(licenseDateDisplayName);
        }
        // Same check as above for roadHaul, under bit 0x200.
        if ((dirtyFlags & 0x200L) != 0) {
                if (model != null) {
                    modelRoadHaul = model.roadHaul;
                }
                if (modelRoadHaul != null) {
                    // read model.roadHaul.mDisplayName
                    roadHaulDisplayName = modelRoadHaul.mDisplayName;
                }
                roadHaulDisplayNameEmpty = TextUtils.isEmpty(roadHaulDisplayName);
        }
        // A null object counts as an empty name, so either case selects the fallback text.
        if ((dirtyFlags & 0x12L) != 0) {
                if (modelRoadHaulNull) {
                        roadHaulDisplayNameEmpty = true;
                }
                if (modelLicenseDateNull) {
                        licenseDateDisplayNameEmpty = true;
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(roadHaulDisplayNameEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(licenseDateDisplayNameEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
                licenseDateDisplayNameEmpty = false;
                roadHaulDisplayNameEmpty = false;
        }
        // Bit 0x80 marks a non-empty license-date name; the name is read again here for use as the
        // displayed text.
        if ((dirtyFlags & 0x80L) != 0) {
                if (model != null) {
                    modelLicenseDate = model.licenseDate;
                }
                if (modelLicenseDate != null) {
                    licenseDateDisplayName = modelLicenseDate.mDisplayName;
                }
        }
        // Bit 0x8000 does the same for the road-haul name.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (model != null) {
                    modelRoadHaul = model.roadHaul;
                }
                if (modelRoadHaul != null) {
                    roadHaulDisplayName = modelRoadHaul.mDisplayName;
                }
        }
        // Example: model non-null and licenseDate.mDisplayName is "" gives
        // licenseDateDisplayNameEmpty true, so tvCarLicense shows R.string.license_date_text. A
        // name "X" is shown as is. A null model gives the fallback strings for both texts.
        if ((dirtyFlags & 0x12L) != 0) {
                // empty display name ? @string/license_date_text : model.licenseDate.mDisplayName
                licenseDateText = licenseDateDisplayNameEmpty ? tvCarLicense.getResources().getString(R.string.license_date_text) : licenseDateDisplayName;
                // empty display name ? @string/driven_distance : model.roadHaul.mDisplayName
                roadHaulText = roadHaulDisplayNameEmpty ? tvRoadHaulTitle.getResources().getString(R.string.driven_distance) : roadHaulDisplayName;
        }
        // mCallback1 never changes, so the reset listener is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutLicenseRoadHaulReset.setOnClickListener(mCallback1);
        }
        // Background, enabled state and clickability all follow one boolean;
        // ViewBindingAdapter.setOnClick sets mCallback2 and makes the view clickable only when the
        // flag is true.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(this.layoutLicenseRoadHaulSubmit, submitBackground);
            this.layoutLicenseRoadHaulSubmit.setEnabled(observableModelConfirmBtnEnabledGet);
            ViewBindingAdapter.setOnClick(this.layoutLicenseRoadHaulSubmit, mCallback2, observableModelConfirmBtnEnabledGet);
        }
        // Text is written only when the model bits or the full-rebind bit are set, so a change to
        // the confirm flag alone leaves the texts untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarLicense, licenseDateText);
            TextViewBindingAdapter.setText(this.tvRoadHaulTitle, roadHaulText);
        }
    }
    /**
     * Receives clicks from both callbacks and reads mOnClickListener at click time, so a listener
     * set after binding still takes effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;



        // Source ids 1 (reset) and 2 (submit) both forward the clicked view to the same listener;
        // with no listener set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
