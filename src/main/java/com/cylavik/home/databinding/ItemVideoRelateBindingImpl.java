/*
 * Binds a related-video row: it maps the layout's six views to slots and records changes in
 * mDirtyFlags. In executeBindings it then loads the cover image and sets the title and price text
 * from relatedItem. setRelatedItem, and setVariable through it, set the same bit and request a
 * rebind. No observable field is registered, so onFieldChange never reports a change and only
 * these setters or invalidateAll cause a refresh.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.VideoAllBean;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ItemVideoRelateBindingImpl extends ItemVideoRelateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the tag and date views are looked up by id (slots 4 and 5); slots 0 to 3 are the
        // bound root, cover, title and price views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tag_text, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
    }

    public ItemVideoRelateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVideoRelateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 because this layout observes no fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces a full refresh; the 0x3 mask in executeBindings accepts either it or
            // the relatedItem bit 0x1.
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
        }
        return false;
    }
    @Override
    public void setRelatedItem(@Nullable VideoAllBean.VideoListBean.RelatedBean relatedItem) {
        this.relatedItem = relatedItem;
        synchronized(this) {
            // Setting bit 0x1 after storing the item guarantees the next pass sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.relatedItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change made during binding sets
            // new bits and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String relatedItemImage = null;
        java.lang.String relatedItemTitle = null;
        java.lang.String relatedItemMPriceText = null;
        VideoAllBean.VideoListBean.RelatedBean relatedItem = this.relatedItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // For a null item, all three values stay null and are written to the views as null.
            if (relatedItem != null) {
                // read relatedItem.title
                relatedItemTitle = relatedItem.title;
                // read relatedItem.image
                relatedItemImage = relatedItem.image;
                // read relatedItem.mPriceText
                relatedItemMPriceText = relatedItem.mPriceText;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.coverImage, relatedItemImage, 0, (java.lang.String) null, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.priceText, relatedItemMPriceText);
            TextViewBindingAdapter.setText(this.titleText, relatedItemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than relatedItem, so a caller setting variables by id can
        // tell that this layout has no such variable.
        if (BR.relatedItem == variableId) {
            setRelatedItem((VideoAllBean.VideoListBean.RelatedBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relatedItem
        flag 1 (0x2L): null
    flag mapping end*/
}
