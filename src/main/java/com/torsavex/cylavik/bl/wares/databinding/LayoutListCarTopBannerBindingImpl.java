/*
 * Binds one image URL to a banner layout: the URL is loaded into the SimpleDraweeView, and the
 * container is shown only when the URL is non-empty. setImageUrl and invalidateAll mark bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings then takes and clears
 * the bits in one locked step and updates the views if either bit was set.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;

public class LayoutListCarTopBannerBindingImpl extends LayoutListCarTopBannerBinding  {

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
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;

    public LayoutListCarTopBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the container root and index 1 the
        // SimpleDraweeView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutListCarTopBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even if setImageUrl is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the initial all-ones value with the single
                // full-refresh bit 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than imageUrl returns false and changes nothing.
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x1 flags a new URL; the value itself is read again in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together means bits set by a concurrent setter survive for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.String boundImageUrl1 = null;
        int imageUrlBoundContainerAndroidVi1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read imageUrl.isEmpty()
            boundImageUrl1 = imageUrl;
            // Null and empty URLs both give visibility 8, View.GONE, hiding the whole banner; any
            // other string gives 0, View.VISIBLE.
            boolean imageUrlIsEmpty1 = android.text.TextUtils.isEmpty(boundImageUrl1);
            if((dirtyFlags & 0x3L) != 0) {
                if(imageUrlIsEmpty1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read imageUrl.isEmpty() ? (8) : (0)
                imageUrlBoundContainerAndroidVi1 = ((imageUrlIsEmpty1) ? (8) : (0));
        }
        // Runs on either bit, so a new URL and a full refresh both reload the image and reset the
        // container's visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.loadImage(this.mboundView1, boundImageUrl1, 2, null, null);
            this.container.setVisibility(imageUrlBoundContainerAndroidVi1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
        flag 2 (0x4L): imageUrl.isEmpty() ? 8 : 0
        flag 3 (0x8L): imageUrl.isEmpty() ? 8 : 0
    flag mapping end*/
}
