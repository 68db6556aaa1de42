/*
 * Fills a grade info card from a UserGradeInfo model using the Android Data Binding library. The
 * background, bottom image and right icon are loaded as images, and the bottom and right texts are
 * set. The background, bottom text and bottom image are hidden when their model strings are empty.
 * setModel and setOnClickListener mark dirty bits and request a rebind; executeBindings snapshots
 * and clears the bits, computes the values, then writes them. Clicks on the root layout go through
 * one callback object into _internalCallbackOnClick, which forwards them to the current listener.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.ui.BR;

public class LayoutUserGradeInfoCardViewBindingImpl extends LayoutUserGradeInfoCardViewBinding implements com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id lookups, so mapBindings locates all six views
     * through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * 0x1 marks a new model, 0x2 a new listener and 0x4 a full rebind. The constructor's
     * invalidateAll replaces the starting -1 with 4. Bits from 0x8 up are set only on the local
     * copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutUserGradeInfoCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the RelativeLayout root, 1 the background image, 2 the bottom image, 3 the
        // right text, 4 the right icon and 5 the bottom text. Only slot 4 has no field in the base
        // class, so it is kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutUserGradeInfoCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.bgSdv.setTag(null);
        this.bottomText.setTag(null);
        this.leftSdv.setTag(null);
        this.mboundView4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.rl.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener(this, 1);
        // The full-rebind bit makes the first pass attach the click callback and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 4 is the full-rebind bit, and executeBindings
                // also treats it as covering the model-derived views through mask 0x5.
                mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bls.common.model.UserGradeInfo) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bls.common.model.UserGradeInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so bits set by a setter during binding
        // schedule a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.UserGradeInfo model = mModel;
        java.lang.String modelBottomText = null;
        java.lang.String modelBottomImage = null;
        java.lang.String modelRightText = null;
        java.lang.String modelBackground = null;
        java.lang.String modelRightIcon = null;
        boolean modelBottomTextEmpty = false;
        boolean modelBottomImageEmpty = false;
        boolean modelBackgroundEmpty = false;
        int modelBottomTextEmptyViewGONEViewVISIBLE = 0;
        int modelBottomImageEmptyViewGONEViewVISIBLE = 0;
        int modelBackgroundEmptyViewGONEViewVISIBLE = 0;

        // Runs for a new model or a full rebind. A null model leaves every string null. Because
        // TextUtils.isEmpty treats null and "" alike, the background, bottom image and bottom text
        // then all become GONE and the image loads receive null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.bottomText
                    modelBottomText = model.bottomText;
                    // read model.bottomImage
                    modelBottomImage = model.bottomImage;
                    // read model.rightText
                    modelRightText = model.rightText;
                    // read model.background
                    modelBackground = model.background;
                    // read model.rightIcon
                    modelRightIcon = model.rightIcon;
                }
                // read TextUtils.isEmpty(model.bottomText)
                modelBottomTextEmpty = android.text.TextUtils.isEmpty(modelBottomText);
                // read TextUtils.isEmpty(model.bottomImage)
                modelBottomImageEmpty = android.text.TextUtils.isEmpty(modelBottomImage);
                // read TextUtils.isEmpty(model.background)
                modelBackgroundEmpty = android.text.TextUtils.isEmpty(modelBackground);

                // Branch bits are recorded only in the local copy: 0x40 or 0x20 for an empty or
                // non-empty bottom text, 0x10 or 0x8 for the bottom image, and 0x100 or 0x80 for
                // the background.
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelBottomTextEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelBottomImageEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelBackgroundEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                    // read TextUtils.isEmpty(model.bottomText) ? View.GONE : View.VISIBLE
                    modelBottomTextEmptyViewGONEViewVISIBLE = ((modelBottomTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.bottomImage) ? View.GONE : View.VISIBLE
                modelBottomImageEmptyViewGONEViewVISIBLE = ((modelBottomImageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(model.background) ? View.GONE : View.VISIBLE
            modelBackgroundEmptyViewGONEViewVISIBLE = ((modelBackgroundEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: a background of "" with a bottomImage set makes bgSdv GONE and makes leftSdv
        // VISIBLE while it loads that image. The right icon view receives its image, but its
        // visibility is never changed here.
        if ((dirtyFlags & 0x5L) != 0) {
            this.bgSdv.setVisibility(modelBackgroundEmptyViewGONEViewVISIBLE);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.bgSdv, modelBackground, 0, null, null);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.a(this.bottomText, modelBottomText);
            this.bottomText.setVisibility(modelBottomTextEmptyViewGONEViewVISIBLE);
            this.leftSdv.setVisibility(modelBottomImageEmptyViewGONEViewVISIBLE);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.leftSdv, modelBottomImage, 3, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.mboundView4, modelRightIcon, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, modelRightText);
        }
        // The single click callback is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rl.setOnClickListener(mCallback4);
        }
    }
    // callback listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // The listener is read on each click, and a click is dropped while it is null. sourceId is
        // not checked because only one callback exists.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.onClick(callbackArg_0);
        }
    }
}
