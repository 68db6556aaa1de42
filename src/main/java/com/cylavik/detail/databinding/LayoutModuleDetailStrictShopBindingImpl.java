/*
 * Binds a shop card to a StrictSelectionShopModel and a click listener. setModel and setListener
 * store their value, set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, copies the model's fields into locals, and fills the shop
 * image, four text views and the visibility of the description flow. Two click wrappers, one on
 * the whole card and one on the button text, forward to whichever listener is set when the click
 * happens.
 */
package com.cylavik.detail.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.detail.BR;

/**
 * Implements the callback Listener so that the two click wrappers can call
 * _internalCallbackOnClick with id 1 or 2.
 */
public class LayoutModuleDetailStrictShopBindingImpl extends LayoutModuleDetailStrictShopBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * mCallback1 is attached to shopLayout and mCallback2 to buttonText.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutModuleDetailStrictShopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 7 slots, indices 0 to 6, matching the seven casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutModuleDetailStrictShopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears each mapped view's tag after mapping.
        this.shopImage.setTag(null);
        this.descFlow.setTag(null);
        this.shopLayout.setTag(null);
        this.numbersText.setTag(null);
        this.addressText.setTag(null);
        this.buttonText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setModel(@Nullable com.oblalor.android.network.model.detail.StrictSelectionShopModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.detail.StrictSelectionShopModel model = mModel;
        // The locals default to null or false. With a null model the texts and image are therefore
        // bound to null, and modelDesc is passed to Utils.isListEmpty as null.
        java.lang.String modelButtonText = null;
        java.lang.String modelImg = null;
        java.lang.String modelAddressText = null;
        java.util.List<java.lang.String> modelDesc = null;
        java.lang.String modelNumbers = null;
        boolean modelDescFlowHelperMFlowIsEmpty = false;
        int modelDescFlowHelperMFlowVISIBLEGONE = 0;
        java.lang.String modelName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                    if (model != null) {
                        // read model.img
                        modelImg = model.img;
                        // read model.btn_text
                        modelButtonText = model.btn_text;
                        // read model.address
                        modelAddressText = model.address;
                        // read model.name
                        modelName = model.name;
                        // read model.numbers
                        modelNumbers = model.numbers;
                        // read model.desc
                        modelDesc = model.desc;
                    }


                    // read Utils.isEmpty(model.desc)
                    modelDescFlowHelperMFlowIsEmpty = com.cylavik.framework.core.utils.Utils.isListEmpty(modelDesc);
                    // read Utils.isEmpty(model.desc) ? View.GONE : View.VISIBLE
                    modelDescFlowHelperMFlowVISIBLEGONE = ((modelDescFlowHelperMFlowIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelDescFlowHelperMFlowIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // All six model-driven views are written together. The flow's visibility is set here, but
        // its contents are not bound in this class.
        if ((dirtyFlags & 0x5L) != 0) {

            DraweeViewBindingAdapter.loadImage(this.shopImage, modelImg, 0, "detail_strict_shop", null);
            this.descFlow.setVisibility(modelDescFlowHelperMFlowVISIBLEGONE);
            TextViewBindingAdapter.setText(this.numbersText, modelNumbers);
            TextViewBindingAdapter.setText(this.addressText, modelAddressText);
            TextViewBindingAdapter.setText(this.buttonText, modelButtonText);
            TextViewBindingAdapter.setText(this.nameText, modelName);
        }
        // 0x4 comes only from invalidateAll, so the wrappers are attached by the constructor's
        // call. setListener does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.shopLayout.setOnClickListener(mCallback1);
            this.buttonText.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        android.view.View.OnClickListener callback;
        switch(sourceId) {
            case 1: {
                callback = mListener;
                if (callback != null) {
                    callback.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                callback = mListener;
                if (callback != null) {
                    callback.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.oblalor.android.network.model.detail.StrictSelectionShopModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
