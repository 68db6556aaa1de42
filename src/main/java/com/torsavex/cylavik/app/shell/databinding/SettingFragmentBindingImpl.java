/*
 * Finds the settings screen's views by id, links the included title bar as a child binding, and
 * passes lifecycle, invalidation and pending-binding checks on to it. The only tracked local
 * field, index 0, is the title bar: a whole-binding change from it sets bit 0x1, while
 * invalidateAll sets 0x2. executeBindings clears the bits and then runs the child's pending
 * bindings, since this screen has no expressions of its own.
 */
package com.torsavex.cylavik.app.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.app.shell.R;

/**
 * Binds R.layout.setting_fragment. The root (slot 0) holds the included title bar, whose root
 * lands in slot 5; the other views are found by id. The layout binds no variables.
 */
public class SettingFragmentBindingImpl extends SettingFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view at index 0, and mapBindings stores its binding in slot
        // 5. That gives 6 slots: the root, four views found by id, and the include.
        sIncludes.setIncludes(0, 
            new String[] {"setting_titlebar_layout"},
            new int[] {5},
            new int[] {R.layout.setting_titlebar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_layout, 2);
        sViewsWithIds.put(R.id.ll_retryView, 3);
        sViewsWithIds.put(R.id.refresh_button, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SettingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the title bar, which is id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[4]
            , (com.torsavex.cylavik.app.shell.databinding.SettingTitlebarLayoutBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleBar is linked to this binding as its container before the first invalidateAll, so
        // the child is rebound as part of this binding's pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so one call also refreshes the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so anyone waiting for bindings to settle also
        // waits for the title bar.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that both bindings follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.torsavex.cylavik.app.shell.databinding.SettingTitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.torsavex.cylavik.app.shell.databinding.SettingTitlebarLayoutBinding TitleBar, int fieldId) {
        // Only BR._all, meaning the whole child changed, sets a bit. Any other field id returns
        // false and changes nothing.
        if (fieldId == com.torsavex.cylavik.app.shell.BR._all) {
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
            // The bits are cleared but never read, because the only work left is the child's.
            mDirtyFlags = 0;
        }
        // Runs titleBar's pending bindings now, inside this binding's pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
