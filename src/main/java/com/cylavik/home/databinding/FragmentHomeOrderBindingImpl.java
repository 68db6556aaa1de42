/*
 * Binds a layout whose content area's top padding depends on a selected index. setSelectedIndex
 * stores the index, marks bit 0x1 and requests a rebind; invalidateAll marks bit 0x2.
 * executeBindings takes and clears those bits and, when either is set, recomputes both paddings of
 * contentLayout. The view pager is exposed but never written to.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class FragmentHomeOrderBindingImpl extends FragmentHomeOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view pager is only looked up by id and is not bound to any expression.
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentHomeOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the content layout and 2 the view pager found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.oblalor.android.view.MyViewPager) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than selectedIndex is refused with false, which tells the caller the
        // variable is not part of this layout.
        if (BR.selectedIndex == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIndex(Integer SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the selectedIndex id before the views are
        // refreshed on the next rebind.
        notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer SelectedIndex = mSelectedIndex;
        // Both padding values start at 0 but are applied only under the same 0x3 check that
        // computes them.
        float contentLayoutPaddingTopDs24SelectedIndex = 0;
        float contentLayoutPaddingBottomDs0SelectedIndex = 0;
        boolean SelectedIndex1 = false;

        // Mask 0x3 covers both the setter bit and the full-refresh bit, so either one recomputes
        // the paddings.
        if ((dirtyFlags & 0x3L) != 0) {
            // read selectedIndex == 1
            SelectedIndex1 = ViewDataBinding.safeUnbox(SelectedIndex) == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(SelectedIndex1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read selectedIndex == 1 ? @dimen/ds0 : @dimen/ds24
            contentLayoutPaddingTopDs24SelectedIndex = SelectedIndex1 ? contentLayout.getResources().getDimension(R.dimen.ds0) : contentLayout.getResources().getDimension(R.dimen.ds24);
            // read @dimen/ds0
            contentLayoutPaddingBottomDs0SelectedIndex = contentLayout.getResources().getDimension(R.dimen.ds0);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: index 1 gives top padding ds0; index 0, 2 or null (unboxed to 0) gives
            // ds24; the bottom padding is ds0 in every case.
            ViewBindingAdapter.setPaddingTop(this.contentLayout, contentLayoutPaddingTopDs24SelectedIndex);
            ViewBindingAdapter.setPaddingBottom(this.contentLayout, contentLayoutPaddingBottomDs0SelectedIndex);
        }
    }
}
