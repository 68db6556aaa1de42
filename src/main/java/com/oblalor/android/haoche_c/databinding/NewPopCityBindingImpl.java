/*
 * Binds a city picker layout to three variables: a title string and two nullable Booleans that
 * show or hide the content area and the included title layout. Setters set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings snapshots and clears the bits,
 * recomputes only the views whose masks match, then runs the title layout's own bindings. The
 * title layout is invalidated and checked for pending work together with this binding.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class NewPopCityBindingImpl extends NewPopCityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The included title layout fills slot 3 of the bindings array, under the root in slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[]{3},
            new int[] { R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 4 to 9; with the root, contentLayout in 1 and titleView in 2,
        // that makes 10 slots.
        sViewsWithIds.put(R.id.titleDes, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.confirm, 6);
        sViewsWithIds.put(R.id.expandListView, 7);
        sViewsWithIds.put(R.id.sidebar, 8);
        sViewsWithIds.put(R.id.tv_dialog, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public NewPopCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewPopCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, which onFieldChange assigns to the title layout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ExpandableListView) bindings[7]
            , (com.oblalor.android.view.SideBar) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.oblalor.android.haoche_c.databinding.TitleLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-bind bit 0x10 is in every mask executeBindings tests (0x18, 0x14,
                // 0x12), so the next pass recomputes all three views.
                mDirtyFlags = 0x10L;
        }
        // The title layout keeps its own flags, so it must be invalidated as well.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Declared only in this class, so a caller holding the base type sets the title through
     * setVariable with BR.title.
     */
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 is in only the 0x12 mask, so a new title rewrites titleView and nothing
            // else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setContentVisible(@Nullable Boolean ContentVisible) {
        this.mContentVisible = ContentVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ao);
        super.requestRebind();
    }
    @Override
    public void setTitleBarVisible(@Nullable Boolean TitleBarVisible) {
        this.mTitleBarVisible = TitleBarVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ab);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.oblalor.android.haoche_c.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.oblalor.android.haoche_c.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == BR.a) {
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
            // Snapshot and clear under the lock; a change made during the pass sets new bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        java.lang.Boolean contentVisible = null;
        java.lang.Boolean titleBarVisible = null;
        int contentLayoutVisibility = 0;
        int titleBarVisibility = 0;

        if ((dirtyFlags & 0x18L) != 0) {
            // read mTitleBarVisible
            titleBarVisible = mTitleBarVisible;
            // read safeUnbox(mTitleBarVisible)
            boolean isTitleBarVisible = false;
            // safeUnbox maps null to false. Example: setTitleBarVisible(null) sets 0x8, which
            // matches 0x18, unboxes to false, and hides the title layout with GONE.
            isTitleBarVisible = androidx.databinding.ViewDataBinding.safeUnbox(titleBarVisible);
            if((dirtyFlags & 0x18L) != 0) {
                if(isTitleBarVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read isTitleBarVisible ? View.VISIBLE : View.GONE
            titleBarVisibility = ((isTitleBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read mContentVisible
            contentVisible = mContentVisible;
            // read safeUnbox(mContentVisible)
            boolean isContentVisible = false;
            // Same rule for the content area: null or false gives GONE, true gives VISIBLE.
            isContentVisible = androidx.databinding.ViewDataBinding.safeUnbox(contentVisible);
            if((dirtyFlags & 0x14L) != 0) {
                if(isContentVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read isContentVisible ? View.VISIBLE : View.GONE
            contentLayoutVisibility = ((isContentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read mTitle
            title = mTitle;
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Visibility is set on the included layout's root view, so the whole title layout is
            // shown or hidden at once.
            this.titleLayout.getRoot().setVisibility(titleBarVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Runs the title layout's pending bindings after this layout's own views are updated.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): contentVisible
        flag 3 (0x8L): titleBarVisible
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): safeUnbox(titleBarVisible) == false
        flag 6 (0x40L): safeUnbox(titleBarVisible) == true
        flag 7 (0x80L): safeUnbox(contentVisible) == false
        flag 8 (0x100L): safeUnbox(contentVisible) == true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the three handled here, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.contentVisible == variableId) {
            setContentVisible((Boolean) variable);
        }
        else if (BR.titleBarVisible == variableId) {
            setTitleBarVisible((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
