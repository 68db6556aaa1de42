/*
 * Binds a UserGradeInfo model, a margin and a click listener using the Android Data Binding
 * library. The layout has a background, two left images, a title row with an icon and texts, a
 * right icon and a list. Each setter sets its dirty bit and requests a rebind. executeBindings
 * takes and clears the bits, reads the model only when a model change or full rebind is pending,
 * and applies the margin only when a margin change or full rebind is pending. Images with an empty
 * model string are hidden, the margin goes to three containers, and clicks on the root reach the
 * current listener through a single callback.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.ui.BR;

public class LayoutUserGradeInfoWithCarViewBindingImpl extends LayoutUserGradeInfoWithCarViewBinding implements com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * 0x1 is the model, 0x2 the listener, 0x4 the margin and 0x8 a full rebind. Bits from 0x10 up
     * are set only on the local copy, to record which branch each emptiness check took.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Only recycler_view is looked up by id, into slot 11. The other eleven slots are filled
        // from binding tags, which is why mapBindings is asked for 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsavex.cylavik.bls.common.ui.R.id.recycler_view, 11);
    }

    public LayoutUserGradeInfoWithCarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the background, 2 and 3 the two left images, and 4 a linear layout
        // that takes the margin. Slot 5 is the right text, 6 the right icon, 7 the title row, 8
        // the title icon, 9 the title, 10 the subtitle and 11 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutUserGradeInfoWithCarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared for every tag-located view. recyclerView is left out because it was
        // found by id.
        this.bgLeftImage1.setTag(null);
        this.bgLeftImage2.setTag(null);
        this.bgSdv.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlRoot.setTag(null);
        this.rlTitle.setTag(null);
        this.titleIcon.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.torsavex.cylavik.bls.common.ui.generated.callback.OnClickListener(this, 1);
        // The full-rebind bit makes the first pass apply the margin, fill every view and attach
        // the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is the full-rebind bit. executeBindings includes it in both the model mask 0x9
                // and the margin mask 0xc, so a full pass rewrites everything.
                mDirtyFlags = 8L;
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
        // Returns false for an unknown id. A value of the wrong type throws ClassCastException,
        // while a null margin is accepted and later applied as 0.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bls.common.model.UserGradeInfo) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.margin == variableId) {
            setMargin((Integer) variable);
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
    public void setMargin(@Nullable Integer Margin) {
        this.mMargin = Margin;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.margin);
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
        // Copies and clears the flags in one locked step, so changes made during binding schedule
        // a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.UserGradeInfo model = mModel;
        java.lang.Integer margin = mMargin;
        java.lang.String modelRightText = null;
        java.lang.String modelSubTitle = null;
        java.lang.String modelTitleIcon = null;
        java.lang.String modelBackground = null;
        java.lang.String modelTitle = null;
        java.lang.String modelLeftImage1 = null;
        java.lang.String modelLeftImage2 = null;
        java.lang.String modelRightIcon = null;
        boolean modelTitleIconEmpty = false;
        boolean modelBackgroundEmpty = false;
        boolean modelLeftImage1Empty = false;
        boolean modelLeftImage2Empty = false;
        int modelTitleIconEmptyViewGONEViewVISIBLE = 0;
        int modelBackgroundEmptyViewGONEViewVISIBLE = 0;
        int modelLeftImage1EmptyViewGONEViewVISIBLE = 0;
        int modelLeftImage2EmptyViewGONEViewVISIBLE = 0;

        // Runs for a new model or a full rebind. A null model leaves all eight strings null, so
        // the title icon, background and both left images become GONE and the texts are cleared.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.rightText
                    modelRightText = model.rightText;
                    // read model.subTitle
                    modelSubTitle = model.subTitle;
                    // read model.titleIcon
                    modelTitleIcon = model.titleIcon;
                    // read model.background
                    modelBackground = model.background;
                    // read model.title
                    modelTitle = model.title;
                    // read model.leftImage1
                    modelLeftImage1 = model.leftImage1;
                    // read model.leftImage2
                    modelLeftImage2 = model.leftImage2;
                    // read model.rightIcon
                    modelRightIcon = model.rightIcon;
                }
                // read TextUtils.isEmpty(model.titleIcon)
                modelTitleIconEmpty = android.text.TextUtils.isEmpty(modelTitleIcon);
                // read TextUtils.isEmpty(model.background)
                modelBackgroundEmpty = android.text.TextUtils.isEmpty(modelBackground);
                // read TextUtils.isEmpty(model.leftImage1)
                modelLeftImage1Empty = android.text.TextUtils.isEmpty(modelLeftImage1);
                // read TextUtils.isEmpty(model.leftImage2)
                modelLeftImage2Empty = android.text.TextUtils.isEmpty(modelLeftImage2);
            // Branch bits are recorded only locally: 0x200 or 0x100 for the title icon being empty
            // or not, 0x80 or 0x40 for the background, 0x20 or 0x10 for the first left image, and
            // 0x800 or 0x400 for the second.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelTitleIconEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelBackgroundEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelLeftImage1Empty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelLeftImage2Empty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read TextUtils.isEmpty(model.titleIcon) ? View.GONE : View.VISIBLE
            modelTitleIconEmptyViewGONEViewVISIBLE = ((modelTitleIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(model.background) ? View.GONE : View.VISIBLE
            modelBackgroundEmptyViewGONEViewVISIBLE = ((modelBackgroundEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(model.leftImage1) ? View.GONE : View.VISIBLE
            modelLeftImage1EmptyViewGONEViewVISIBLE = ((modelLeftImage1Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(model.leftImage2) ? View.GONE : View.VISIBLE
            modelLeftImage2EmptyViewGONEViewVISIBLE = ((modelLeftImage2Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // safeUnbox turns a null Integer into 0, so the adapters always get a plain int. A null
        // margin gives 0, and a margin of 12 gives 12.
        int marginValueInt = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            // read safeUnbox(margin)
            marginValueInt = androidx.databinding.ViewDataBinding.safeUnbox(margin);
        }

        // The same value goes to the first left image and the title row through setViewMargin, and
        // to the slot-4 linear layout through setLinearLayoutMargin. A model change alone (bit
        // 0x1) leaves the margins untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter.setViewMargin(this.bgLeftImage1, marginValueInt);
            com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter.setLinearLayoutMargin(this.mboundView4, marginValueInt);
            com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter.setViewMargin(this.rlTitle, marginValueInt);
        }
        // Example: leftImage1 of "" with leftImage2 set hides bgLeftImage1 and shows bgLeftImage2
        // while it loads that image. The right icon view loads rightIcon, but its visibility is
        // never changed here. The title and subtitle go through TextViewBindingAdapter.a, while
        // the right text uses the standard setText adapter.
        if ((dirtyFlags & 0x9L) != 0) {
            this.bgLeftImage1.setVisibility(modelLeftImage1EmptyViewGONEViewVISIBLE);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.bgLeftImage1, modelLeftImage1, 3, null, null);
            this.bgLeftImage2.setVisibility(modelLeftImage2EmptyViewGONEViewVISIBLE);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.bgLeftImage2, modelLeftImage2, 3, null, null);
            this.bgSdv.setVisibility(modelBackgroundEmptyViewGONEViewVISIBLE);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.bgSdv, modelBackground, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.mboundView6, modelRightIcon, 0, null, null);
            this.titleIcon.setVisibility(modelTitleIconEmptyViewGONEViewVISIBLE);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.titleIcon, modelTitleIcon, 0, null, null);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.a(this.tvSubTitle, modelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, modelRightText);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.a(this.tvTitle, modelTitle);
        }
        // The click callback is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rlRoot.setOnClickListener(mCallback5);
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
