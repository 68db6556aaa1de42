/*
 * Binds a CarOrderModel.DescModel to a two-line row, writing its title and subtitle into two
 * TextViews under a LinearLayout root. Calling setDesc or setVariable stores the model, sets a
 * dirty bit and asks for a rebind. executeBindings later reads and clears the dirty bits and
 * pushes both strings into the views. The dirty-bit field is shared by every method and is read or
 * written only while holding this object's lock.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.CarOrderModel;
import com.cylavik.home.BR;

public class ItemHomeOrderDescBindingImpl extends ItemHomeOrderDescBinding  {

    /**
     * There are no included layouts and no views found only by id, so mapBindings finds all three
     * views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public ItemHomeOrderDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root and its two tagged children into a three-slot array, with
        // the root LinearLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeOrderDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared after lookup, so no binding marker is left on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces a first bind, so the views are filled even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones starting value
                // with the single full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setDesc or from invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id is left to the caller, which sees false.
        if (BR.desc == variableId) {
            setDesc((CarOrderModel.DescModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDesc(CarOrderModel.DescModel desc) {
        this.mDesc = desc;
        synchronized(this) {
            // Bit 0x1 marks the desc model as changed, and the views pick it up on the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.desc);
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
            // The flags are copied and cleared under the lock, so a setDesc that runs during this
            // pass sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descTitle = null;
        java.lang.String descSubTitle = null;
        com.oblalor.android.network.model.owner.CarOrderModel.DescModel desc = mDesc;

        // Mask 0x3 covers both the desc bit and the full-refresh bit. For example, after setDesc
        // the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, so both TextViews are cleared.
                if (desc != null) {
                    // read desc.title
                    descTitle = desc.title;
                    // read desc.subTitle
                    descSubTitle = desc.subTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, descTitle);
            // The title is also passed to setNumberTypeface, on the same view that shows it.
            com.cylavik.framework.core.views.TextViewBindingAdapter.setNumberTypeface(this.mboundView1, descTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, descSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): desc
        flag 1 (0x2L): null
    flag mapping end*/
}
