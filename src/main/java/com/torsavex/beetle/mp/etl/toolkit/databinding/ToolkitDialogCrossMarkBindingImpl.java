/*
 * Concrete binding for the cross-mark dialog. The constructor maps the six check boxes into slots
 * by id, passes them up in field order, keeps slot 0 as the root LinearLayout and marks itself
 * dirty. Binding has no variables, so executeBindings only clears the flag.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;

public class ToolkitDialogCrossMarkBindingImpl extends ToolkitDialogCrossMarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow layout order, tag box then border box for each platform; slot 0 is the
        // root, so mapBindings needs 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_tag_flutter, 1);
        sViewsWithIds.put(R.id.cb_border_flutter, 2);
        sViewsWithIds.put(R.id.cb_tag_rn, 3);
        sViewsWithIds.put(R.id.cb_border_rn, 4);
        sViewsWithIds.put(R.id.cb_tag_web, 5);
        sViewsWithIds.put(R.id.cb_border_web, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public ToolkitDialogCrossMarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolkitDialogCrossMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordering for the superclass: slots 2, 4 and 6 are the border boxes and 1, 3 and 5 the
        // tag boxes, matching the alphabetical parameters; swapping an index binds the wrong box.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[4]
                , (CheckBox) bindings[6]
                , (CheckBox) bindings[1]
                , (CheckBox) bindings[3]
                , (CheckBox) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // From the initial all-ones value the flag drops to 1 here and to 0 once
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
