/*
 * Binds the grade-with-car item, which has a root LinearLayout, a divider view and a
 * UserGradeInfoWithCarView found by id. setVariable routes isTop, carModel and onClickListener to
 * their setters. Only setIsTop raises a dirty bit and requests a rebind. executeBindings then
 * hides the divider when isTop is true and shows it otherwise. The car model and the click
 * listener are stored in fields, and nothing in this class applies them to a view.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.model.CarModel;

public class ItemBuyCarListGradeWithCarBindingImpl extends ItemBuyCarListGradeWithCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The grade card is found by id and put in slot 2. The root takes slot 0 and the divider
        // slot 1 through their tags, which is why mapBindings is given 3 slots.
        sViewsWithIds.put(R.id.userGradeInfoCard, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View viewDivider;

    public ItemBuyCarListGradeWithCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBuyCarListGradeWithCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.common.ui.UserGradeInfoWithCarView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewDivider = (View) bindings[1];
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bind-everything bit here. With the isTop bit 0x1 it forms the 0x9
                // mask that executeBindings tests.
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
        // Ids are checked in this order, and an unknown id returns false. A non-null value of the
        // wrong type makes its cast throw.
        if (BR.isTop == variableId) {
            setIsTop((Boolean) variable);
        }
        else if (BR.carModel == variableId) {
            setCarModel((CarModel) variable);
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
    public void setCarModel(@Nullable CarModel CarModel) {
        // Only the field is written. No dirty bit is raised and no rebind is requested.
        this.mCarModel = CarModel;
    }
    @Override
    public void setIsTop(@Nullable Boolean IsTop) {
        this.mIsTop = IsTop;
        synchronized(this) {
            // 0x1 is the isTop bit. It is the only variable bit that executeBindings reads.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTop);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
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
        java.lang.Boolean isTop = mIsTop;

        int isTopViewGONEViewVISIBLE = 0;
        boolean isTopBooleanFalse = false;

        if ((dirtyFlags & 0x9L) != 0) {


            // read isTop
            isTopBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isTop);
            if((dirtyFlags & 0x9L) != 0) {
                if(isTopBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isTop ? View.GONE : View.VISIBLE
                isTopViewGONEViewVISIBLE = isTopBooleanFalse ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The divider is the only view this binding writes to.
            this.viewDivider.setVisibility(isTopViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTop
        flag 3 (0x8L): null
        flag 4 (0x10L): isTop is false
        flag 5 (0x20L): isTop is true
    flag mapping end*/
}
