/*
 * Binds two optional OperationItemModel entries into one row, each with a container, a text and an
 * icon. Each setter sets its own bit (left 0x1, right 0x2) and requests a rebind. executeBindings
 * copies and clears the mask, then handles the left side under mask 0x5 and the right under 0x6,
 * so a change to one side rewrites only that side, while the catch-all 0x4 hits both. A null model
 * hides its whole side, and a missing or empty icon hides just the icon view.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;

public class ItemBuyCarOperationLayoutBindingImpl extends ItemBuyCarOperationLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all eight slots come from tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView tvLeftText;
    @NonNull
    private final android.view.View viewRightDivider;
    @NonNull
    private final android.widget.TextView tvRightText;

    public ItemBuyCarOperationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root container, 1 to 3 the left side, and 4 to 7 the divider and
        // right side.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBuyCarOperationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            );
        this.llLeftOperation.setTag(null);
        this.llOperation.setTag(null);
        this.llRightOperation.setTag(null);
        this.tvLeftText = (android.widget.TextView) bindings[3];
        this.tvLeftText.setTag(null);
        this.viewRightDivider = (android.view.View) bindings[4];
        this.viewRightDivider.setTag(null);
        this.tvRightText = (android.widget.TextView) bindings[7];
        this.tvRightText.setTag(null);
        this.viewLeft.setTag(null);
        this.viewRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both side masks, 0x5 and 0x6, so the first pass binds both sides.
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
        if (BR.modelLeft == variableId) {
            setModelLeft((com.torsavex.cylavik.bls.common.model.OperationItemModel) variable);
        }
        else if (BR.modelRight == variableId) {
            setModelRight((com.torsavex.cylavik.bls.common.model.OperationItemModel) variable);
        }
        else {
            // Ids other than modelLeft and modelRight are refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelLeft(@Nullable com.torsavex.cylavik.bls.common.model.OperationItemModel ModelLeft) {
        this.modelLeft = ModelLeft;
        synchronized(this) {
            // 0x1 belongs only to the left mask 0x5, so the right views are left untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.modelLeft);
        super.requestRebind();
    }
    @Override
    public void setModelRight(@Nullable com.torsavex.cylavik.bls.common.model.OperationItemModel ModelRight) {
        this.modelRight = ModelRight;
        synchronized(this) {
            // 0x2 belongs only to the right mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.modelRight);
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
            // Copying and clearing under the lock lets a setter call during this pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.OperationItemModel modelLeft = this.modelLeft;
        com.torsavex.cylavik.bls.common.model.OperationItemModel modelRight = this.modelRight;
        java.lang.String modelLeftIcon = null;
        java.lang.String modelRightText = null;
        java.lang.String modelLeftText = null;
        java.lang.String modelRightIcon = null;
        // The isEmpty results stay false unless their check runs or the model is null.
        boolean modelLeftIconEmpty = false;
        boolean modelRightIconEmpty = false;
        int modelRightVISIBLEViewGONE = 0;
        int modelRightIconVISIBLEViewGONE = 0;
        int modelLeftIconVISIBLEViewGONE = 0;
        int modelLeftVISIBLEViewGONE = 0;
        boolean modelLeftNull = false;
        boolean modelRightNull = false;

        if ((dirtyFlags & 0x5L) != 0) {

                if (modelLeft != null) {
                    // read modelLeft.icon
                    modelLeftIcon = modelLeft.icon;
                    // read modelLeft.text
                    modelLeftText = modelLeft.text;
                }


                // read (modelLeft) == (null)
                modelLeftNull = (modelLeft) == (null);
            // Extra bits in the local copy record which branch was taken. 0x2000, set only when
            // modelLeft is present, later gates the check on its icon.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelLeftNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read (modelLeft) == (null) ? View.GONE : View.VISIBLE
                modelLeftVISIBLEViewGONE = ((modelLeftNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The right side runs for 0x2 or 0x4, and its null check and visibility mirror the left
        // side.
        if ((dirtyFlags & 0x6L) != 0) {

                if (modelRight != null) {
                    // read modelRight.text
                    modelRightText = modelRight.text;
                    // read modelRight.icon
                    modelRightIcon = modelRight.icon;
                }


                // read (modelRight) == (null)
                modelRightNull = (modelRight) == (null);
            // Here 0x20 marks a present right model and gates the icon check below.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelRightNull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read (modelRight) == (null) ? View.GONE : View.VISIBLE
                modelRightVISIBLEViewGONE = ((modelRightNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Skipped when the left model is null, so its icon is never checked; the null case is
        // forced to empty further down.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read TextUtils.isEmpty(modelLeft.icon)
                modelLeftIconEmpty = android.text.TextUtils.isEmpty(modelLeftIcon);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // read TextUtils.isEmpty(modelRight.icon)
                modelRightIconEmpty = android.text.TextUtils.isEmpty(modelRightIcon);
        }

        // Runs after both isEmpty checks so that a null model, whose check was skipped, can be
        // forced to empty before the icon visibility is chosen.
        if ((dirtyFlags & 0x6L) != 0) {
                // a missing right model hides its icon as well
                if (modelRightNull) {
                    modelRightIconEmpty = true;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelRightIconEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (modelRight == null || TextUtils.isEmpty(modelRight.icon)) ? View.GONE : View.VISIBLE
                modelRightIconVISIBLEViewGONE = ((modelRightIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // a missing left model hides its icon as well
                if (modelLeftNull) {
                    modelLeftIconEmpty = true;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelLeftIconEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (modelLeft == null || TextUtils.isEmpty(modelLeft.icon)) ? View.GONE : View.VISIBLE
                modelLeftIconVISIBLEViewGONE = ((modelLeftIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: setModelLeft with icon "" leaves 0x1, and 0x1 & 0x5 != 0. The model is present,
        // so 0x2000 is set, isEmpty("") is true, and viewLeft goes GONE while llLeftOperation
        // stays VISIBLE. Because 0x1 & 0x6 = 0, the right side is not touched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.llLeftOperation.setVisibility(modelLeftVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftText, modelLeftText);
            this.viewLeft.setVisibility(modelLeftIconVISIBLEViewGONE);
            // The icon is bound even when its view is GONE; with a null model the address passed
            // is null.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.viewLeft, modelLeftIcon, 0, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.llRightOperation.setVisibility(modelRightVISIBLEViewGONE);
            // The divider shares the right container's visibility, so a null right model hides
            // both.
            this.viewRightDivider.setVisibility(modelRightVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightText, modelRightText);
            this.viewRight.setVisibility(modelRightIconVISIBLEViewGONE);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.viewRight, modelRightIcon, 0, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelLeft
        flag 1 (0x2L): modelRight
        flag 2 (0x4L): null
    flag mapping end*/
}
