/*
 * Binds the browse-record fragment layout, which holds a root, two inner containers, three
 * included layouts and several views found by id. Two variables drive it: a click listener and an
 * ObservableBoolean for edit mode. Setters and observed changes set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, shows or hides the
 * selection views, attaches listeners, then runs the included bindings. Clicks on the select-all
 * and delete-all views come back through numbered callbacks into _internalCallbackOnClick.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.history.BR;
import com.torsavex.cylavik.bl.customer.history.R;
import com.torsavex.cylavik.bl.customer.history.generated.callback.OnClickListener;

public class BrwoseRecordFragmentBindingImpl extends BrwoseRecordFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    static {
        // 15 is the size of the binding slot array. Layout 0 includes the title bar into slot 6,
        // and layout 1 includes the no-data and error layouts into slots 7 and 8, matching the
        // casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
                0, new String[]{"browse_title_layout"}, new int[]{6}, new int[]{R.layout.browse_title_layout});
        sIncludes.setIncludes(
                1, new String[]{"browse_record_no_data_layout", "error_layout"}, new int[]{7, 8}, new int[]{R.layout.browse_record_no_data_layout, com.torsavex.cylavik.bls.common.R.layout.error_layout});
        // Views found by id go to slots 9 to 14. Slots 3 to 5 hold llSelectAll, ivSelect and
        // tvDeleteAll, whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_shadow, 9);
        sViewsWithIds.put(R.id.loading_layout, 10);
        sViewsWithIds.put(R.id.ll_content, 11);
        sViewsWithIds.put(R.id.layout_refresh, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.tv_select_all, 14);
    }

    /**
     * Bit flags: 0x1 title bar, 0x2 error layout, 0x4 no-data layout, 0x8 edit state, 0x10 click
     * listener, 0x20 full rebind. The starting value of all ones is replaced with 0x20 by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public BrwoseRecordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BrwoseRecordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, ids 0 to 3, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[4]
                , (com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding) bindings[8]
                , (com.torsavex.cylavik.bl.customer.history.databinding.BrowseRecordNoDataLayoutBinding) bindings[7]
                , (com.torsavex.cylavik.bls.common.ui.FixSmartRefreshLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[3]
                , (com.torsavex.cylavik.bls.common.view.GzLoadingView) bindings[10]
                , (com.torsavex.awesome.swipe.recyclerview.SwipeRecyclerView) bindings[13]
                , (com.torsavex.cylavik.bl.customer.history.databinding.BrowseTitleLayoutBinding) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[9]
        );
        this.ivSelect.setTag(null);
        // Each included binding is registered as contained in this one.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutNoRecod);
        this.llSelectAll.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.titleBar);
        this.tvDeleteAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Ids 1 and 2 choose the branch in _internalCallbackOnClick for the select-all and
        // delete-all views.
        mCallback2 = new OnClickListener(this, 2);
        // Runs last so the first rebind finds every field, including both callbacks, already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone passes every mask check in executeBindings,
            // since 0x28, 0x30 and 0x20 all contain it.
            mDirtyFlags = 0x20L;
        }
        // Included bindings are invalidated too, so they redraw together with this one.
        titleBar.invalidateAll();
        layoutNoRecod.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the flag read. After that, any included binding with pending work
        // also counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (layoutNoRecod.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id this layout does not use, so the caller can tell it was
        // ignored.
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.isEdit == variableId) {
            // The isEdit variable is stored as the select-all state.
            setSelectAllState((androidx.databinding.ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectAllState(@Nullable androidx.databinding.ObservableBoolean SelectAllState) {
        // Registers the observable as local field 3, so its later changes set bit 0x8 through
        // onChangeIsEdit.
        updateRegistration(3, SelectAllState);
        this.mSelectAllState = SelectAllState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isEdit);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // Bit 0x10 makes the next rebind hand this listener to the title bar and the error
            // layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down to each included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        layoutNoRecod.setLifecycleOwner(lifecycleOwner);
        layoutError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 are the included layouts and 3 is the edit state. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((com.torsavex.cylavik.bl.customer.history.databinding.BrowseTitleLayoutBinding) object, fieldId);
            case 1:
                return onChangeErrorLayout((com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding) object, fieldId);
            case 2:
                return onChangeNoDataLayout((com.torsavex.cylavik.bl.customer.history.databinding.BrowseRecordNoDataLayoutBinding) object, fieldId);
            case 3:
                return onChangeIsEdit((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(com.torsavex.cylavik.bl.customer.history.databinding.BrowseTitleLayoutBinding TitleLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the layout dirty. A single property change
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoDataLayout(com.torsavex.cylavik.bl.customer.history.databinding.BrowseRecordNoDataLayoutBinding NoDataLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEdit(androidx.databinding.ObservableBoolean IsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes made during this pass set fresh
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // isEdit
        androidx.databinding.ObservableBoolean isEdit = mSelectAllState;
        // isEdit.get()
        boolean isEditSelectAllStateGet = false;
        // isEdit.get() ? View.VISIBLE : View.GONE
        int isEditSelectAllStateGetViewVISIBLEViewGONE = 0;

        // 0x28 means edit state or full rebind. A null observable counts as false, which hides the
        // selection views. Example: flags 0x8 with isEdit true gives 0x8 & 0x28 = 0x8, so ivSelect
        // and the select-all container are set VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {
            if (isEdit != null) {
                // read isEdit.get()
                isEditSelectAllStateGet = isEdit.get();
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (isEditSelectAllStateGet) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read isEdit.get() ? View.VISIBLE : View.GONE
            isEditSelectAllStateGetViewVISIBLEViewGONE = ((isEditSelectAllStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.ivSelect.setVisibility(isEditSelectAllStateGetViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(isEditSelectAllStateGetViewVISIBLEViewGONE);
        }
        // 0x30 means listener change or full rebind. A null listener is passed on as it is.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutError.setOnClickListener(onClickListener);
            this.titleBar.setOnClickListener(onClickListener);
        }
        // The two callbacks never change, so they are attached only on a full rebind. They read
        // the current listener at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.llSelectAll.setOnClickListener(mCallback1);
            this.tvDeleteAll.setOnClickListener(mCallback2);
        }
        // Included bindings run after this binding's own views are updated.
        executeBindingsOn(titleBar);
        executeBindingsOn(layoutNoRecod);
        executeBindingsOn(layoutError);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 is llSelectAll and 2 is tvDeleteAll. Both forward the clicked view to the same
        // listener, read when the click happens, and a null listener makes the click do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener1 = mOnClickListener;
                // onClickListener != null
                boolean onClickListener1JavaLangObjectNull = false;


                onClickListener1JavaLangObjectNull = (onClickListener1) != (null);
                if (onClickListener1JavaLangObjectNull) {


                    onClickListener1.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener2 = mOnClickListener;
                // onClickListener != null
                boolean onClickListener2JavaLangObjectNull = false;


                onClickListener2JavaLangObjectNull = (onClickListener2) != (null);
                if (onClickListener2JavaLangObjectNull) {


                    onClickListener2.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
