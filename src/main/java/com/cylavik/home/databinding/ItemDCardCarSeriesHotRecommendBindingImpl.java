/*
 * Binds a recommend-card item and a close-layer flag onto a card with a title, a description line,
 * a close layer and three included row bindings. The setters set dirty bits (0x8 for the item,
 * 0x10 for the close flag, 0x80 for a full rebind) and request a rebind. The rows report changes
 * through onFieldChange, which sets 0x1, 0x2 or 0x4. executeBindings copies and clears the bits,
 * updates the views whose guards pass, and then runs each row's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach all three rows.
 */
package com.cylavik.home.databinding;

import android.view.View;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ItemDCardCarSeriesHotRecommendBindingImpl extends ItemDCardCarSeriesHotRecommendBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The three row layouts are included under slot 1, the LinearLayout, and their bindings
        // land in slots 5, 6 and 7.
        sIncludes.setIncludes(1, 
            new String[] {"layout_d_row_hot_series_recommend", "layout_d_row_hot_series_recommend", "layout_d_row_hot_series_recommend"},
            new int[] {5, 6, 7},
            new int[] {com.cylavik.home.R.layout.layout_d_row_hot_series_recommend,
                com.cylavik.home.R.layout.layout_d_row_hot_series_recommend,
                com.cylavik.home.R.layout.layout_d_row_hot_series_recommend});
        sViewsWithIds = new android.util.SparseIntArray();
        // The two dividers are located by id in slots 8 and 9.
        sViewsWithIds.put(R.id.line_first, 8);
        sViewsWithIds.put(R.id.line_second, 9);
    }
    // views
    private final android.widget.TextView mboundView1;

    public ItemDCardCarSeriesHotRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are ten slots, 0 to 9, and the casts in the private constructor must match them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDCardCarSeriesHotRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3, one per row binding; onFieldChange handles ids 0 to 2.
        super(bindingComponent, root, 3
            , (com.cylavik.home.view.CarItemCloseLayer) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding) bindings[5]
            , (com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding) bindings[6]
            , (com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.closeLayer.setTag(null);
        this.frameLayout.setTag(null);
        this.linearLayout.setTag(null);
        // Slot 3 is a description TextView that only this class holds. It is hidden whenever the
        // item's description is empty.
        this.mboundView1 = (android.widget.TextView) bindings[3];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 passes both the 0x88 and 0x90 guards. The rows are invalidated separately
                // because this binding's bits do not cover their views.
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
        // Returns true at the first sign of pending work, checking this card first and then
        // rowOne, rowTwo and rowThree in that order.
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
        // Unknown ids return false. lineFlag and titleFlag only store their values and set no
        // dirty bit.
        if (BR.item == variableId) {
            setItem((com.oblalor.android.network.model.home.HomeDRecommendCardListModel.HomeRecommendCardItem) variable);
        }
        else if (BR.closeVisible == variableId) {
            setCloseVisible((java.lang.Boolean) variable);
        }
        else if (BR.lineFlag == variableId) {
            setLineFlag((java.lang.Boolean) variable);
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
    public void setItem(com.oblalor.android.network.model.home.HomeDRecommendCardListModel.HomeRecommendCardItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 reruns the title and description block.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setCloseVisible(java.lang.Boolean closeVisible) {
        this.mCloseVisible = closeVisible;
        synchronized(this) {
            // Bit 0x10 reruns only the closeLayer visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.closeVisible);
        super.requestRebind();
    }
    public void setLineFlag(java.lang.Boolean lineFlag) {
        this.mLineFlag = lineFlag;
    }
    public void setTitleFlag(java.lang.Boolean titleFlag) {
        this.mTitleFlag = titleFlag;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The rows get the same owner as this card, so anything lifecycle-bound inside them
        // follows it.
        super.setLifecycleOwner(lifecycleOwner);
        rowOne.setLifecycleOwner(lifecycleOwner);
        rowTwo.setLifecycleOwner(lifecycleOwner);
        rowThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 1 is rowThree and id 2 is rowTwo, so the bits are 0x1 for rowOne, 0x2 for rowThree
        // and 0x4 for rowTwo.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDRowHotSeriesRecommendBindingRowOne((com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDRowHotSeriesRecommendBindingRowThree((com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDRowHotSeriesRecommendBindingRowTwo((com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDRowHotSeriesRecommendBindingRowOne(com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding LayoutDRowHotSeriesRecommendBindingRowOne, int fieldId) {
        // Only a whole-binding change (BR._all) marks the row dirty and returns true; any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDRowHotSeriesRecommendBindingRowThree(com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding LayoutDRowHotSeriesRecommendBindingRowThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDRowHotSeriesRecommendBindingRowTwo(com.cylavik.home.databinding.LayoutDRowHotSeriesRecommendBinding LayoutDRowHotSeriesRecommendBindingRowTwo, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a setter that runs during binding
        // leaves bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.home.HomeDRecommendCardListModel.HomeRecommendCardItem Item = mItem;
        java.lang.String itemMDesc = null;
        java.lang.Boolean closeVisible = mCloseVisible;
        int mboundView1Visibility = 0;
        java.lang.String itemMTitle = null;
        int closeVisibleVISIBLEGONE = 0;
        boolean TextUtilsIsEmptyItemMDescInt0x8int0x0 = false;

        // Example: setItem with mDesc "" and mTitle "Hot" gives dirtyFlags 0x8. The 0x88 guard
        // passes and isEmpty is true, so the description goes GONE and the title shows Hot. A null
        // item leaves both strings null, which hides the description and clears the title.
        if ((dirtyFlags & 0x88L) != 0) {
            if (Item != null) {
                // read Item
                itemMDesc = Item.mDesc;
                itemMTitle = Item.mTitle;
            }
            // read TextUtils.isEmpty(itemMDesc)
            TextUtilsIsEmptyItemMDescInt0x8int0x0 = android.text.TextUtils.isEmpty(itemMDesc);
            if ((dirtyFlags & 0x88L) != 0) {
                if (TextUtilsIsEmptyItemMDescInt0x8int0x0) {
                        // 0x200 and 0x100 (and 0x800 and 0x400 below) only mark the branch in the
                        // local copy; no later test reads them.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read !TextUtils.isEmpty(itemMDesc) ? View.VISIBLE : View.GONE
                mboundView1Visibility = ((TextUtilsIsEmptyItemMDescInt0x8int0x0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // read ViewDataBinding.safeUnbox(closeVisible)
            boolean closeVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(closeVisible);
            if ((dirtyFlags & 0x90L) != 0) {
                if (closeVisibleSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read ViewDataBinding.safeUnbox(closeVisible) ? View.VISIBLE : View.GONE
            closeVisibleVISIBLEGONE = closeVisibleSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.closeLayer.setVisibility(closeVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The visibility and the text of the description view follow the same 0x88 guard.
            this.mboundView1.setVisibility(mboundView1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemMDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemMTitle);
        }
        // Every row runs its own pending bindings on every pass; bits 0x1 to 0x4 are not tested
        // here.
        executeBindingsOn(rowOne);
        executeBindingsOn(rowTwo);
        executeBindingsOn(rowThree);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
