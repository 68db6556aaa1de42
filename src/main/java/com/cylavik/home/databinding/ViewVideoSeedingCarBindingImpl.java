/*
 * Binds the two image URLs of view_video_seeding_car to its image views through
 * DraweeViewBindingAdapter. Each setter stores its URL, ORs its own bit into mDirtyFlags under the
 * instance lock, notifies listeners and requests a rebind. executeBindings takes and clears the
 * flags and reloads only the image whose URL changed. The car name and price views are only
 * resolved by id; this binding never writes them.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.widget.RatioFrameLayout;

public class ViewVideoSeedingCarBindingImpl extends ViewVideoSeedingCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two text views carry no expressions, so they are found by id at indices 3 and 4.
        sViewsWithIds.put(R.id.tvCarName, 3);
        sViewsWithIds.put(R.id.tvCarPrice, 4);
    }

    /**
     * Bits: 0x1 imageUrl, 0x2 bottomImageUrl, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;

    public ViewVideoSeedingCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the view array, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewVideoSeedingCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root RatioFrameLayout, 1 the bottom image and 2 the main image; the order
        // must match the base constructor.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (SimpleDraweeView) bindings[2]
            , (RatioFrameLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the lookup tags on the tagged views, now held directly.
        this.ivBgBottom.setTag(null);
        this.ivPic.setTag(null);
        this.layoutPic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks of executeBindings, so both images reload.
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
        // Any other id returns false and stores nothing.
        if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.bottomImageUrl == variableId) {
            setBottomImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomImageUrl(@Nullable String BottomImageUrl) {
        this.mBottomImageUrl = BottomImageUrl;
        synchronized(this) {
            // ORing keeps a pending imageUrl bit from an earlier call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomImageUrl);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Setting both URLs before the next pass gives flags 0x3, and one pass reloads both
            // images.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags together under the lock lets a setter call during the pass
        // schedule a new one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = this.mImageUrl;
        String bottomImageUrl = this.mBottomImageUrl;

        // 0x6 is the bottom URL or a full refresh; example: after only setImageUrl the flags are
        // 0x1, and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivBgBottom, bottomImageUrl, 2, null, null);
        }
        // 0x5 is the main URL or a full refresh; a null URL is passed through to the adapter
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivPic, imageUrl, 2, null, null);
        }
    }
}
