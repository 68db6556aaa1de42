/*
 * Binds one car entry of a grade list. The car model supplies a cover image url and a title, while
 * isFirst and isLast show or hide the left and right spacer views. Each setter stores its value,
 * sets its own dirty bit under the lock and requests a rebind. executeBindings snapshots and
 * clears the bits, then updates only the views whose mask matches. The full-refresh bit set by
 * invalidateAll is part of every mask, so the first pass fills all views.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.ui.BR;

public class ItemUserGradeWithCarBindingImpl extends ItemUserGradeWithCarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Dirty bits are 0x1 isFirst, 0x2 isLast, 0x4 car model and 0x8 full refresh. The
     * constructor's invalidateAll replaces the starting value of -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemUserGradeWithCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all found from the layout with no id table. The title view in slot 3 has no
        // public field and is kept in mboundView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }
    private ItemUserGradeWithCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[4]
            );
        this.coverImage.setTag(null);
        this.leftView.setTag(null);
        this.llContent.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rightView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.isFirst == variableId) {
            // The boolean cast unboxes, so a null value throws instead of returning false.
            setIsFirst((boolean) variable);
        }
        else if (BR.isLast == variableId) {
            setIsLast((boolean) variable);
        }
        else if (BR.carModel == variableId) {
            setCarModel((com.torsavex.cylavik.bls.common.model.UserGradeInfo.GradeCarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFirst(boolean isFirst) {
        this.mIsFirst = isFirst;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }
    @Override
    public void setIsLast(boolean isLast) {
        this.mIsLast = isLast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }
    @Override
    public void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.UserGradeInfo.GradeCarModel carModel) {
        this.mCarModel = carModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.carModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFirst = mIsFirst;
        boolean isLast = mIsLast;
        com.torsavex.cylavik.bls.common.model.UserGradeInfo.GradeCarModel carModel = mCarModel;
        int isFirstViewVISIBLEViewGONE = 0;
        int isLastViewVISIBLEViewGONE = 0;
        java.lang.String carModelThumbImg = null;
        java.lang.String carModelTitle = null;

        // Mask 0x9 is isFirst or full refresh, and the left spacer shows only for the first item.
        // For example, a list of one item has isFirst and isLast both true, so both spacers show.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                if(isFirst) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isFirst ? View.VISIBLE : View.GONE
                isFirstViewVISIBLEViewGONE = ((isFirst) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa is isLast or full refresh; it mirrors the isFirst rule for the right spacer.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(isLast) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isLast ? View.VISIBLE : View.GONE
                isLastViewVISIBLEViewGONE = ((isLast) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null car model, the image url and title stay null and are still passed to both
        // adapters.
        if ((dirtyFlags & 0xcL) != 0) {



                if (carModel != null) {
                    // read carModel.thumbImg
                    carModelThumbImg = carModel.thumbImg;
                    // read carModel.title
                    carModelTitle = carModel.title;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.coverImage, carModelThumbImg, 0, null, null);
            // The title goes through the project's setHtmlText adapter rather than plain setText.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.mboundView3, carModelTitle);
        }
        // Example with flags 0x2: 0x2 & 0x9 = 0 skips the left spacer, 0x2 & 0xa = 2 updates the
        // right one, and 0x2 & 0xc = 0 leaves the image and title untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            this.leftView.setVisibility(isFirstViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rightView.setVisibility(isLastViewVISIBLEViewGONE);
        }
    }
}
