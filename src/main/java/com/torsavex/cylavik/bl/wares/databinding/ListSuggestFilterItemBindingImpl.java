/*
 * Binds one suggestion row. A nullable ListSuggestFilterItemModel sets the text of the name
 * TextView and whether the root FrameLayout suggestLl is shown. setModel and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later copies and
 * clears those bits, then pushes the derived values to the views. The price_ll LinearLayout is
 * located but gets no bound value.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ListSuggestFilterItemBindingImpl extends ListSuggestFilterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 2 of the bindings array is kept for price_ll, a view that has an id but no binding
        // expression, which is why the super call casts bindings[2] to LinearLayout.
        sViewsWithIds.put(R.id.price_ll, 2);
    }

    public ListSuggestFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListSuggestFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Only the two views that get bound values have their tags cleared; after that the root
        // gets the binding's own tag.
        this.name.setTag(null);
        this.suggestLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and replaces the all-ones start value, so the
                // first executeBindings sees 0x2 and passes the 0x3 test even if no model was ever
                // set.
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
        // Any other id returns false, so the caller can tell this layout has no such variable.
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
        // The field is written outside the lock; only the dirty bit update is synchronized.
        this.mModel = Model;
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
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bls.common.model.NValue javaLangObjectNullModelPriceNValue = null;
        java.lang.String modelPriceNValueName = null;
        int modelJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean modelJavaLangObjectNull = false;
        com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel model = mModel;

        // This runs on a model change (0x1) or a full invalidation (0x2). Example: a null model
        // gives null text and View.GONE; a model whose nValue is null gives null text but
        // View.VISIBLE; otherwise the text is nValue.name.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.nValue
                    javaLangObjectNullModelPriceNValue = model.nValue;
                }
                // read model == null
                modelJavaLangObjectNull = (model) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.nValue ? model.nValue.name : null
                modelPriceNValueName = ((javaLangObjectNullModelPriceNValue) != (null)) ? javaLangObjectNullModelPriceNValue.name : null;

                // read model == null ? View.GONE : View.VISIBLE
                modelJavaLangObjectNullViewGONEViewVISIBLE = ((modelJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelPriceNValueName);
            this.suggestLl.setVisibility(modelJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
