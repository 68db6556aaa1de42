/*
 * Binds a small city-suggestion dialog layout to three variables: a popup model that supplies a
 * title and subtitle, a recommended-city object that supplies six text fields, and one click
 * listener. Each setter stores its value, sets a dirty bit under the object lock and requests a
 * rebind. executeBindings later snapshots and clears those bits, then updates only the views tied
 * to the bits it saw. Four click callbacks, each with its own source id, are created once and
 * attached on the first full pass. All of them forward to whatever listener is current when the
 * click happens.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.ui.BR;
import com.torsavex.cylavik.bls.common.ui.R;

/**
 * Implementing the callback listener interface lets the four click callbacks made in the
 * constructor call back into _internalCallbackOnClick with their source id.
 */
public class DialogHomeLittleCarBindingImpl extends DialogHomeLittleCarBinding implements com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.ll_info, 12);
    }
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Dirty bits are 0x1 popup model, 0x2 click listener, 0x4 recommended city and 0x8 full
     * refresh. The starting value of -1 is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public DialogHomeLittleCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-entry array from the inflated root; the indices read in the
        // private constructor must match these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }
    private DialogHomeLittleCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order handed to the superclass decides which public field each view becomes;
        // slot 12 is the id-mapped view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each view taken from the array has its tag cleared; the slot-12 view is left as it is.
        this.llChangeCity.setTag(null);
        this.llClose.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlRoot.setTag(null);
        this.tvChangeNow.setTag(null);
        this.tvCityName.setTag(null);
        this.tvHint.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback21 = new com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first pass sets all texts and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed. 0x8 alone is enough because every mask in
                // executeBindings includes it, so one bit refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false, so the caller knows the value was
        // ignored; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setPlateCityPopup((com.torsavex.cylavik.bls.api.CityService.PlateCityPopupModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.recommendCity == variableId) {
            setRecommendCity((com.torsavex.cylavik.bls.api.CityService.RecommendCity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlateCityPopup(@Nullable com.torsavex.cylavik.bls.api.CityService.PlateCityPopupModel PlateCityPopup) {
        // The field is written before the lock is taken. executeBindings reads it only after
        // clearing the flags, so a later pass picks up the newest value.
        this.mPlateCityPopup = PlateCityPopup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x2 on its own. The callbacks read mClickListener
            // at click time, so swapping the listener needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setRecommendCity(@Nullable com.torsavex.cylavik.bls.api.CityService.RecommendCity recommendCity) {
        this.mRecommendCity = recommendCity;
        synchronized(this) {
            // Bit 0x4 drives both the read block and the text block that test mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recommendCity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no bound value is observed field by field; changes arrive only
        // through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step. A setter that runs while views are being
        // updated sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.api.CityService.PlateCityPopupModel model = mPlateCityPopup;
        java.lang.String modelSubTitle = null;
        com.torsavex.cylavik.bls.api.CityService.PopupTemplate modelPopupTemplate = null;
        com.torsavex.cylavik.bls.api.CityService.RecommendCity recommendCity = mRecommendCity;
        java.lang.String recommendCityCurrentCityHint = null;
        java.lang.String recommendCityCurrentCityName = null;
        java.lang.String recommendCityRecommendCityName = null;
        java.lang.String recommendCityChangeHint = null;
        java.lang.String recommendCityRecommendButton = null;
        java.lang.String recommendCityRecommendText = null;
        java.lang.String modelPopupTemplateTitle = null;

        // Mask 0x9 is popup model or full refresh. Example: flags 0x1 gives 0x1 & 0x9 = 1, so this
        // block runs, while 0x1 & 0xc = 0 skips the city texts. With a null model or null
        // popupTemplate, title and subtitle stay null and both views receive null text.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.popupTemplate
                    modelPopupTemplate = model.popupTemplate;
                }


                if (modelPopupTemplate != null) {
                    // read model.popupTemplate.subTitle
                    modelSubTitle = modelPopupTemplate.subTitle;
                    // read model.popupTemplate.title
                    modelPopupTemplateTitle = modelPopupTemplate.title;
                }
        }
        // Mask 0xc is recommended city or full refresh; a null recommendCity leaves all six
        // strings null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (recommendCity != null) {
                    // read recommendCity.currentCityHint
                    recommendCityCurrentCityHint = recommendCity.currentCityHint;
                    // read recommendCity.currentCityName
                    recommendCityCurrentCityName = recommendCity.currentCityName;
                    // read recommendCity.recommendCityName
                    recommendCityRecommendCityName = recommendCity.recommendCityName;
                    // read recommendCity.changeHint
                    recommendCityChangeHint = recommendCity.changeHint;
                    // read recommendCity.recommendButton
                    recommendCityRecommendButton = recommendCity.recommendButton;
                    // read recommendCity.recommendText
                    recommendCityRecommendText = recommendCity.recommendText;
                }
        }
        // Listeners are attached only on a full refresh (0x8); later passes leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.llChangeCity.setOnClickListener(mCallback20);
            this.llClose.setOnClickListener(mCallback19);
            this.rlRoot.setOnClickListener(mCallback18);
            this.tvChangeNow.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Six views are filled from the recommended city. The first five have no public field
            // and are held in the mboundView fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, recommendCityRecommendButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, recommendCityCurrentCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, recommendCityCurrentCityHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, recommendCityChangeHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, recommendCityRecommendText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityName, recommendCityRecommendCityName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, modelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelPopupTemplateTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case passes the clicked view to the same current listener, so the receiver can
        // tell the four sources apart only by the view it gets. With no listener set, clicks are
        // ignored.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener callback = mClickListener;

                boolean callbackArg_01 = (callback != null);
                if (callbackArg_01) {

                    // callback != null
                    callback.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener callback = mClickListener;

                boolean callbackArg_01 = (callback != null);
                if (callbackArg_01) {

                    // callback != null
                    callback.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener callback = mClickListener;

                boolean callbackArg_01 = (callback != null);
                if (callbackArg_01) {

                    // callback != null
                    callback.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener callback = mClickListener;

                boolean callbackArg_01 = (callback != null);
                if (callbackArg_01) {

                    // callback != null
                    callback.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
