/*
 * Shows the title of an ItemFlawTabModel in a tab item's text view. setItem or setVariable stores
 * the model, sets a dirty bit and requests a rebind. executeBindings then takes the bits under the
 * lock and writes item.title into the text view when the item changed or a full bind is pending.
 * The constructor starts that first full bind through invalidateAll.
 */
package com.torsavex.cylavik.bl.wares.reveal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.reveal.BR;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.ItemFlawTabModel;

public class VrFlawTabItemBindingImpl extends VrFlawTabItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are located by id; mapBindings fills slot 0 (root layout) and slot 1 (title
        // view) from binding tags.
        sViewsWithIds = null;
    }

    private final LinearLayout mRoot;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full bind is pending. The initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public VrFlawTabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 2 is the size of the slot array: root and title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VrFlawTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[1]);
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the initial -1 collapses to the single full-bind bit.
            mDirtyFlags = 2L;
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
        // Other variable ids return false. A non-ItemFlawTabModel value fails the cast.
        if (BR.item == variableId) {
            setItem((ItemFlawTabModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemFlawTabModel Item) {
        this.item = Item;
        synchronized (this) {
            // Marks the item bit before requesting the rebind, so the next pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.torsavex.cylavik.bl.wares.reveal.vr.model.ItemFlawTabModel item = this.item;

        // The mask 0x3 covers both bits. For example, after setItem the flags are 0x1, and 0x1 &
        // 0x3 = 1, so the title is re-read.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves itemTitle null, and that null is passed on to setText.
            if (item != null) {
                // read item.title
                itemTitle = item.title;
            }
        }
        // Same mask as the read above, so the text is written exactly when the title was re-read.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
