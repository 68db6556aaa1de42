/*
 * Binds the message screen. The root RelativeLayout holds the title and no-network sub-layouts, an
 * inner RelativeLayout holds the empty-state sub-layout, and five more views are found by id. The
 * public constructor builds a ten-slot view array through mapBindings and hands the slots to the
 * base constructor, while one mDirtyFlags word records what changed. Setting the listener or
 * invalidating marks bits and requests a rebind; executeBindings then passes the listener to the
 * title and no-network bindings and runs each included binding's pending work in the same pass.
 */
package com.torsavex.cylavik.bl.mc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.mc.BR;
import com.torsavex.cylavik.bl.mc.R;
import com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout;
import com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;

public class MsgFragmentBindingImpl extends MsgFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Ten slots: 0 and 1 are the two RelativeLayouts, 2 to 4 are the included layouts, and 5
        // to 9 are the views looked up by id below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // Includes under slot 0 fill slot 2 (title) and slot 4 (no-network); the include under
        // slot 1 fills slot 3 (empty).
        includedLayouts.setIncludes(0, 
            new String[] {"msg_title_layout", "msg_no_net_layout"},
            new int[] {2, 4},
            new int[] {R.layout.msg_title_layout,
                R.layout.msg_no_net_layout});
        includedLayouts.setIncludes(1, 
            new String[] {"msg_empty_layout"},
            new int[] {3},
            new int[] {R.layout.msg_empty_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_title_shadow, 5);
        viewsWithIds.put(R.id.refresh_view, 6);
        viewsWithIds.put(R.id.recycler_view, 7);
        viewsWithIds.put(R.id.layout_login_guide, 8);
        viewsWithIds.put(R.id.loading_layout, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView01;

    public MsgFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private MsgFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, namely the three included bindings that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 3
            , (MsgEmptyLayoutBinding) bindings[3]
            , (LoginGuideBottomView) bindings[8]
            , (MsgNoNetLayoutBinding) bindings[4]
            , (MsgTitleLayoutBinding) bindings[2]
            , (GzLoadingView) bindings[9]
            , (RecyclerView) bindings[7]
            , (FixSmartRefreshLayout) bindings[6]
            , (View) bindings[5]
            );
        // Marks each included binding as contained in this one, so its own rebind requests are
        // routed through this binding.
        setContainedBinding(this.layoutEmpty);
        setContainedBinding(this.layoutNoNet);
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (RelativeLayout) bindings[1];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and is part of the 0x18 mask in executeBindings. The
                // included bindings are invalidated as well, because they bind during this
                // binding's pass.
                mDirtyFlags = 0x10L;
        }
        layoutTitle.invalidateAll();
        layoutEmpty.invalidateAll();
        layoutNoNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        if (layoutNoNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.onClickListener is accepted; any other id returns false and changes nothing.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x8 marks the listener as changed, so the next executeBindings hands it to the
            // sub-layouts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded to each included binding so that all of them share it.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
        layoutNoNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which included binding changed; any id outside 0 to 2 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNoNet((MsgNoNetLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((MsgTitleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLayoutEmpty((MsgEmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNoNet(MsgNoNetLayoutBinding LayoutNoNet, int fieldId) {
        // Only a change of the whole binding (BR._all) sets bit 0x1 and returns true; any other
        // field id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitle(MsgTitleLayoutBinding LayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(MsgEmptyLayoutBinding LayoutEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means bits set during this pass are
            // kept for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // 0x18 covers the listener bit 0x8 and the full-rebind bit 0x10. After only
        // setOnClickListener the flags are 0x8, and 0x8 & 0x18 is nonzero, so both sub-layouts get
        // the listener; a title change alone (0x2) skips this step. The empty layout never
        // receives a listener.
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutNoNet.setOnClickListener(onClickListener);
            this.layoutTitle.setOnClickListener(onClickListener);
        }
        // Each included binding then runs its own pending bindings within this pass.
        executeBindingsOn(layoutTitle);
        executeBindingsOn(layoutEmpty);
        executeBindingsOn(layoutNoNet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNoNet
        flag 1 (0x2L): layoutTitle
        flag 2 (0x4L): layoutEmpty
        flag 3 (0x8L): onClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
