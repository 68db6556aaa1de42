/*
 * Builds the car source binding from an inflated root and tracks whether a rebind is pending. The
 * public constructor walks the root once through mapBindings. This collects the root LinearLayout
 * at slot 0 and each id-tagged child at the slot listed in sViewsWithIds, then hands those slots
 * to the parent constructor in its parameter order. The layout declares no variables, so the
 * single dirty bit set by invalidateAll is only cleared by executeBindings, and no view content is
 * ever written here.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public class ViewHomeC1ContentCarSourceBindingImpl extends ViewHomeC1ContentCarSourceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.layoutPrice, 3);
        sViewsWithIds.put(R.id.tvPriceLabel, 4);
        sViewsWithIds.put(R.id.tvPriceValue, 5);
        sViewsWithIds.put(R.id.tvPriceUnit, 6);
        sViewsWithIds.put(R.id.btnOption, 7);
        sViewsWithIds.put(R.id.barrierPriceEnd, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewHomeC1ContentCarSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewHomeC1ContentCarSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. For example,
        // barrierPriceEnd comes first from slot 8 and tvTitle comes last from slot 2.
        super(bindingComponent, root, 0
            , (Barrier) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x1 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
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

    /**
     * Always returns true without storing anything, since the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there are no bound expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
