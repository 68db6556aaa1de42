/*
 * Concrete binding for the video list fragment layout. The static tables tell mapBindings which of
 * 14 slots each tagged view, id-bearing view and included layout goes into, and the constructor
 * hands those slots to the abstract parent. It has no variables of its own. Its dirty flags only
 * track whether this binding or one of the two included bindings needs rebinding, and invalidate,
 * pending checks and execute passes are all forwarded to both children.
 */
package com.cylavik.home.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.view.FixSmartRefreshLayout;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class FragmentVideoLookListBindingImpl extends FragmentVideoLookListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 14 slots. Slots 0 and 1 are the root and content layouts found by tag, 2 and 5
        // to 13 come from the view ids below, and 3 and 4 hold the two layouts included under the
        // root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] { "layout_video_look_title_bar", "layout_video_list_filter_bar" },
            new int[] { 3, 4 },
            new int[] { R.layout.layout_video_look_title_bar,
                        R.layout.layout_video_list_filter_bar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_layout, 2);
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.bl_refresh, 6);
        sViewsWithIds.put(R.id.video_recyclerView, 7);
        sViewsWithIds.put(R.id.ll_error, 8);
        sViewsWithIds.put(R.id.tv_no_data_one, 9);
        sViewsWithIds.put(R.id.refresh_button, 10);
        sViewsWithIds.put(R.id.layout_no_data, 11);
        sViewsWithIds.put(R.id.iv_load_failed, 12);
        sViewsWithIds.put(R.id.tv_no_data_view, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;

    public FragmentVideoLookListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentVideoLookListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observer slots 0 and 1, which onFieldChange maps to the title
        // bar and the filter bar.
        super(bindingComponent, root, 2
            , (FixSmartRefreshLayout) bindings[6]
            , (LayoutVideoListFilterBarBinding) bindings[4]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (View) bindings[2]
            , (TextView) bindings[10]
            , (LayoutVideoLookTitleBarBinding) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (RecyclerView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the lookup tag that mapBindings used to find this view, and does the same for the
        // content layout below.
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Schedules the first binding pass for this binding and both children.
        invalidateAll();
    }
    /**
     * 0x1 marks a title-bar change, 0x2 a filter-bar change and 0x8 a full invalidate. The -1
     * start value is replaced by invalidateAll, which the constructor body runs after this
     * initializer.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because change callbacks write it while executeBindings
        // reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so a full invalidate also refreshes the included title bar
        // and filter bar.
        titleBarBinding.invalidateAll();
        filterBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, so
        // executePendingBindings on the parent reaches the children.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (filterBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only notifications about a whole included binding (BR._all) set a flag and return true.
        // Any other field id or slot is reported as no change.
        switch (localFieldId) {
            case 0 :
                return handleTitleBarChange((LayoutVideoLookTitleBarBinding) object, fieldId);
            case 1 :
                return handleFilterBarChange((LayoutVideoListFilterBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean handleTitleBarChange(LayoutVideoLookTitleBarBinding titleBarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean handleFilterBarChange(LayoutVideoListFilterBarBinding filterBarBinding, int fieldId) {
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
        // Takes and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass. No view in this layout depends on the value read.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings inside this pass, title bar first.
        executeBindingsOn(titleBarBinding);
        executeBindingsOn(filterBarBinding);
    }
}
