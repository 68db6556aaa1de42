/*
 * Binds an image URL to the ad item's SimpleDraweeView. setImageUrl stores the URL, sets dirty bit
 * 1 and requests a rebind. executeBindings then hides or shows the view and loads the URL through
 * DraweeViewBindingAdapter. The root view is the image view itself, so mapBindings needs only one
 * slot.
 */
package com.cylavik.message.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.message.BR;

public class ItemAdLayoutBindingImpl extends ItemAdLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    public ItemAdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[0]);
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all flag and bit 1 the image URL.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String uri = this.mImageUrl;
        int viewVis = 0;

        // Mask 3 covers both the URL bit and the invalidate-all bit, so either a new URL or a full
        // invalidate reloads the image.
        long j = dirtyFlags & 3;
        if (j != 0) {
            boolean isEmpty = TextUtils.isEmpty(uri);
            if (j != 0) {
                dirtyFlags |= isEmpty ? 8 : 4;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. TextUtils.isEmpty is true for both null and
            // "", so setImageUrl(null) hides the view, while any non-empty string shows it.
            viewVis = isEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.imageView.setVisibility(viewVis);
            // loadImage is still called when the URL is empty, with the view already hidden.
            DraweeViewBindingAdapter.loadImage(this.imageView, uri, 2, (String) null, (String) null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields (localFieldCount 0), so there is nothing to react to.
        return false;
    }
}
