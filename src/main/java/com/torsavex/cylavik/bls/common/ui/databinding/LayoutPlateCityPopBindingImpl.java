/*
 * Binds a city-selection model and a click listener onto a linear layout using the Android Data
 * Binding library. The layout holds a title, an optional subtitle, a location button, a close
 * button and a description area. Setters record which inputs changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * derives texts and visibilities from the model's popupTemplate, and writes them to the views.
 * Clicks on the three clickable views arrive through numbered callback objects in
 * _internalCallbackOnClick and are forwarded to whatever listener is set at click time.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.ui.BR;

public class LayoutPlateCityPopBindingImpl extends LayoutPlateCityPopBinding implements com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views looked up by id, so
     * mapBindings finds every view by its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subTitleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks a new model, 0x2 a new click listener and 0x8 a full rebind. Higher bits are
     * set only on the local copy inside executeBindings, to record which branch of a condition was
     * taken. The starting value of -1 marks everything dirty until the constructor's invalidateAll
     * replaces it with 8.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutPlateCityPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 views. Slot 0 is the root layout and slots 2 and 3 are
        // the title and subtitle texts. Slots 5, 4 and 1 go to the base class as an image view, a
        // text view and a linear layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPlateCityPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clearing the tags that mapBindings used to find these views frees them for other uses.
        // setRootTag then stores this binding on the root so it can be recovered from the view.
        this.btnClose.setTag(null);
        this.btnLocation.setTag(null);
        this.layoutPlateCityDesc.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.subTitleView = (android.widget.TextView) bindings[3];
        this.subTitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener(this, 1);
        // The full-rebind bit makes the first pass attach the click callbacks and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags. 8 is the full-rebind bit, and executeBindings also
        // treats it as covering the model-derived views through mask 0x9.
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bits set by setters since the last
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id and returns false for an unknown id, so the caller knows this
        // layout has no such variable. A value of the wrong type throws ClassCastException, and a
        // null passed for isSmallMode throws NullPointerException when unboxed.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bls.api.CityService.PlateCityPopupModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.isSmallMode == variableId) {
            setIsSmallMode((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bls.api.CityService.PlateCityPopupModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setIsSmallMode(boolean IsSmallMode) {
        this.isSmallMode = IsSmallMode;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during binding
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.api.CityService.PlateCityPopupModel model = this.model;
        java.lang.String modelPopupTemplateTitle = null;
        boolean modelPopupTemplateSwitchBtnNull = false;
        com.torsavex.cylavik.bls.api.CityService.PopupTemplate.CityButtonModel modelPopupTemplateSwitchBtn = null;
        java.lang.String modelPopupTemplateSwitchBtnName = null;
        com.torsavex.cylavik.bls.api.CityService.PopupTemplate modelPopupTemplate = null;
        java.lang.String modelPopupTemplateSubTitle = null;
        java.lang.String modelPopupTemplateTitle1 = null;
        boolean modelPopupTemplateSwitchBtnNameEmpty = false;
        boolean modelPopupTemplateSubTitleEmpty = false;
        boolean modelPopupTemplateSwitchBtnHidden = false;
        int modelPopupTemplateSubTitleEmptyViewGONEViewVISIBLE = 0;
        int modelPopupTemplateSwitchBtnParamVisibility = 0;

        // Bit mask 0x9 covers a new model or a full rebind. Every read is null-guarded, so a null
        // model or null popupTemplate leaves title, subtitle and switchBtn null. The result is
        // empty texts, a GONE subtitle and a hidden location button.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.popupTemplate
                    modelPopupTemplate = model.popupTemplate;
                }


                if (modelPopupTemplate != null) {
                    // read model.popupTemplate.subTitle
                    modelPopupTemplateSubTitle = modelPopupTemplate.subTitle;
                    // read model.popupTemplate.switchBtn
                    modelPopupTemplateSwitchBtn = modelPopupTemplate.switchBtn;
                    // read model.popupTemplate.title
                    modelPopupTemplateTitle1 = modelPopupTemplate.title;
                }
                // read TextUtils.isEmpty(model.popupTemplate.subTitle)
                modelPopupTemplateSubTitleEmpty = android.text.TextUtils.isEmpty(modelPopupTemplateSubTitle);
                // read model.popupTemplate.switchBtn == null
                modelPopupTemplateSwitchBtnNull = (modelPopupTemplateSwitchBtn) == (null);
            // These branch bits live only in the local dirtyFlags. 0x40 records that switchBtn is
            // present and later gates the check of its name, while 0x80 records that it is absent.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelPopupTemplateSwitchBtnNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // 0x200 records an empty or null subtitle and 0x100 a non-empty one.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelPopupTemplateSubTitleEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // The name is read only when switchBtn exists. Otherwise it stays null and the
                // button text is cleared.
                if (modelPopupTemplateSwitchBtn != null) {
                    // read model.popupTemplate.switchBtn.name
                    modelPopupTemplateSwitchBtnName = modelPopupTemplateSwitchBtn.name;
                }


            // read TextUtils.isEmpty(model.popupTemplate.subTitle) ? View.GONE : View.VISIBLE
            modelPopupTemplateSubTitleEmptyViewGONEViewVISIBLE = ((modelPopupTemplateSubTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        modelPopupTemplateTitle = modelPopupTemplateTitle1;
        }
        // Reached only when switchBtn is non-null, so a missing button never has its name checked
        // and NameEmpty keeps its false default.
        if ((dirtyFlags & 0x40L) != 0) {
            // read TextUtils.isEmpty(model.popupTemplate.switchBtn.name)
            modelPopupTemplateSwitchBtnNameEmpty = android.text.TextUtils.isEmpty(modelPopupTemplateSwitchBtnName);
        }

        // Worked cases: switchBtn null gives hidden true. A name of "" gives hidden true through
        // NameEmpty. A name of "Nearby" gives hidden false, so the button is VISIBLE and shows
        // that text.
        if ((dirtyFlags & 0x9L) != 0) {
            // the switch button is hidden when it is missing or has no name
            modelPopupTemplateSwitchBtnHidden = ((modelPopupTemplateSwitchBtnNull) ? (true) : (modelPopupTemplateSwitchBtnNameEmpty));
            if((dirtyFlags & 0x9L) != 0) {
                if(modelPopupTemplateSwitchBtnHidden) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            modelPopupTemplateSwitchBtnParamVisibility = ((modelPopupTemplateSwitchBtnHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Callbacks are attached only on a full rebind. Callback 3 goes to btnClose, 2 to
        // btnLocation and 1 to layoutPlateCityDesc, matching the case numbers in
        // _internalCallbackOnClick.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnClose.setOnClickListener(mCallback3);
            this.btnLocation.setOnClickListener(mCallback2);
            this.layoutPlateCityDesc.setOnClickListener(mCallback1);
        }
        // Text and visibility are written in the same pass, so a cleared subtitle or button name
        // is both emptied and set to GONE together.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLocation, modelPopupTemplateSwitchBtnName);
            this.btnLocation.setVisibility(modelPopupTemplateSwitchBtnParamVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelPopupTemplateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, modelPopupTemplateSubTitle);
            this.subTitleView.setVisibility(modelPopupTemplateSubTitleEmptyViewGONEViewVISIBLE);
        }
    }
    // callback listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // The listener is read once per click. While it is null, for example before
        // setOnClickListener is called, the click is dropped.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Every source id forwards the clicked view to the same listener, so the listener must
        // tell the three views apart itself, for example by view id. A source id other than 1, 2
        // or 3 does nothing.
        switch(sourceId) {
            case 1: {

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
