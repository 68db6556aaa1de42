/*
 * Binds a ListSuggestFilterItemModel to a car-style filter row: the title shows nValue.name, the
 * subtitle shows nValue.subTitle, and the row is GONE when the model is null. setModel or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits under the lock, reads the model and writes the views.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ListSuggestCarStyleFilterItemBindingImpl extends ListSuggestCarStyleFilterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_ll, 3);
    }

    public ListSuggestCarStyleFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 row container, 1 title, 2 subtitle, 3 tag container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListSuggestCarStyleFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // tagLl is not cleared here because it was found by id, not by tag, so it carries no
        // binding tag.
        this.subTitle.setTag(null);
        this.suggestLl.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind and overwrites all earlier bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is handled; any other id returns false without changing state.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 means the model changed; executeBindings acts when 0x1 or 0x2 is set.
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
            // Taking and clearing the bits together under the lock keeps a change made mid-pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel Model = mModel;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel.FilterValue modelnValue = null;
        java.lang.String modelNValueSubTitle = null;
        java.lang.String modelNValueName = null;
        int suggestLlandroidVisibilityGoneInt0VISIBLEInt8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null model, modelnValue stays null, so title and subtitle get null text
                // and the row is GONE.
                if (Model != null) {
                    // read model.nValue
                    modelnValue = Model.nValue;
                }


                // read model == null ? View.GONE : View.VISIBLE
                suggestLlandroidVisibilityGoneInt0VISIBLEInt8 = ((Model) == (null)) ? (View.GONE) : (View.VISIBLE);
        if((dirtyFlags & 0x3L) != 0) {
            if((Model) == (null)) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            // A non-null model with a null nValue keeps the row VISIBLE while both texts stay
            // null.
            if (modelnValue != null) {
                // read model.nValue.subTitle
                modelNValueSubTitle = modelnValue.subTitle;
                // read model.nValue.name
                modelNValueName = modelnValue.name;
            }
        }
        // tagLl is never written here; only its reference is kept.
        if ((dirtyFlags & 0x3L) != 0) {

            // set view text to subTitle, modelNValueSubTitle
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, modelNValueSubTitle);
            // set view visibility to this.suggestLl, suggestLlandroidVisibilityGoneInt0VISIBLEInt8
            this.suggestLl.setVisibility(suggestLlandroidVisibilityGoneInt0VISIBLEInt8);
            // set view text to title, modelNValueName
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelNValueName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
