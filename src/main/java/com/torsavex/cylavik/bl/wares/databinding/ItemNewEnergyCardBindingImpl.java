/*
 * Binds the card row's list position to the top padding of its root LinearLayout: position 0 gets
 * the ds0 dimension and any other position gets ds6. setPosition, or setVariable with BR.position,
 * stores the value and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings clears the
 * bits under the lock and applies the padding when either bit was set.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ItemNewEnergyCardBindingImpl extends ItemNewEnergyCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The three card views carry ids but no binding expressions, so mapBindings finds them by
        // id and puts them at slots 1 to 3; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftCard, 1);
        sViewsWithIds.put(R.id.rightCard, 2);
        sViewsWithIds.put(R.id.brandZoneCardView, 3);
    }

    public ItemNewEnergyCardBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        this(root, view, mapBindings(root, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemNewEnergyCardBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
                , (com.torsavex.cylavik.bl.wares.view.NewEnergyBrandZoneCardView) bindings[3]
                , (com.torsavex.cylavik.bl.wares.view.NewEnergyCardView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.torsavex.cylavik.bl.wares.view.NewEnergyCardView) bindings[2]
        );
        // Only the root had a binding tag to clear.
        this.ll.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.position == variableId) {
            // The value is cast to Integer and unboxed: null throws NullPointerException and any
            // other type throws ClassCastException.
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.mPosition;

        boolean positionEqualZero = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // read position == 0
            positionEqualZero = (position == 0);
            if ((dirtyFlags & 0x3L) != 0) {
                // Branch bits 0x4 and 0x8 stay in the local copy; the padding choice below reads
                // positionEqualZero directly.
                if (positionEqualZero) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }

        float positionEqualZeroDs0Ds6 = 0;
        if ((dirtyFlags & 0x3L) != 0) {

            // read position == 0 ? @dimen/ds0 : @dimen/ds6
            positionEqualZeroDs0Ds6 = ((positionEqualZero) ? (this.ll.getResources().getDimension(R.dimen.ds0)) : (this.ll.getResources().getDimension(R.dimen.ds6)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Replaces only the top padding and keeps the view's left, right and bottom padding;
            // for example, position 2 gets ds6's pixel value.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.ll, positionEqualZeroDs0Ds6);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
