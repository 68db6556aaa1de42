/*
 * Binds a screen whose root LinearLayout wraps an included title layout and a RecyclerView,
 * pushing a title string into the included binding and showing or hiding the whole root from a
 * boolean. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits in one locked step and
 * touches only the views whose bits were set. The included title binding gets this binding's
 * lifecycle owner, is invalidated along with it, and has its own pending work run at the end of
 * each pass.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

public class MineBrowseFragmentBindingImpl extends MineBrowseFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include, mine_module_title_layout, which lands in bindings
        // slot 1 of the 3 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"mine_module_title_layout"},
            new int[] {1},
            new int[] {R.layout.mine_module_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no bound expression, so it is found by its id and placed in slot 2.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineBrowseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MineBrowseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, is the included title binding, so changes to it reach
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Ties the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full refresh and falls inside both masks 0xa and 0xc, so
                // the next pass rewrites both the title and the visibility.
                mDirtyFlags = 0x8L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, so this returns true even when
        // this binding's own bits are 0.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than title or show returns false, so the caller can tell the variable is
        // not part of this layout; a null passed for show throws when it is unboxed.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.show == variableId) {
            setEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    /**
     * The show variable is held in mEnabled and reported as BR.show; bit 0x4 selects only the
     * visibility update.
     */
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.show);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the included binding is acted on; it sets bit 0x1,
     * which keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeLayoutTitle(com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean Enabled = mEnabled;
        int showViewVisibility = 0;

        // Mask 0xc is show or full refresh. For example, setEnabled(false) sets 0x4; 0x4 & 0xc is
        // nonzero, so visibility becomes 8 (View.GONE) and the whole root is hidden, while 0x4 &
        // 0xa is 0, so the title is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            // read show and show view visibility
            if((dirtyFlags & 0xcL) != 0) {
                if(Enabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }            if(!Enabled) {
                showViewVisibility = 8;
            } else {
                showViewVisibility = 0;
            }
        }
        // Mask 0xa is title or full refresh; a null title is passed on to the included binding as
        // it is.
        if ((dirtyFlags & 0xaL) != 0) {

            this.layoutTitle.setTitle(title);
        }

        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setVisibility(showViewVisibility);
        }
        // Runs the included binding's pending work after its title was set, so the new title
        // reaches its views in the same pass.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): title
        flag 2 (0x4L): show
        flag 3 (0x8L): null
        flag 4 (0x10L): show ? View.VISIBLE : View.GONE
        flag 5 (0x20L): show ? View.VISIBLE : View.GONE
    flag mapping end*/
}
