/*
 * Binds a popup's license date, road haul and auto type views to three variables: an option model
 * holding the chosen values, a popup model whose canSubmit flag gates the submit view, and a
 * shared click handler. Each setter, and any change of the observed canSubmit flag, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and touches only the views whose inputs changed. The reset and submit views both
 * send clicks through _internalCallbackOnClick to the same handler, which is read when the click
 * arrives rather than bound ahead of time.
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
import com.oblalor.android.haoche_c.ui.popupwindow.LicenseRoadHaulPop;
import com.oblalor.android.network.model.options.LicenseRoadHaulOptionModel;
import com.oblalor.android.network.model.options.More;
import com.oblalor.android.view.MyGridView;

public class PopLicenseRoadHaulBindingImpl extends PopLicenseRoadHaulBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots (6 to 20) in the
     * 21-entry bindings array; slots 0 to 5 hold the root and the views that do carry expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
     * Click wrappers for the submit view (id 2) and the reset view (id 1); each passes its id to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    /**
     * Pending-change bits: 0x1 canSubmit value, 0x2 option model, 0x4 click handler, 0x8 popup
     * model, 0x10 full rebind. Higher bits are set inside executeBindings to record which branch
     * each null or empty check took. The constructor's call to invalidateAll replaces the initial
     * -1 with 0x10.
     */
    private long mDirtyFlags = -1L;
    public PopLicenseRoadHaulBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PopLicenseRoadHaulBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, used for popModel.canSubmit; each
        // cast fixes which array slot feeds which view field of the base class.
        super(bindingComponent, root, 1
            , (MyGridView) bindings[18]
            , (RelativeLayout) bindings[17]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[13]
            , (View) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (ScrollView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            );
        // Clears the layout tags by which mapBindings located these bound views.
        this.layoutReset.setTag(null);
        this.layoutSubmit.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvAutoType.setTag(null);
        this.tvLicenseDate.setTag(null);
        this.tvRoadHaul.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // The listeners must exist before invalidateAll, because the first executeBindings (flag
        // 0x10) attaches mCallback1 and mCallback2 to the views.
        mCallback1 = new OnClickListener(this, 1);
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
        if (BR.optionModel == variableId) {
            setOptionModel((LicenseRoadHaulOptionModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (BR.roadHaulPopModel == variableId) {
            setPopModel((LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionModel(LicenseRoadHaulOptionModel OptionModel) {
        this.mOptionModel = OptionModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.optionModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setPopModel(LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel PopModel) {
        this.mPopModel = PopModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.roadHaulPopModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePopModelCanSubmit((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopModelCanSubmit(ObservableBoolean PopModelCanSubmit, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1; any other field id is ignored
        // and triggers no rebind.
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
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // queues a fresh rebind instead of losing its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LicenseRoadHaulOptionModel optionModel = this.mOptionModel;
        View.OnClickListener clickHandler = this.mClickHandler;
        LicenseRoadHaulPop.LicenseRoadHaulPopObservableModel popModel = this.mPopModel;
        boolean autoTypeIsEmpty = true;
        // Mask 0x12 means the option model changed or a full rebind is due. For example, after
        // setOptionModel alone the flags are 0x2, 0x2 & 0x12 is nonzero, and a non-null model adds
        // 0x20, 0x2000 and 0x8000, so the three fields are read below.
        long optionModelDirty = dirtyFlags & 0x12L;
        boolean optionModelIsNull;
        if (optionModelDirty != 0L) {
            optionModelIsNull = optionModel == null;
            if (optionModelDirty != 0L) {
                if (optionModelIsNull) {
                    // With no option model, its fields are never dereferenced; these bits only
                    // record the null branch.
                    dirtyFlags = dirtyFlags | 0x40L | 0x4000L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x2000L | 0x8000L;
                }
            }
        } else {
            optionModelIsNull = false;
        }
        // Mask 0x19 covers a canSubmit change, a new popup model, or a full rebind.
        long popModelDirty = dirtyFlags & 0x19L;
        boolean popModelCanSubmitGet;
        Drawable submitBackground;
        if (popModelDirty != 0L) {
            ObservableBoolean popModelCanSubmit;
            if (popModel != null) {
                popModelCanSubmit = popModel.canSubmit;
            } else {
                popModelCanSubmit = null;
            }
            // Moves the slot-0 observer to the current canSubmit and drops any earlier one; with
            // no popup model nothing is registered and canSubmit reads as false.
            updateRegistration(0, popModelCanSubmit);
            if (popModelCanSubmit != null) {
                popModelCanSubmitGet = popModelCanSubmit.get();
            } else {
                popModelCanSubmitGet = false;
            }
            if (popModelDirty != 0L) {
                dirtyFlags |= popModelCanSubmitGet ? 0x1000000L : 0x800000L;
            }
            // canSubmit true selects the active button background; false or missing selects the
            // disabled one.
            submitBackground = popModelCanSubmitGet ? getDrawableFromResource(layoutSubmit, R.drawable.filter_count_button_bg)
                    : getDrawableFromResource(layoutSubmit, R.drawable.default_corner_button_disable);
        } else {
            popModelCanSubmitGet = false;
            submitBackground = null;
        }
        More licenseDate;
        boolean licenseDateIsNull;
        if ((dirtyFlags & 0x20L) != 0L) {
            if (optionModel != null) {
                licenseDate = optionModel.licenseDate;
            } else {
                licenseDate = null;
            }
            licenseDateIsNull = licenseDate == null;
        } else {
            licenseDate = null;
            licenseDateIsNull = false;
        }
        More autoType;
        boolean autoTypeIsNull;
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (optionModel != null) {
                autoType = optionModel.autoType;
            } else {
                autoType = null;
            }
            autoTypeIsNull = autoType == null;
        } else {
            autoType = null;
            autoTypeIsNull = false;
        }
        More roadHaul;
        boolean roadHaulIsNull;
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (optionModel != null) {
                roadHaul = optionModel.roadHaul;
            } else {
                roadHaul = null;
            }
            roadHaulIsNull = roadHaul == null;
        } else {
            roadHaul = null;
            roadHaulIsNull = false;
        }
        // A null option model forces all three null flags to true. Each field then records whether
        // its display name is read (0x20000, 0x200000, 0x200) or skipped (0x40000, 0x400000,
        // 0x400).
        long nullCheckDirty = dirtyFlags & 0x12L;
        if (nullCheckDirty != 0L) {
            if (optionModelIsNull) {
                licenseDateIsNull = true;
            }
            if (optionModelIsNull) {
                autoTypeIsNull = true;
            }
            if (optionModelIsNull) {
                roadHaulIsNull = true;
            }
            if (nullCheckDirty != 0L) {
                if (licenseDateIsNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (autoTypeIsNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (roadHaulIsNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            roadHaulIsNull = false;
            autoTypeIsNull = false;
            licenseDateIsNull = false;
        }
        String licenseDateName;
        boolean licenseDateNameIsEmpty;
        // TextUtils.isEmpty is true for null as well as "", so a selection whose mDisplayName is
        // empty is treated the same as no selection.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (optionModel != null) {
                licenseDate = optionModel.licenseDate;
            }
            if (licenseDate != null) {
                licenseDateName = licenseDate.mDisplayName;
            } else {
                licenseDateName = null;
            }
            licenseDateNameIsEmpty = TextUtils.isEmpty(licenseDateName);
        } else {
            licenseDateName = null;
            licenseDateNameIsEmpty = false;
        }
        String autoTypeName;
        boolean autoTypeNameIsEmpty;
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (optionModel != null) {
                autoType = optionModel.autoType;
            }
            if (autoType != null) {
                autoTypeName = autoType.mDisplayName;
            } else {
                autoTypeName = null;
            }
            autoTypeNameIsEmpty = TextUtils.isEmpty(autoTypeName);
        } else {
            autoTypeName = null;
            autoTypeNameIsEmpty = false;
        }
        String roadHaulName;
        boolean roadHaulNameIsEmpty;
        if ((dirtyFlags & 0x200L) != 0L) {
            if (optionModel != null) {
                roadHaul = optionModel.roadHaul;
            }
            if (roadHaul != null) {
                roadHaulName = roadHaul.mDisplayName;
            } else {
                roadHaulName = null;
            }
            roadHaulNameIsEmpty = TextUtils.isEmpty(roadHaulName);
        } else {
            roadHaulName = null;
            roadHaulNameIsEmpty = false;
        }
        // A null field is forced to count as empty. autoTypeIsEmpty starts true and is replaced
        // only when autoType exists, so a null model or a null autoType keeps the fallback label.
        long emptyCheckDirty = dirtyFlags & 0x12L;
        if (emptyCheckDirty != 0L) {
            if (roadHaulIsNull) {
                roadHaulNameIsEmpty = true;
            }
            if (licenseDateIsNull) {
                licenseDateNameIsEmpty = true;
            }
            if (!autoTypeIsNull) {
                autoTypeIsEmpty = autoTypeNameIsEmpty;
            }
            if (emptyCheckDirty != 0L) {
                if (roadHaulNameIsEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (licenseDateNameIsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (autoTypeIsEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            roadHaulNameIsEmpty = false;
            licenseDateNameIsEmpty = false;
            autoTypeIsEmpty = false;
        }
        // Rereads each name from the current model when its non-empty branch was taken (0x80,
        // 0x800, 0x80000), so the text set below matches that model.
        if ((dirtyFlags & 0x80L) != 0L) {
            if (optionModel != null) {
                licenseDate = optionModel.licenseDate;
            }
            if (licenseDate != null) {
                licenseDateName = licenseDate.mDisplayName;
            }
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            if (optionModel != null) {
                autoType = optionModel.autoType;
            }
            if (autoType != null) {
                autoTypeName = autoType.mDisplayName;
            }
        }
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (optionModel != null) {
                roadHaul = optionModel.roadHaul;
            }
            if (roadHaul != null) {
                roadHaulName = roadHaul.mDisplayName;
            }
        }
        // Worked case: with a null option model every name counts as empty, so tvLicenseDate,
        // tvAutoType and tvRoadHaul show license_date_text, auto_type_des and driven_distance. A
        // field with a non-empty display name shows that name instead.
        long textDirty = 0x12L & dirtyFlags;
        if (textDirty != 0L) {
            // fall back to the default labels when nothing is selected
            if (licenseDateNameIsEmpty) {
                licenseDateName = tvLicenseDate.getResources().getString(R.string.license_date_text);
            }
            if (autoTypeIsEmpty) {
                autoTypeName = tvAutoType.getResources().getString(R.string.auto_type_des);
            }
            if (roadHaulNameIsEmpty) {
                roadHaulName = tvRoadHaul.getResources().getString(R.string.driven_distance);
            }
        } else {
            roadHaulName = null;
            autoTypeName = null;
            licenseDateName = null;
        }
        // The reset listener never changes, so it is attached only on a full rebind.
        if ((0x10L & dirtyFlags) != 0L) {
            this.layoutReset.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // setOnClick sets the listener and then the clickable state, so while canSubmit is
            // false the submit view is disabled and not clickable but keeps its listener.
            ViewBindingAdapter.setBackground(this.layoutSubmit, submitBackground);
            this.layoutSubmit.setEnabled(popModelCanSubmitGet);
            ViewBindingAdapter.setOnClick(this.layoutSubmit, mCallback2, popModelCanSubmitGet);
        }
        // The text views are rewritten only for an option-model change or a full rebind;
        // popup-model changes leave them alone.
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvAutoType, autoTypeName);
            TextViewBindingAdapter.setText(this.tvLicenseDate, licenseDateName);
            TextViewBindingAdapter.setText(this.tvRoadHaul, roadHaulName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                View.OnClickListener clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                View.OnClickListener clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
