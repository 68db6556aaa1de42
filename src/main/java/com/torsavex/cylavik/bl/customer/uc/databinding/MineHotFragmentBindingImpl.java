/*
 * Binds a block whose root holds an included title layout and a RecyclerView, passing the title
 * string to the included binding; the recycler view is only looked up by id, never bound. setTitle
 * sets a dirty bit and requests a rebind. executeBindings clears the bits under the lock, passes
 * the title down when it or the invalidate-all bit changed, then runs the child's bindings.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

public class MineHotFragmentBindingImpl extends MineHotFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root at 0, the included title binding at 1, and the view with id
        // recycler_view at 2 through sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0, new String[]{"mine_module_title_layout"}, new int[]{1}, new int[]{R.layout.mine_module_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public MineHotFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MineHotFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title child at id 0, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        setContainedBinding(this.layoutTitle);
        this.llHotChannel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit, 0x2 the title and 0x1 a change reported by the title
            // child.
            mDirtyFlags = 0x8L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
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
            case 0:
                return onChangeLayoutTitle((com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // 0xa is the title (0x2) or invalidate-all (0x8). A change reported only by the title
        // child (0x1) skips this block and just reruns the child below.
        if ((dirtyFlags & 0xaL) != 0) {
            // read layoutTitle.title = title
            layoutTitle.setTitle(title);
        }
        executeBindingsOn(layoutTitle);
    }

    private boolean onChangeLayoutTitle(com.torsavex.cylavik.bl.customer.uc.databinding.MineModuleTitleLayoutBinding LayoutTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // the listener is only stored; this layout does not bind it
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

}
