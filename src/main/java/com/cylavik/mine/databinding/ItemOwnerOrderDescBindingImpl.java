/*
 * Fills a two-line row from a CarOrderModel.DescModel: the title goes into the first text view and
 * is also styled by the framework's bindTextStyle adapter, and the subtitle goes into the second.
 * setDesc stores the model and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * rewrites both views when either bit is present. A null model writes null text into both views.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.network.model.owner.CarOrderModel;
import com.cylavik.mine.BR;

public class ItemOwnerOrderDescBindingImpl extends ItemOwnerOrderDescBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so the id map is null and mapBindings fills a three-slot
        // array.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ItemOwnerOrderDescBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOwnerOrderDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The three views are kept in private fields because the abstract base declares no view
        // fields.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The model is bound under BR.model and must be a CarOrderModel.DescModel, or the cast
        // throws. Any other id returns false.
        if (BR.model == variableId) {
            setDesc((CarOrderModel.DescModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDesc(CarOrderModel.DescModel Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // Flags are cleared under the lock, so a setDesc made during the pass marks 0x1 again
            // and is bound on the next pass.
            mDirtyFlags = 0;
        }
        CarOrderModel.DescModel desc = mDesc;
        String descTitle = null;
        String descSubTitle = null;

        // 0x3 covers both the model bit and invalidate-all. With a null model, title and subtitle
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (desc != null) {
                    descTitle = desc.title;
                    descSubTitle = desc.subTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, descTitle);
            // The title is passed to two adapters: the androidx one sets the text, then the
            // framework one applies a style derived from the same string.
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindTextStyle(this.mboundView1, descTitle);
            TextViewBindingAdapter.setText(this.mboundView2, descSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
