/*
 * Binds a ListSuggestFilterItemModel to a car-type filter row: the image loads nValue.icon, the
 * subtitle view shows nValue.name, and the row is GONE for a null model. Setting the model or
 * invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the bits under the lock and writes all three views when the model-changed or full-rebind bit is
 * present.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ListSuggestCarTypeFilterItemBindingImpl extends ListSuggestCarTypeFilterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 3 is the tag container, found by id; slots 0 to 2 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_ll, 3);
    }

    public ListSuggestCarTypeFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 row container, 1 image, 2 subtitle, 3 tag container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListSuggestCarTypeFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Only the views found by tag have their tags cleared; tagLl was found by id.
        this.carPic.setTag(null);
        this.subTitle.setTag(null);
        this.suggestLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x2 replaces any pending bits, so the first pass writes
                // every view.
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
        boolean variableSet = true;
        // Returns true only for BR.model; a value of the wrong type throws ClassCastException at
        // the cast.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.model are told first, then a rebind is scheduled.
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
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel Model = mModel;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel.FilterValue modelnValue = null;
        java.lang.String carPicModelNValueIcon = null;
        java.lang.String modelNValueName = null;
        int suggestLlandroidVisibilityGoneInt0VISIBLEInt8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelnValue, icon and name null, and the image binder and
                // subtitle then receive null.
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

            // The subtitle view is fed from name; subTitle is not read in this row.
            if (modelnValue != null) {
                // read model.nValue.icon
                carPicModelNValueIcon = modelnValue.icon;
                // read model.nValue.name
                modelNValueName = modelnValue.name;
            }
        }
        // Alongside the icon, the image binder always gets the fixed arguments 3, null and null.
        if ((dirtyFlags & 0x3L) != 0) {

            // set view img url to carPic, carPicModelNValueIcon
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.carPic, carPicModelNValueIcon, 3, null, null);
            // set view text to subTitle, modelNValueName
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, modelNValueName);
            // set view visibility to this.suggestLl, suggestLlandroidVisibilityGoneInt0VISIBLEInt8
            this.suggestLl.setVisibility(suggestLlandroidVisibilityGoneInt0VISIBLEInt8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
