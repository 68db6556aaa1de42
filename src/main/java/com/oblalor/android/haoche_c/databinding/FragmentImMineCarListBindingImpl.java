/*
 * Drives a car-list layout that swaps between a RecyclerView and two included layouts. noData
 * decides whether the list or noDataLayout is visible, loggedIn shows or hides noLoginLayout, and
 * the click listener is passed on into noLoginLayout. Setters set a bit and request a rebind, and
 * changes inside either included binding set their own bits. executeBindings applies only the
 * parts whose bits are set and then runs both child bindings. invalidateAll and setLifecycleOwner
 * both reach the children as well.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import com.oblalor.android.haoche_c.BR;

public class FragmentImMineCarListBindingImpl extends FragmentImMineCarListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The included layouts go under the root (index 0) at slots 2 and 3; slot 1 is the
        // RecyclerView.
        sIncludes.setIncludes(0, 
            new String[] {"layout_im_mine_car_list_no_data", "layout_im_mine_car_list_no_login"},
            new int[] {2,3},
            new int[] {com.oblalor.android.haoche_c.R.layout.layout_im_mine_car_list_no_data,
                com.oblalor.android.haoche_c.R.layout.layout_im_mine_car_list_no_login});
        sViewsWithIds = null;
    }

    public FragmentImMineCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentImMineCarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 2 reserves local fields 0 and 1 for the two included bindings, which
        // onFieldChange tells apart.
        super(bindingComponent, root, 2
            , (com.oblalor.android.haoche_c.databinding.LayoutImMineCarListNoDataBinding) bindings[2]
            , (com.oblalor.android.haoche_c.databinding.LayoutImMineCarListNoLoginBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so a full refresh also redraws their contents.
        noDataLayout.invalidateAll();
        noLoginLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole layout.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        if (noLoginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.noData == variableId) {
            // The cast unboxes a Boolean, so passing null throws a NullPointerException.
            setNoData((boolean) variable);
        }
        else if (BR.loggedIn == variableId) {
            setLoggedIn((boolean) variable);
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
    public void setNoData(boolean NoData) {
        this.mNoData = NoData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.noData);
        super.requestRebind();
    }
    @Override
    public void setLoggedIn(boolean LoggedIn) {
        this.mLoggedIn = LoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loggedIn);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x10 makes the next pass hand the listener on to noLoginLayout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child is given the same owner so that any lifecycle-aware bindings in them work
        // too.
        noDataLayout.setLifecycleOwner(lifecycleOwner);
        noLoginLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoDataLayout((com.oblalor.android.haoche_c.databinding.LayoutImMineCarListNoDataBinding) object, fieldId);
            case 1 :
                return onChangeNoLoginLayout((com.oblalor.android.haoche_c.databinding.LayoutImMineCarListNoLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoDataLayout(LayoutImMineCarListNoDataBinding NoDataLayout, int fieldId) {
        // Only a change to the child as a whole (BR._all) is recorded. Returning true lets the
        // base class schedule a rebind, and that rebind runs the child through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoLoginLayout(LayoutImMineCarListNoLoginBinding NoLoginLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        boolean noData = mNoData;
        boolean loggedIn = mLoggedIn;
        android.view.View.OnClickListener clickListener = mClickListener;
        int noDataViewGONEViewVISIBLE = 0;
        int noDataViewVISIBLEViewGONE = 0;
        int loggedInViewVISIBLEViewGONE = 0;

        // Mask 0x24 is noData (0x4) or a full invalidate (0x20). For example, noData true gives
        // the placeholder VISIBLE and the RecyclerView GONE, and the default false gives the
        // reverse.
        if ((dirtyFlags & 0x24L) != 0) {
            if (noData) {
                dirtyFlags |= 0x80L | 0x200L;
            } else {
                dirtyFlags |= 0x40L | 0x100L;
            }
            // without data the list is hidden and the placeholder layout is shown
            noDataViewGONEViewVISIBLE = ((noData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            noDataViewVISIBLEViewGONE = ((noData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x28 is loggedIn (0x8) or a full invalidate. noLoginLayout's root is VISIBLE when
        // loggedIn is true and GONE when it is false, including the starting value.
        if ((dirtyFlags & 0x28L) != 0) {
            dirtyFlags |= loggedIn ? 0x800L : 0x400L;
            loggedInViewVISIBLEViewGONE = ((loggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.noDataLayout.getRoot().setVisibility(noDataViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(noDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.noLoginLayout.getRoot().setVisibility(loggedInViewVISIBLEViewGONE);
        }
        // Mask 0x30 is clickListener (0x10) or a full invalidate, so the listener reaches
        // noLoginLayout on the first pass even if it is still null.
        if ((dirtyFlags & 0x30L) != 0) {
            this.noLoginLayout.setClickListener(clickListener);
        }
        // The children run last, after this binding has pushed its listener into noLoginLayout.
        executeBindingsOn(noDataLayout);
        executeBindingsOn(noLoginLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noDataLayout
        flag 1 (0x2L): noLoginLayout
        flag 2 (0x4L): noData
        flag 3 (0x8L): loggedIn
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(noData) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): safeUnbox(noData) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): safeUnbox(noData) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(noData) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): safeUnbox(loggedIn) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): safeUnbox(loggedIn) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
