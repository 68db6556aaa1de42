/*
 * Binds a web-debug list row to its model. setModel, or setVariable with BR.model, stores the
 * model, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the instance lock. If either bit is set, it copies the model's
 * title and url into the two text views. The static table maps tv_title and tv_url to slots 1 and
 * 2 of the array that mapBindings fills.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.tools.developer.BR;
import com.torsavex.cylavik.tools.developer.R;
public class ItemWebDebugListBindingImpl extends ItemWebDebugListBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        // These slots need a bindings array of size 3, which is the size passed to mapBindings.
        sViewsWithIds.put(R.id.tv_url, 2);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemWebDebugListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWebDebugListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The model is read once per pass and is not watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so either
                // this bit or the model bit 0x1 refreshes both texts.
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
        // BR.model identifies the layout's model variable. Any other id leaves the binding
        // unchanged and returns false.
        if (BR.model == variableId) {
            // A value that is not a WebDebugModel makes this cast throw ClassCastException.
            setModel((com.torsavex.cylavik.tools.developer.debug.model.WebDebugModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.tools.developer.debug.model.WebDebugModel model) {
        this.mModel = model;
        synchronized(this) {
            // The OR keeps any bit already pending. For example, a fresh invalidateAll value of
            // 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's model property are told now, before the texts change on the
        // rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // The model is read after the flags are cleared. A setModel that comes in afterwards sets
        // 0x1 again and causes another pass.
        com.torsavex.cylavik.tools.developer.debug.model.WebDebugModel model = mModel;

        // Example: after only setModel the flags are 0x1, and 0x1 & 0x3 is non-zero, so both views
        // update. With flags 0, the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model sets both texts to null, which the text view shows as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, model != null ? model.title : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUrl, model != null ? model.url : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
