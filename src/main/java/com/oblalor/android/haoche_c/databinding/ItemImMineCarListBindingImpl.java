/*
 * Binds a car-list row to two inputs: a boolean stored by setIsOnSale and an ImCarSourceModel
 * stored by setModel. Each setter sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock, then updates only the views fed by the changed
 * input. The boolean shows labelView on one side and maskView with checkIcon on the other, while
 * the model fills the image and three text views.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class ItemImMineCarListBindingImpl extends ItemImMineCarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag are found by id and placed at fixed slots. R.id.tv_info goes to
     * slot 8, the last of the nine slots requested below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_info, 8);
    }
    /**
     * Taken from slot 4 and kept here rather than in the superclass; its visibility is always the
     * inverse of maskView and checkIcon.
     */
    @NonNull
    private final android.widget.TextView labelView;

    public ItemImMineCarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemImMineCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the layout's binding markers once mapBindings has used them to
        // fill the slots.
        this.maskView.setTag(null);
        this.image.setTag(null);
        this.checkIcon.setTag(null);
        this.container.setTag(null);
        this.labelView = (android.widget.TextView) bindings[4];
        this.labelView.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        tvCarTitle.setTag(null);
        setRootTag(root);
        // Runs last, so the invalidate-all bit is set only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: bit 0x4 alone passes both the 0x5 and 0x6
                // tests in executeBindings, so every view is rewritten.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ag == variableId) {
            // The cast unboxes, so a null value for this id throws instead of being stored.
            setIsOnSale((boolean) variable);
        }
        else if (BR.z == variableId) {
            setModel((com.oblalor.android.network.model.owner.ImCarSourceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOnSale(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // Bit 0x1 routes the change to the visibility block only; the image and text views are
            // left untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ag);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.oblalor.android.network.model.owner.ImCarSourceModel CarSource) {
        this.carSource = CarSource;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the image and the three text views; the visibility
            // block is skipped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.z);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field exists to report
        // a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by a setter during the view updates
        // survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedViewGONEViewVISIBLE = 0;
        int selectedViewVISIBLEViewGONE = 0;
        boolean selected = this.selected;
        java.lang.String carSourceMCarPrice = null;
        com.oblalor.android.network.model.owner.ImCarSourceModel carSource = this.carSource;
        java.lang.String carSourceMCarFirstPrice = null;
        java.lang.String carSourceMCarName = null;
        java.lang.String carSourceMCarImg = null;

        // Mask 0x5 is the selected bit or invalidate-all; for example, selected true gives
        // labelView VISIBLE and hides maskView and checkIcon.
        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= selected ? 0x10L : 0x8L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= selected ? 0x40L : 0x20L;
            }
                // selected ? VISIBLE : GONE
                selectedViewVISIBLEViewGONE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // selected ? GONE : VISIBLE
                selectedViewGONEViewVISIBLE = ((selected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model all four strings stay null, and the image and text views are
                // given null.
                if (carSource != null) {
                    // read carSource.mCarPrice
                    carSourceMCarPrice = carSource.mCarPrice;
                    // read carSource.mCarName
                    carSourceMCarName = carSource.mCarName;
                    // read carSource.mCarImg
                    carSourceMCarImg = carSource.mCarImg;
                    // read carSource.mCarFirstPrice
                    carSourceMCarFirstPrice = carSource.mCarFirstPrice;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.maskView.setVisibility(selectedViewGONEViewVISIBLE);
            this.checkIcon.setVisibility(selectedViewGONEViewVISIBLE);
            this.labelView.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.image, carSourceMCarImg, 0, (java.lang.String) null, (java.lang.String) null);
            // Field-to-view mapping: priceText gets mCarFirstPrice, tagText gets mCarName,
            // tvCarTitle gets mCarPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, carSourceMCarFirstPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, carSourceMCarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarTitle, carSourceMCarPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): carSource
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L) / flag 4 (0x10L): selected false / true
        flag 5 (0x20L) / flag 6 (0x40L): selected false / true
    flag mapping end*/
}
