/*
 * Implements the dealer car-list dialog binding, switching between the refreshable list and an
 * included no-data layout according to mEmpty, and routing clicks on the close icon to the stored
 * listener. Setters mark bits in mDirtyFlags and request a rebind. executeBindings applies
 * visibility for the marked bits and then runs the included binding's own pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the included binding so
 * both stay in step.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;

public class DialogImDealerCarListBindingImpl extends DialogImDealerCarListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 2 and its binding is stored in slot 4, out of
        // seven slots in all.
        sIncludes.setIncludes(2, 
            new String[] {"layout_im_mine_car_list_no_data"},
            new int[] {4},
            new int[] {R.layout.layout_im_mine_car_list_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public DialogImDealerCarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogImDealerCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the included noDataLayout, which onFieldChange handles as id
        // 0.
        super(bindingComponent, root, 1
            , (com.oblalor.android.view.FixSmartRefreshLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.oblalor.android.haoche_c.databinding.LayoutImMineCarListNoDataBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.refreshLayout.setTag(null);
        this.closeIcon.setTag(null);
        this.bodyLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Runs after the field initializer, so it replaces the all-ones start value with the
        // initial-bindings bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated as well, because otherwise a full refresh would leave its
        // views showing old values.
        noDataLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending work for this binding.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.empty == variableId) {
            // The value must be a non-null Boolean, since unboxing null throws
            // NullPointerException.
            setShowEmpty((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowEmpty(boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataLayout((com.oblalor.android.haoche_c.databinding.LayoutImMineCarListNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataLayout(com.oblalor.android.haoche_c.databinding.LayoutImMineCarListNoDataBinding NoDataLayout, int fieldId) {
        // Only a change to the whole included binding (BR._all) marks bit 0x1 and returns true;
        // any other field id is ignored.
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
        boolean empty = mEmpty;
        android.view.View.OnClickListener clickListener = mClickListener;
        int refreshLayoutVisibility = 0;
        int noDataLayoutVisibility = 0;

        // Mask 0xa covers empty (0x2) or initial (0x8). Worked case: setShowEmpty(true) leaves
        // dirtyFlags at 0x2, so the list becomes GONE and the no-data root becomes VISIBLE; a
        // first pass with mEmpty still false gives the reverse.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (empty) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

                // while empty, hide the list and show the no-data layout
                refreshLayoutVisibility = ((empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                noDataLayoutVisibility = ((empty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
            // The include is hidden or shown through its root view, because the included binding
            // is not itself a view.
            this.noDataLayout.getRoot().setVisibility(noDataLayoutVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on the initial pass, because the callback reads mClickListener at click
            // time, so setClickListener needs no view update.
            this.closeIcon.setOnClickListener(mCallback);
        }
        // Runs last so the included binding applies its own pending changes within this same pass.
        executeBindingsOn(noDataLayout);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean hasClickListener = false;
        hasClickListener = (clickListener) != (null);
        // A null listener makes the close click a no-op.
        if (hasClickListener) {
            clickListener.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDataLayout
        flag 1 (0x2L): empty
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): initial bindings
        flag 4 (0x10L), flag 6 (0x40L): empty is false
        flag 5 (0x20L), flag 7 (0x80L): empty is true
    flag mapping end*/
}
