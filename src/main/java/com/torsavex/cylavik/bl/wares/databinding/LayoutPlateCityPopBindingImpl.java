/*
 * Applies a plate-city popup model to its views and routes clicks from three views to one
 * listener. Setters record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, derives texts and visibilities from
 * the model's popupTemplate, and writes only the views whose inputs changed. Click listeners are
 * attached on a full rebind and read mClickListener at click time.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener;
import com.torsavex.cylavik.mp.api.LbsService;

public class LayoutPlateCityPopBindingImpl extends LayoutPlateCityPopBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Title text, bound from popupTemplate.title and never hidden here.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Subtitle text, set to GONE when the subtitle is empty.
     */
    @NonNull
    private final TextView mboundView3;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutPlateCityPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are located in the root: index 0 the root layout, 1 cityLayout, 2 title, 3
        // subtitle, 4 switchButton, 5 closeImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPlateCityPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        // The tags used to locate the views are cleared so they do not stay on the views.
        this.closeImage.setTag(null);
        this.switchButton.setTag(null);
        this.cityLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The numbers are the source ids handed back to _internalCallbackOnClick: 1 cityLayout, 2
        // switchButton, 3 closeImage, matching the attachment in executeBindings.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full binding of model texts and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every guard in executeBindings tests either 0x8 or
                // 0x9, which includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is set, that is, between a setter or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not bind; for BR.checked a null value throws
        // NullPointerException when unboxed to boolean.
        if (BR.model == variableId) {
            setPlateCityPopupModel((LbsService.PlateCityPopupModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlateCityPopupModel(@Nullable LbsService.PlateCityPopupModel PlateCityPopupModel) {
        this.mPlateCityPopupModel = PlateCityPopupModel;
        synchronized(this) {
            // Bit 0x1 makes executeBindings recompute every text and visibility derived from the
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 alone changes no view: the click callbacks read mClickListener when a click
            // happens, so a new listener takes effect without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LbsService.PlateCityPopupModel plateCityPopupModel = mPlateCityPopupModel;
        // Defaults to hidden, which is the outcome when the template has no switch button model.
        boolean switchButtonHidden = true;
        String mPlateCityPopupModelPopupTemplateCityButtonModelName1 = null;
        int mboundView3VISIBLEMboundView3AndroidTextEmpty = 0;
        String mPlateCityPopupModelPopupTemplateSubTitle1;
        String mPlateCityPopupModelPopupTemplateTitle;
        boolean mboundView3AndroidTextEmpty;
        int mboundView2AndroidTextEmptyViewVISIBLEViewGONE;

        // 0x9 means model changed (0x1) or full rebind (0x8); a null model or null popupTemplate
        // leaves title, subtitle and button model null.
        if ((dirtyFlags & 0x9L) != 0) {
                LbsService.PopupTemplate mPlateCityPopupModelPopupTemplate = null;
                LbsService.PopupTemplate.CityButtonModel mPlateCityPopupModelPopupTemplateCityButtonModel;

                if (plateCityPopupModel != null) {
                    mPlateCityPopupModelPopupTemplate = plateCityPopupModel.popupTemplate;
                }

                if (mPlateCityPopupModelPopupTemplate != null) {
                    mPlateCityPopupModelPopupTemplateSubTitle1 = mPlateCityPopupModelPopupTemplate.subTitle;
                    mPlateCityPopupModelPopupTemplateCityButtonModel = mPlateCityPopupModelPopupTemplate.switchBtn;
                    mPlateCityPopupModelPopupTemplateTitle = mPlateCityPopupModelPopupTemplate.title;
                } else {
                    mPlateCityPopupModelPopupTemplateTitle = null;
                    mPlateCityPopupModelPopupTemplateCityButtonModel = null;
                    mPlateCityPopupModelPopupTemplateSubTitle1 = null;
                }

                boolean mboundView2AndroidTextEmpty = TextUtils.isEmpty(mPlateCityPopupModelPopupTemplateSubTitle1);
                // True when the template's switchBtn is null.
                mboundView3AndroidTextEmpty = (mPlateCityPopupModelPopupTemplateCityButtonModel) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(mboundView2AndroidTextEmpty) {
                        // Bits from 0x10 up only steer this pass; they live in the local copy,
                        // never in mDirtyFlags.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(mboundView3AndroidTextEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        // 0x40 marks that a button model exists, which gates the name check below.
                        dirtyFlags |= 0x40L;
                }
            }

                if (mPlateCityPopupModelPopupTemplateCityButtonModel != null) {
                    mPlateCityPopupModelPopupTemplateCityButtonModelName1 = mPlateCityPopupModelPopupTemplateCityButtonModel.name;
                }
                // Example: subTitle "" or null gives GONE for the subtitle view; any non-empty
                // subTitle gives VISIBLE.
                mboundView2AndroidTextEmptyViewVISIBLEViewGONE = ((mboundView2AndroidTextEmpty) ? (View.GONE) : (View.VISIBLE));
        } else {
            mPlateCityPopupModelPopupTemplateTitle = null;
            mPlateCityPopupModelPopupTemplateSubTitle1 = null;
            mboundView2AndroidTextEmptyViewVISIBLEViewGONE = 0;
            mboundView3AndroidTextEmpty = false;
        }

        // The name is tested only when a button model exists; otherwise this stays false and
        // switchButtonHidden keeps its true default.
        boolean mPlateCityPopupModelPopupTemplateCityButtonModelNameEmpty =
                (dirtyFlags & 0x40L) != 0 ? TextUtils.isEmpty(mPlateCityPopupModelPopupTemplateCityButtonModelName1) : false;

        if ((dirtyFlags & 0x9L) != 0) {
                // the switch button is hidden without a button model or with an empty button name
                if (!mboundView3AndroidTextEmpty) {
                    // Example: switchBtn null hides the button; switchBtn with name "" hides it;
                    // switchBtn with a non-empty name shows it with that text.
                    switchButtonHidden = mPlateCityPopupModelPopupTemplateCityButtonModelNameEmpty;
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(switchButtonHidden) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                mboundView3VISIBLEMboundView3AndroidTextEmpty = ((switchButtonHidden) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full-rebind pass, after construction or invalidateAll; a later
            // model change does not reattach them.
            this.closeImage.setOnClickListener(mCallback3);
            this.switchButton.setOnClickListener(mCallback2);
            this.cityLayout.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Guarded by 0x9 so a pass caused only by the listener setter leaves the texts alone;
            // the default locals above are then never written out.
            TextViewBindingAdapter.setText(this.switchButton, mPlateCityPopupModelPopupTemplateCityButtonModelName1);
            this.switchButton.setVisibility(mboundView3VISIBLEMboundView3AndroidTextEmpty);
            TextViewBindingAdapter.setText(this.mboundView2, mPlateCityPopupModelPopupTemplateTitle);
            TextViewBindingAdapter.setText(this.mboundView3, mPlateCityPopupModelPopupTemplateSubTitle1);
            this.mboundView3.setVisibility(mboundView2AndroidTextEmptyViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                View.OnClickListener PlateCityPopupModelClickListener = mClickListener;
                if (PlateCityPopupModelClickListener != null) {
                    PlateCityPopupModelClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                View.OnClickListener PlateCityPopupModelClickListener = mClickListener;
                if (PlateCityPopupModelClickListener != null) {
                    PlateCityPopupModelClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                View.OnClickListener PlateCityPopupModelClickListener = mClickListener;
                if (PlateCityPopupModelClickListener != null) {
                    PlateCityPopupModelClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 popup model, 0x2 click listener, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
