/*
 * Loads an ArticleContentItemModel's image into the item's SimpleDraweeView, which is itself the
 * layout root. setContentItem stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags and, when bit 0x1 or 0x2 is set, passes the item's
 * image string to DraweeViewBindingAdapter.loadImage. The constructor calls invalidateAll, so one
 * load pass happens even before an item arrives.
 */
package com.cylavik.discovery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.network.model.ArticleContentItemModel;

public class ItemContentImageViewTypeBindingImpl extends ItemContentImageViewTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemContentImageViewTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is only one slot: the image view is the root, so bindings[0] serves both as the
        // root and as imageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemContentImageViewTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[0]
            );
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // 0x1: contentItem changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void setContentItem(@Nullable ArticleContentItemModel ContentItem) {
        this.contentItem = ContentItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylavik.discovery.BR.contentItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass marks a fresh change for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        com.oblalor.android.network.model.ArticleContentItemModel contentItem = this.contentItem;
        java.lang.String contentItemImage = null;

        // dirty flag values
        long contentItemDirtyFlags = dirtyFlags & 0x3L;
        if (contentItemDirtyFlags != 0) {
                if (contentItem != null) {
                    // read contentItem.image
                    contentItemImage = contentItem.image;
                }
        }

        if (contentItemDirtyFlags != 0) {
            // With a null item the image string is null, and loadImage is still called with it.
            // The arguments 2 and "content@article" are the same on every load.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageView, contentItemImage, 2, "content@article", null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type for contentItem fails the cast
        // with a ClassCastException.
        if (com.cylavik.discovery.BR.contentItem == variableId) {
            setContentItem((ArticleContentItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
