/*
 * Connects the comparison detail layout to its two included layouts and binds no values of its
 * own. invalidateAll, hasPendingBindings and executeBindings each pass through to the title and
 * error child bindings. A whole-object change reported by either child sets that child's bit in
 * mDirtyFlags. There are no variables, so setVariable stores nothing.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.haoche_c.databinding.TitleLayoutBinding;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.car_compare.views.ObservableHorizontalScrollView;
import com.cylavik.detail.car_compare.views.ObservableScrollView;

public class ActivityCarCompareDetailLayoutBindingImpl extends ActivityCarCompareDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    static {
        // The 13 slots match the bindings array size. setIncludes for root slot 0 places
        // title_layout at slot 2 and error_layout at slot 3, so mapBindings can inflate their
        // bindings into those slots.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(0,
            new String[] {"title_layout", "error_layout"},
            new int[] {2, 3},
            new int[] {com.oblalor.android.haoche_c.R.layout.title_layout,
                com.oblalor.android.haoche_c.R.layout.error_layout});
        // The remaining views are looked up by id into slots 1 and 4 through 12, and slot 0 is the
        // root.
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.loading_layout, 1);
        VIEWS.put(R.id.rl_content, 4);
        VIEWS.put(R.id.rl_car_base_info, 5);
        VIEWS.put(R.id.tv_car_base_info_title, 6);
        VIEWS.put(R.id.hs_car_base_info, 7);
        VIEWS.put(R.id.title_base_info, 8);
        VIEWS.put(R.id.scrollView, 9);
        VIEWS.put(R.id.ll_config, 10);
        VIEWS.put(R.id.container_flow, 11);
        VIEWS.put(R.id.flow_left_bar_container, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityCarCompareDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS));
    }
    private ActivityCarCompareDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two local ids handled in onFieldChange: 0 for the
        // error layout and 1 for the title layout.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[11]
            , (ErrorLayoutBinding) bindings[3]
            , (LinearLayout) bindings[12]
            , (ObservableHorizontalScrollView) bindings[7]
            , (LinearLayout) bindings[10]
            , (View) bindings[1]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (ObservableScrollView) bindings[9]
            , (TitleLayoutBinding) bindings[2]
            , (View) bindings[8]
            , (TextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Both children are invalidated as well, so a full
                // refresh also reaches the included layouts.
                mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 or 1 returns false, which reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTitleLayout((TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only BR._all, which stands for the whole child, sets bit 0x1. A specific property id of
        // the child returns false and marks nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(TitleLayoutBinding TitleLayout, int fieldId) {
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
        // The bits are cleared without being read, since no view here depends on them. The work
        // goes to the children in a fixed order, title first and then error.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(titleLayout);
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and ignores the value passed in.
        boolean variableSet = true;
            return variableSet;
    }
}
