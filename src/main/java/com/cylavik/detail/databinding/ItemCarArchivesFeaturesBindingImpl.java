/*
 * Concrete binding for a two-row features item whose views are looked up by id and exposed through
 * the base class fields. Each row has a container, a title, a placeholder, a content text, a pop
 * icon and a jump icon. The layout has no variables or expressions, so the binding only tracks a
 * dirty state that executeBindings clears. Apart from the root tag, it never changes a view.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.R;

public class ItemCarArchivesFeaturesBindingImpl extends ItemCarArchivesFeaturesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // No included layouts. Twelve child views are mapped by id to slots 1 to 12, six per row,
        // and slot 0 is the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.layout_item1, 1);
        viewsWithIds.put(R.id.tv_title1, 2);
        viewsWithIds.put(R.id.tv_place_holder1, 3);
        viewsWithIds.put(R.id.tv_content1, 4);
        viewsWithIds.put(R.id.iv_pop1, 5);
        viewsWithIds.put(R.id.iv_jump1, 6);
        viewsWithIds.put(R.id.layout_item2, 7);
        viewsWithIds.put(R.id.tv_title2, 8);
        viewsWithIds.put(R.id.tv_place_holder2, 9);
        viewsWithIds.put(R.id.tv_content2, 10);
        viewsWithIds.put(R.id.iv_pop2, 11);
        viewsWithIds.put(R.id.iv_jump2, 12);
    }

    public ItemCarArchivesFeaturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 is the twelve id-mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private ItemCarArchivesFeaturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are grouped by view kind, with each row-1 view before its row-2
        // counterpart, so the slot numbers are not in order. The jump icons are slots 6 and 12,
        // the pop icons 5 and 11, the row containers 1 and 7, the root 0, the contents 4 and 10,
        // the placeholders 3 and 9, and the titles 2 and 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // State Listeners
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bindings exist, so executing only clears the bits. The binding is then no longer
            // pending until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id gets true back and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }
}
