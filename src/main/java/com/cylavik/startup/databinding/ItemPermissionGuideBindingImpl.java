/*
 * Renders a PermissionGuideItem. setItem records the item and sets bit 0x1, and invalidateAll sets
 * 0x4. When either bit is set, executeBindings copies the item's icon resource, title and label
 * into the views and shows the check mark only when checked is true. All five views are found by
 * binding tag, so each one has its tag cleared and is bound.
 */
package com.cylavik.startup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.startup.BR;
import com.cylavik.startup.model.PermissionGuideItem;

public class ItemPermissionGuideBindingImpl extends ItemPermissionGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every view is found through its binding tag; none is looked up by id.
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1L;

    public ItemPermissionGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: container (also the root) at 0, icon at 1, title at 2, label at 3, check
        // mark at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPermissionGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.container.setTag(null);
        this.checkMark.setTag(null);
        this.title.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Bit 0x4 lies inside the 0x5 mask, so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable PermissionGuideItem Item) {
        this.item = Item;
        synchronized(this) {
            // Only the bit is set under the lock; the item field is written before it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 alone is enough, because executeBindings tests only the 0x5 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot, then resets under the lock, so a setItem during this pass schedules
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.checked ? 0 : 8
        int checkMarkVisibility = 0;
        // item.checked
        boolean itemChecked = false;
        // item.itemLabel
        java.lang.String itemLabel = null;
        // item.iconId
        int itemIconId = 0;
        // item.itemTitle
        java.lang.String itemItemTitle = null;
        // item
        com.cylavik.startup.model.PermissionGuideItem item = this.item;

        // Mask 0x5 covers a new item (0x1) or a full invalidation (0x4); a null item leaves icon
        // id 0, null texts and checked false.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.iconId
                    itemIconId = item.iconId;
                    // read item.itemTitle
                    itemItemTitle = item.itemTitle;
                    // read item.itemLabel
                    itemLabel = item.itemLabel;
                    // read item.checked
                    itemChecked = item.checked;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemChecked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read item.checked ? 0 : 8
                checkMarkVisibility = ((itemChecked) ? (0) : (8));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The icon is set from a drawable resource id rather than an image address.
            this.icon.setActualImageResource(itemIconId);
            this.checkMark.setVisibility(checkMarkVisibility);
            TextViewBindingAdapter.setText(this.title, itemItemTitle);
            TextViewBindingAdapter.setText(this.label, itemLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id except item.
        if (com.cylavik.startup.BR.item == variableId) {
            setItem((PermissionGuideItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
