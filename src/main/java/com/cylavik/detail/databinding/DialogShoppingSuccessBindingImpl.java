/*
 * Fills the shopping-success dialog from a CollectSuccessModel and routes clicks on two views to
 * one shared listener. setCollectSuccessModel and setClickListener store their value, set a dirty
 * bit and request a rebind; executeBindings takes and clears the bits, reads the model and its
 * nested CollectionDiversion with null checks, and writes one image and six text views. Click
 * wiring happens once per full refresh: iconView and btnView get fixed callback objects that send
 * clicks back to _internalCallbackOnClick, which looks up mClickListener at click time. All
 * dirty-bit access is synchronized on the binding.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class DialogShoppingSuccessBindingImpl extends DialogShoppingSuccessBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header view has an id but no expression, so it is found by id and placed in slot 9.
        sViewsWithIds.put(R.id.header, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout3;
    @NonNull
    private final android.widget.TextView filterTextView;
    @NonNull
    private final android.widget.TextView diversionTitleView;
    @NonNull
    private final android.widget.TextView diversionSubTitleView;
    @NonNull
    private final android.widget.TextView hotTalkNumView;
    @NonNull
    private final android.widget.TextView diversionDescView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public DialogShoppingSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, with slot 9 reserved for the header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    };
    private DialogShoppingSuccessBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The superclass's rootLayout is slot 9, the header, while the real root frame in slot 0
        // is kept here as rootLayout3; iconView, filterIconView and btnView are slots 8, 7 and 6.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
                , (android.widget.TextView) bindings[6]
                );
        // Tags of bound views are cleared once they are captured.
        this.iconView.setTag(null);
        this.filterIconView.setTag(null);
        this.btnView.setTag(null);
        this.rootLayout3 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.filterTextView = (android.widget.TextView) bindings[1];
        this.filterTextView.setTag(null);
        this.diversionTitleView = (android.widget.TextView) bindings[2];
        this.diversionTitleView.setTag(null);
        this.diversionSubTitleView = (android.widget.TextView) bindings[3];
        this.diversionSubTitleView.setTag(null);
        this.hotTalkNumView = (android.widget.TextView) bindings[4];
        this.hotTalkNumView.setTag(null);
        this.diversionDescView = (android.widget.TextView) bindings[5];
        this.diversionDescView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        // mCallback12 carries source id 1 and mCallback11 source id 2; these ids pick the case in
        // _internalCallbackOnClick. Both exist before invalidateAll so the first pass has them to
        // attach.
        mCallback11 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit; it is in both masks used in executeBindings (0x5 and
            // 0x4).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    };

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, only this binding's own bits decide the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    };

    @Override
    public void setCollectSuccessModel(@Nullable com.oblalor.android.network.model.detail.CollectSuccessModel CollectSuccessModel) {
        this.mCollectSuccessModel = CollectSuccessModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.collectSuccessModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x2: the callbacks read mClickListener when a click
            // happens, so a new listener takes effect without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and zeroed together under the lock; a setter racing with this pass
            // marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collectSuccessModelFilterIconNew = null;
        java.lang.String collectSuccessModelFilterTextNew = null;
        java.lang.String collectSuccessModelMCollectionDiversionDiversionTitle = null;
        java.lang.String collectSuccessModelMCollectionDiversionBtnText = null;
        com.oblalor.android.network.model.detail.CollectSuccessModel.CollectionDiversion collectSuccessModelMCollectionDiversion = null;
        java.lang.String collectSuccessModelMCollectionDiversionHotTalkNum = null;
        java.lang.String collectSuccessModelMCollectionDiversionDiversionSubTitle = null;
        java.lang.String collectSuccessModelMCollectionDiversionDiversionDesc = null;
        com.oblalor.android.network.model.detail.CollectSuccessModel collectSuccessModel = mCollectSuccessModel;

        // 0x5 is model (0x1) or full refresh (0x4). Example: after only setClickListener the bits
        // are 0x2, so 0x2 & 0x5 = 0 and no view is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every local stays null and the views below are given null
                // values.
                if (collectSuccessModel != null) {
                    // read collectSuccessModel.filterIconNew
                    collectSuccessModelFilterIconNew = collectSuccessModel.filterIconNew;
                    // read collectSuccessModel.filterTextNew
                    collectSuccessModelFilterTextNew = collectSuccessModel.filterTextNew;
                    // read collectSuccessModel.mCollectionDiversion
                    collectSuccessModelMCollectionDiversion = collectSuccessModel.mCollectionDiversion;
                }


                // A model without a diversion still supplies the filter icon and filter text; only
                // the five diversion strings stay null.
                if (collectSuccessModelMCollectionDiversion != null) {
                    // read collectSuccessModel.mCollectionDiversion.diversionTitle
                    collectSuccessModelMCollectionDiversionDiversionTitle = collectSuccessModelMCollectionDiversion.diversionTitle;
                    // read collectSuccessModel.mCollectionDiversion.btnText
                    collectSuccessModelMCollectionDiversionBtnText = collectSuccessModelMCollectionDiversion.btnText;
                    // read collectSuccessModel.mCollectionDiversion.hotTalkNum
                    collectSuccessModelMCollectionDiversionHotTalkNum = collectSuccessModelMCollectionDiversion.hotTalkNum;
                    // read collectSuccessModel.mCollectionDiversion.diversionSubTitle
                    collectSuccessModelMCollectionDiversionDiversionSubTitle = collectSuccessModelMCollectionDiversion.diversionSubTitle;
                    // read collectSuccessModel.mCollectionDiversion.diversionDesc
                    collectSuccessModelMCollectionDiversionDiversionDesc = collectSuccessModelMCollectionDiversion.diversionDesc;
                }
        }
        // Runs only after invalidateAll, which the constructor calls, since the callback objects
        // never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(mCallback11);
            this.btnView.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The filter icon URL goes to loadImage with the fixed extra arguments 0, null, null.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.filterIconView, collectSuccessModelFilterIconNew, 0, null, null);
            TextViewBindingAdapter.setText(this.btnView, collectSuccessModelMCollectionDiversionBtnText);
            TextViewBindingAdapter.setText(this.filterTextView, collectSuccessModelFilterTextNew);
            TextViewBindingAdapter.setText(this.diversionTitleView, collectSuccessModelMCollectionDiversionDiversionTitle);
            TextViewBindingAdapter.setText(this.diversionSubTitleView, collectSuccessModelMCollectionDiversionDiversionSubTitle);
            TextViewBindingAdapter.setText(this.hotTalkNumView, collectSuccessModelMCollectionDiversionHotTalkNum);
            // hotTalkNumView gets the same string twice: first as its text, then through
            // setNumberTypeface.
            com.oblalor.android.view.binding.TextViewBindingAdapter.setNumberTypeface(this.hotTalkNumView, collectSuccessModelMCollectionDiversionHotTalkNum);
            TextViewBindingAdapter.setText(this.diversionDescView, collectSuccessModelMCollectionDiversionDiversionDesc);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback12 on btnView and 2 from mCallback11 on iconView; both
        // cases forward the clicked view to the same listener.
        switch(sourceId) {
            case 1: {
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // A click with no listener set is ignored rather than throwing.
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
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
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so nothing here asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collectSuccessModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than collectSuccessModel and clickListener, and stores
        // nothing in that case.
        boolean variableSet = true;
        if (BR.collectSuccessModel == variableId) {
            setCollectSuccessModel((com.oblalor.android.network.model.detail.CollectSuccessModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
