/*
 * Binds one list item that shows an inner image, an outer image and two columns of labels and
 * counts taken from a PptItemModel. setPptItem and the two image-url setters each store their
 * value, OR a bit into mDirtyFlags under the lock and request a rebind. executeBindings takes and
 * clears the bits and updates only the views whose mask matches. Bit 0x10 marks a full rebind;
 * invalidateAll sets it from the constructor, and it is part of every mask. A null item hides the
 * mboundView3 container.
 */
package com.cylavik.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.videocall.RtcDetailModel;
import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;

/**
 * Has no click callbacks. The listener given to setClickListener is only stored.
 */
public class ItemCallCheKuangLayoutBindingImpl extends ItemCallCheKuangLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this item.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // guideline7 has an id but no binding, so it takes slot 14, after bound views 0 to 13 of
        // the 15-slot array.
        sViewsWithIds.put(R.id.guideline7, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Set VISIBLE when pptItem is not null and GONE when it is null.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public ItemCallCheKuangLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: 14 bound views plus guideline7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemCallCheKuangLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Each cast picks the view from the slot
        // mapBindings filled.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags mapBindings used to find these views.
        this.ivInnerImage.setTag(null);
        this.ivOuterImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvInnerLabel.setTag(null);
        this.tvInnerNormal.setTag(null);
        this.tvInnerNumalLabel.setTag(null);
        this.tvInnerProblem.setTag(null);
        this.tvInnerProblemLabel.setTag(null);
        this.tvOuterLabel.setTag(null);
        this.tvOuterNormal.setTag(null);
        this.tvOuterNumalLabel.setTag(null);
        this.tvOuterProblem.setTag(null);
        this.tvOuterProblemLabel.setTag(null);
        // Links the root view to this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask (0x11, 0x12, 0x18), so the first pass fills every
                // view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter. Any other id returns false, so the caller knows
        // this layout doesn't hold the variable.
        boolean variableSet = true;
        if (BR.d == variableId) {
            setPptItem((com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel) variable);
        }
        else if (BR.c == variableId) {
            setOuterImageUrl((java.lang.String) variable);
        }
        else if (BR.b == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.G == variableId) {
            setInnerImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPptItem(@Nullable RtcDetailModel.Ppt.PptItemModel PptItem) {
        this.pptItem = PptItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.d);
        super.requestRebind();
    }
    @Override
    public void setOuterImageUrl(@Nullable java.lang.String OuterImageUrl) {
        this.outerImageUrl = OuterImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.c);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit and schedules no rebind, because no view in this binding reads the
     * listener.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }
    @Override
    public void setInnerImageUrl(@Nullable java.lang.String InnerImageUrl) {
        this.innerImageUrl = InnerImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.G);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the field count is 0), so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter running during this pass
        // schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields once so this pass uses a single consistent set of values.
        com.oblalor.android.network.model.videocall.RtcDetailModel.Ppt.PptItemModel pptItem = this.pptItem;
        java.lang.String outerImageUrl = this.outerImageUrl;
        java.lang.String innerImageUrl = this.innerImageUrl;
        java.lang.String pptItemInnerProblemLabel = null;
        java.lang.String pptItemOuterNumalLabel = null;
        java.lang.String pptItemInnerNumalLabel = null;
        java.lang.String pptItemOuterLabel = null;
        java.lang.String pptItemOuterProblemLabel = null;
        java.lang.String pptItemInnerLabel = null;
        int pptItemViewGONE = 0;
        java.lang.String pptItemInnerProblemJavaLangStringValueOfPptItemInnerProblem = null;
        java.lang.String pptItemInnerNomalJavaLangStringValueOfPptItemInnerNomal = null;
        java.lang.String pptItemOuterNomalJavaLangStringValueOfPptItemOuterNomal = null;
        java.lang.String pptItemOuterProblemJavaLangStringValueOfPptItemOuterProblem = null;
        boolean pptItemEqualsNull = false;

        // 0x11 means pptItem changed or a full rebind is running. While pptItem is null, every
        // string local keeps its null start value.
        if ((dirtyFlags & 0x11L) != 0) {


            // Each field is read once here and used below, so the item is not read again while the
            // views are set.
            if (pptItem != null) {
                // read pptItem.innerProblemLabel
                pptItemInnerProblemLabel = pptItem.innerProblemLabel;
                // read pptItem.outerNumalLabel
                pptItemOuterNumalLabel = pptItem.outerNumalLabel;
                // read pptItem.innerNumalLabel
                pptItemInnerNumalLabel = pptItem.innerNumalLabel;
                // read pptItem.outerLabel
                pptItemOuterLabel = pptItem.outerLabel;
                // read pptItem.outerProblemLabel
                pptItemOuterProblemLabel = pptItem.outerProblemLabel;
                // read pptItem.innerLabel
                pptItemInnerLabel = pptItem.innerLabel;
                // read pptItem.innerProblem
                pptItemInnerProblemJavaLangStringValueOfPptItemInnerProblem = pptItem.innerProblem;
                // read pptItem.innerNomal
                pptItemInnerNomalJavaLangStringValueOfPptItemInnerNomal = pptItem.innerNomal;
                // read pptItem.outerNomal
                pptItemOuterNomalJavaLangStringValueOfPptItemOuterNomal = pptItem.outerNomal;
                // read pptItem.outerProblem
                pptItemOuterProblemJavaLangStringValueOfPptItemOuterProblem = pptItem.outerProblem;
            }

            // read pptItem == null
            pptItemEqualsNull = (pptItem) == (null);
        // These bits mark the branch taken in the local copy only. Afterwards, String.valueOf
        // turns a null count into the text "null", so with pptItem null the four count views
        // receive "null" while mboundView3 is set GONE.
        if((dirtyFlags & 0x11L) != 0) {
            if(pptItemEqualsNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }



                // read pptItem == null ? View.GONE : View.VISIBLE
                pptItemViewGONE = ((pptItemEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read String.valueOf(pptItem.innerProblem)
                pptItemInnerProblemJavaLangStringValueOfPptItemInnerProblem = java.lang.String.valueOf(pptItemInnerProblemJavaLangStringValueOfPptItemInnerProblem);
                // read String.valueOf(pptItem.innerNomal)
                pptItemInnerNomalJavaLangStringValueOfPptItemInnerNomal = java.lang.String.valueOf(pptItemInnerNomalJavaLangStringValueOfPptItemInnerNomal);
                // read String.valueOf(pptItem.outerNomal)
                pptItemOuterNomalJavaLangStringValueOfPptItemOuterNomal = java.lang.String.valueOf(pptItemOuterNomalJavaLangStringValueOfPptItemOuterNomal);
                // read String.valueOf(pptItem.outerProblem)
                pptItemOuterProblemJavaLangStringValueOfPptItemOuterProblem = java.lang.String.valueOf(pptItemOuterProblemJavaLangStringValueOfPptItemOuterProblem);
        }
        // Mask 0x18 is innerImageUrl's bit plus full rebind. The inner image passes 3 as the third
        // argument where the outer image passes 0.
        if ((dirtyFlags & 0x18L) != 0) {

            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.ivInnerImage, innerImageUrl, 3, (java.lang.String) null, (java.lang.String) null);
        }
        // Runs only for outerImageUrl or a full rebind, independent of pptItem.
        if ((dirtyFlags & 0x12L) != 0) {

            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.ivOuterImage, outerImageUrl, 0, (java.lang.String) null, (java.lang.String) null);
        }
        // The visibility and all ten texts share one mask, so they always change together.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView3.setVisibility(pptItemViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInnerLabel, pptItemInnerLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInnerNormal, pptItemInnerNomalJavaLangStringValueOfPptItemInnerNomal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInnerNumalLabel, pptItemInnerNumalLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInnerProblem, pptItemInnerProblemJavaLangStringValueOfPptItemInnerProblem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInnerProblemLabel, pptItemInnerProblemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOuterLabel, pptItemOuterLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOuterNormal, pptItemOuterNomalJavaLangStringValueOfPptItemOuterNomal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOuterNumalLabel, pptItemOuterNumalLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOuterProblem, pptItemOuterProblemJavaLangStringValueOfPptItemOuterProblem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOuterProblemLabel, pptItemOuterProblemLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pptItem
        flag 1 (0x2L): outerImageUrl
        flag 3 (0x8L): innerImageUrl
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): pptItem == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): pptItem == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
