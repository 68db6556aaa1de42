/*
 * Binds an image URL to both image views of view_feed_simple_image. Setting the URL ORs a dirty
 * bit and schedules a rebind. executeBindings then copies and clears the bits under the object
 * lock, and calls the image adapter on each view when the URL bit or the invalidate-all bit is
 * set. The lock guards only mDirtyFlags, which the setter, invalidateAll, hasPendingBindings and
 * executeBindings share.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewFeedSimpleImageBindingImpl extends ViewFeedSimpleImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the two spacer views are found by id, in slots 3 and 4; mapBindings fills the
        // remaining slots from the views' tags and the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_space, 3);
        sViewsWithIds.put(R.id.right_space, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewFeedSimpleImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five slots, indices 0 to 4, which the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewFeedSimpleImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clears the tags that mapBindings read to place these views in their slots.
        this.bannerDraweeIcon.setTag(null);
        this.draweeIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil's lookups find it.
        setRootTag(root);
        // Forces a first bind, so the views are written even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything. executeBindings tests the mask 0x6, so 0x4
                // alone reloads both images.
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
          if (BR.imgRatio == variableId) {
            // The cast unboxes to Float, so a null or non-Float value throws rather than returning
            // false.
            setImgRatio((float) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x2 marks the URL as changed; the OR keeps any pending invalidate bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setImgRatio(float ImgRatio) {
        this.mImgRatio = ImgRatio;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during this pass
            // sets a fresh bit for a later pass, and that bit is not wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.mImageUrl;
        // Example: after setImageUrl the flags are 0x2, and 0x2 & 0x6 = 0x2, so both views reload;
        // flags of 0 skip both calls.
        if ((dirtyFlags & 0x6L) != 0) {
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.bannerDraweeIcon, imageUrl, 0, null, null);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeIcon, imageUrl, 0, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
