/*
 * Binds a recommend-card item's title and a close-layer flag onto a card with three included row
 * bindings. The setters set dirty bits (0x8 for the item, 0x20 for the close flag, 0x80 for a full
 * rebind) and request a rebind. Row changes reported through onFieldChange set 0x1, 0x2 or 0x4.
 * executeBindings copies and clears the bits, updates the title and close layer when their guards
 * pass, and then runs each row's bindings. lineFlag and titleFlag are only stored.
 */
package com.cylavik.home.databinding;

import android.view.View;

import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ItemDCardHotRecommendBindingImpl extends ItemDCardHotRecommendBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The row layouts are included under slot 1, the LinearLayout, and their bindings go to
        // slots 4, 5 and 6.
        sIncludes.setIncludes(1, 
            new String[] {"layout_d_row_hot_recommend", "layout_d_row_hot_recommend", "layout_d_row_hot_recommend"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_d_row_hot_recommend,
                R.layout.layout_d_row_hot_recommend,
                R.layout.layout_d_row_hot_recommend});
        sViewsWithIds = new android.util.SparseIntArray();
        // The dividers are located by id in slots 7 and 8.
        sViewsWithIds.put(R.id.line_first, 7);
        sViewsWithIds.put(R.id.line_second, 8);
    }

    public ItemDCardHotRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemDCardHotRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // closeLayer is slot 3 and titleView is slot 2. The local field count 3 covers the three
        // rows.
        super(bindingComponent, root, 3
            , (com.cylavik.home.view.CarItemCloseLayer) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.cylavik.home.databinding.LayoutDRowHotRecommendBinding) bindings[4]
            , (com.cylavik.home.databinding.LayoutDRowHotRecommendBinding) bindings[5]
            , (com.cylavik.home.databinding.LayoutDRowHotRecommendBinding) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.closeLayer.setTag(null);
        this.frameLayout.setTag(null);
        this.linearLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 passes both the 0x88 and 0xa0 guards; the rows need their own invalidateAll
                // because these bits do not reach them.
                mDirtyFlags = 0x80L;
        }
        rowOne.invalidateAll();
        rowTwo.invalidateAll();
        rowThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits in order: this card, then rowOne, rowTwo and rowThree.
        if (rowOne.hasPendingBindings()) {
            return true;
        }
        if (rowTwo.hasPendingBindings()) {
            return true;
        }
        if (rowThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing.
        if (BR.item == variableId) {
            setItem((HomeDRecommendCardListModel.HomeRecommendCardItem) variable);
        }
        else if (BR.lineFlag == variableId) {
            setLineFlag((java.lang.Boolean) variable);
        }
        else if (BR.closeVisible == variableId) {
            setCloseVisible((java.lang.Boolean) variable);
        }
        else if (BR.titleFlag == variableId) {
            setTitleFlag((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(HomeDRecommendCardListModel.HomeRecommendCardItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 reruns only the title text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setLineFlag(java.lang.Boolean LineFlag) {
        this.mLineFlag = LineFlag;
    }
    @Override
    public void setCloseVisible(java.lang.Boolean closeVisible) {
        this.mCloseVisible = closeVisible;
        synchronized(this) {
            // 0x20 is the close-flag bit, and 0xa0 is 0x80 | 0x20.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.closeVisible);
        super.requestRebind();
    }
    public void setTitleFlag(java.lang.Boolean titleFlag) {
        this.mTitleFlag = titleFlag;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The rows share this card's lifecycle owner.
        rowOne.setLifecycleOwner(lifecycleOwner);
        rowTwo.setLifecycleOwner(lifecycleOwner);
        rowThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 1 maps to rowThree (0x2) and id 2 maps to rowTwo (0x4).
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDRowHotRecommendBindingRowOne((com.cylavik.home.databinding.LayoutDRowHotRecommendBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDRowHotRecommendBindingRowThree((com.cylavik.home.databinding.LayoutDRowHotRecommendBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDRowHotRecommendBindingRowTwo((com.cylavik.home.databinding.LayoutDRowHotRecommendBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDRowHotRecommendBindingRowOne(com.cylavik.home.databinding.LayoutDRowHotRecommendBinding LayoutDRowHotRecommendBindingRowOne, int fieldId) {
        // Only BR._all marks the row dirty; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDRowHotRecommendBindingRowThree(com.cylavik.home.databinding.LayoutDRowHotRecommendBinding LayoutDRowHotRecommendBindingRowThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDRowHotRecommendBindingRowTwo(com.cylavik.home.databinding.LayoutDRowHotRecommendBinding LayoutDRowHotRecommendBindingRowTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are cleared under the lock, so setters that run during binding queue bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeDRecommendCardListModel.HomeRecommendCardItem Item = mItem;
        java.lang.String itemMTitle = null;
        java.lang.Boolean closeVisible = mCloseVisible;
        int closeVisibleVISIBLEGONE = 0;

        // Example: setCloseVisible(true) alone gives 0x20. 0x20 & 0x88 is 0 and 0x20 & 0xa0 is
        // nonzero, so only closeLayer turns VISIBLE. If the item bit is set but the item is null,
        // the title is cleared.
        if ((dirtyFlags & 0x88L) != 0 && Item != null) {
            // read Item
            itemMTitle = Item.mTitle;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // read ViewDataBinding.safeUnbox(closeVisible)
            boolean closeVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(closeVisible);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (closeVisibleSafeUnbox) {
                        // 0x200 and 0x100 only record the branch in the local copy; nothing later
                        // tests them.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read ViewDataBinding.safeUnbox(closeVisible) ? View.VISIBLE : View.GONE
            closeVisibleVISIBLEGONE = closeVisibleSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.closeLayer.setVisibility(closeVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemMTitle);
        }
        // The rows run their pending bindings on every pass; bits 0x1 to 0x4 are not checked
        // first.
        executeBindingsOn(rowOne);
        executeBindingsOn(rowTwo);
        executeBindingsOn(rowThree);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
