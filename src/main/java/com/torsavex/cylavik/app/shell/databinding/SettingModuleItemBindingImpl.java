/*
 * Concrete binding for the settings row: the constructor looks up the four views by id, and
 * invalidateAll then marks everything dirty and schedules a rebind. Each setter stores its
 * variable, sets its bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears the bits in one step and updates only the views whose
 * bits are set. setVariable lets generic code set either variable by its BR id.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.app.shell.BR;
import com.torsavex.cylavik.app.shell.R;
public class SettingModuleItemBindingImpl extends SettingModuleItemBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; the private
        // constructor reads the same slot numbers when it passes the views to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.red_point, 3);
        sViewsWithIds.put(R.id.tv_right_title, 4);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SettingModuleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingModuleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone matches both the 0x5 and 0x6 masks in executeBindings, so the
                // titles and the red point are all refreshed.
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
        if (BR.setItemModel == variableId) {
            setSetItemModel((com.torsavex.cylavik.app.shell.set.model.SetItemModel) variable);
        }
        else if (BR.showRed == variableId) {
            // safeUnbox turns a null Boolean into false, so passing null hides the red point.
            setShowRed(androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
        }
        else {
            // An id belonging to another variable is refused by returning false rather than by
            // throwing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetItemModel(@Nullable com.torsavex.cylavik.app.shell.set.model.SetItemModel setItemModel) {
        this.mSetItemModel = setItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.setItemModel);
        super.requestRebind();
    }

    @Override
    public void setShowRed(boolean showRed) {
        this.mShowRed = showRed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showRed);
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
            // Reading and zeroing the flags under the lock means a setter that runs during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.app.shell.set.model.SetItemModel setItemModel = mSetItemModel;
        boolean showRed = mShowRed;

        // Mask 0x5 is the model bit or the full-invalidate bit. After only setShowRed, the flags
        // are 0x2, and 0x2 & 0x5 is 0, so the texts are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null model clears both texts rather than keeping the old ones.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, setItemModel != null ? setItemModel.title : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightTitle, setItemModel != null ? setItemModel.rightTitle : null);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // GONE, not INVISIBLE, so a hidden point takes no space in the row.
            this.redPoint.setVisibility(showRed ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setItemModel
        flag 1 (0x2L): showRed
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
