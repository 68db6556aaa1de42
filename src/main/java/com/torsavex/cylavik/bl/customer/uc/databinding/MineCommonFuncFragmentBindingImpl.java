/*
 * Binds the fragment layout by pushing its title string into the included title binding and
 * keeping that child in step. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also act on layoutTitle, so refreshing, querying or executing this
 * binding covers the child too. The child is registered as local field 0, and a whole change in it
 * sets bit 0x1 so this binding runs again.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

public class MineCommonFuncFragmentBindingImpl extends MineCommonFuncFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the view in slot 1 contains the include, whose binding is placed in
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"mine_module_title_layout"},
            new int[] {2},
            new int[] {com.torsavex.cylavik.bl.customer.uc.R.layout.mine_module_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view and hor_indicator are found by id and stored in slots 3 and 4.
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.hor_indicator, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineCommonFuncFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MineCommonFuncFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the nested layoutTitle binding, which setContainedBinding
        // registers as local field 0.
        super(bindingComponent, root, 1
            , (com.torsavex.cylavik.bl.customer.uc.mine.views.HorIndicator) bindings[4]
            , (com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.layoutTitle);
        this.llContent.setTag(null);
        // Slot 1 is the inner layout that holds the include, while slot 0, the root, becomes
        // llContent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well means a full refresh rebinds the included title section
        // too.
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
        // Pending work in the child counts as pending work here.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutTitleChanged((com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutTitleChanged(com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding LayoutTitle, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 0x1 and reports a change; any other
        // field id is ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        // The mask 0x6 covers a new title (0x2) or a full refresh (0x4); a pass triggered only by
        // the child (0x1) skips setTitle.
        if ((dirtyFlags & 0x6L) != 0) {

                this.layoutTitle.setTitle(title);
        }
        // The child's pending bindings run on every pass, whichever bits were set.
        executeBindingsOn(layoutTitle);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included title section on the same lifecycle owner as this binding.
        this.layoutTitle.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): title
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
