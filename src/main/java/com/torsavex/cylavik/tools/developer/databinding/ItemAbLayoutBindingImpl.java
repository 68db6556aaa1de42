/*
 * Binds one AbItem to a row of three TextViews and a Switch. setItem stores the item, sets bit 0x1
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock. When the item bit or the full-invalidate bit is set, it copies the item's enabled, label,
 * key and known fields into the views. The checked listener is only stored here and never reaches
 * the views.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.tools.developer.BR;
import com.torsavex.cylavik.tools.developer.debug.AbTestFragment;

public class ItemAbLayoutBindingImpl extends ItemAbLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAbLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots: the root LinearLayout at 0, the three TextViews at 1 to 3 and the
        // Switch at 4. With no id map, the views are located from the tags the layout gives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAbLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[4]
            );
        // Clearing each mapped view's tag leaves the tag free for other use, such as
        // AbTestFragment storing the AbItem on toggle.
        this.toggle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, and executeBindings treats it like an item
                // change through the 0x5 mask.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by the BR id; an unknown id returns false, so callers can tell the variable
        // is not part of this layout.
        if (BR.item == variableId) {
            setItem((AbTestFragment.AbItem) variable);
        }
        else if (BR.checkedListener == variableId) {
            setCheckedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable AbTestFragment.AbItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers before scheduling the rebind; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setCheckedListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener CheckedListener) {
        // Stores the listener only: no dirty bit is set and no rebind is requested.
        this.mCheckedListener = CheckedListener;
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
        java.lang.String itemLabel = null;
        boolean itemEnabled = false;
        int itemKnownViewVISIBLEViewGONE = 0;
        java.lang.String itemKey = null;
        boolean itemKnown = false;
        com.torsavex.cylavik.tools.developer.debug.AbTestFragment.AbItem item = mItem;

        // Mask 0x5 covers a new item (0x1) or invalidateAll (0x4). A null item leaves the
        // defaults, so the label and key become null, the switch is unchecked and the third text
        // is GONE.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.label
                    itemLabel = item.label;
                    // read item.enabled
                    itemEnabled = item.enabled;
                    // read item.key
                    itemKey = item.key;
                    // read item.known
                    itemKnown = item.known;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemKnown) {
                        // Records which branch of the known test was taken in bits 0x10 and 0x8;
                        // nothing below reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.known ? VISIBLE : GONE
                itemKnownViewVISIBLEViewGONE = ((itemKnown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // For example, an item with enabled true and known false checks the switch, shows its
            // label and key, and hides mboundView3.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, itemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemKey);
            this.mboundView3.setVisibility(itemKnownViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): checkedListener
        flag 2 (0x4L): null
        flag 3 (0x8L): item.known ? VISIBLE : GONE
        flag 4 (0x10L): item.known ? VISIBLE : GONE
    flag mapping end*/
}
