/*
 * Binds the VR interior debug layout. It maps the inflated views into an array and hands the two
 * open buttons, the included title bar binding and the URL box to its base class. It then pushes
 * one shared click listener onto both buttons. Setting the listener marks a dirty bit and requests
 * a rebind. executeBindings later reads and clears the bits under the object lock, applies only
 * what changed, and then runs the title bar's own pending bindings.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.tools.developer.BR;
import com.torsavex.cylavik.tools.developer.R;
public class ActivityVrInteriorDebugBindingImpl extends ActivityVrInteriorDebugBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the bindings array asked of mapBindings. The title layout is included
        // under the root (slot 0) and is stored in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"debug_page_title_layout"},
            new int[] {5},
            new int[] {R.layout.debug_page_title_layout});
        // Views found by id go to fixed slots: the first open button at 3, the second at 4 and the
        // URL box at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.open_url, 3);
        sViewsWithIds.put(R.id.open_url_with_x5, 4);
        sViewsWithIds.put(R.id.web_url, 6);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityVrInteriorDebugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVrInteriorDebugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to the base. The casts depend on the slot numbers
        // from the static block, so changing one side means changing the other.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.torsavex.cylavik.tools.developer.databinding.DebugPageTitleLayoutBinding) bindings[5]
            , (com.torsavex.cylavik.bls.common.ui.ClearEditText) bindings[6]
            );
        // Registering the title as a contained binding ties it to this one, so
        // executeBindingsOn(title) at the end of each pass runs its pending work.
        setContainedBinding(this.title);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops earlier bits. The 0x2 bit alone still passes
                // the 0x3 mask in executeBindings, so a full pass rebinds both buttons.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.openUrl.setOnClickListener(onClickListener);
            this.openUrlWithX5.setOnClickListener(onClickListener);
        }
        executeBindingsOn(title);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
