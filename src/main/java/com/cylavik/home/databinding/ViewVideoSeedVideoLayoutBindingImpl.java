/*
 * Maps view_video_seed_video_layout onto the base binding's view fields and turns the timeOut,
 * netErr and data state into view updates. Each tracked setter stores its value, ORs a bit into
 * mDirtyFlags under the instance lock, notifies listeners and requests a rebind. executeBindings
 * then takes and clears the flags and recomputes only the views whose inputs changed. data drives
 * the cover image, the title text and whether the live block is shown. netErr and timeOut together
 * decide whether the video view is shown. invalidateAll sets a bit that every mask includes, so a
 * full refresh updates all bound views.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.RadiusCardView;
import com.torsavex.cylavik.bls.common.ui.video.view.GzVideoBaseView;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.entry.ToFuData;
import com.cylavik.home.widget.RatioFrameLayout;

public class ViewVideoSeedVideoLayoutBindingImpl extends ViewVideoSeedVideoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without a binding expression are found by id and placed at array indices 5 to 7;
        // the other five views are found by their layout tags at indices 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_live, 5);
        sViewsWithIds.put(R.id.view_loading, 6);
        sViewsWithIds.put(R.id.rl_bottom, 7);
    }

    /**
     * Bits: 0x1 timeOut, 0x4 netErr, 0x8 data, 0x20 everything; the higher bits are set only while
     * computing a binding pass.
     */
    private long mDirtyFlags = -1L;

    public ViewVideoSeedVideoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the view array, indices 0 to 7, which the private constructor casts
        // slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewVideoSeedVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root RatioFrameLayout; the order of the casts must match the base
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (RadiusCardView) bindings[5]
            , (SimpleDraweeView) bindings[3]
            , (RatioFrameLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (GzVideoBaseView) bindings[2]
            , (GzLoadingView) bindings[6]
            );
        // Clears the lookup tags on the tagged views now that they are held directly.
        this.coverImage.setTag(null);
        this.layoutPic.setTag(null);
        this.rlHomeLive.setTag(null);
        this.tvDesc.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the initial field values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough here, because 0x20 alone selects every
                // update block in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending refresh; 0 only after executeBindings has taken the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unboxes Boolean values, so passing null for timeOut, netErr or isPlayErr throws
        // NullPointerException; an unknown id returns false.
        if (BR.timeOut == variableId) {
            setTimeOut((Boolean) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.netErr == variableId) {
            setNetErr((Boolean) variable);
        }
        else if (BR.data == variableId) {
            setData((ToFuData.VideoInfo) variable);
        }
        else if (BR.isPlayErr == variableId) {
            setIsPlayErr((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeOut(boolean TimeOut) {
        this.mTimeOut = TimeOut;
        synchronized(this) {
            // ORing keeps bits set by other setters that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timeOut);
        super.requestRebind();
    }
    @Override
    public void setNetErr(boolean NetErr) {
        this.mNetErr = NetErr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.netErr);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable ToFuData.VideoInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setIsPlayErr(boolean IsPlayErr) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mIsPlayErr = IsPlayErr;
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        // Stored for the getter only; no view is bound from mImageUrl.
        this.mImageUrl = ImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setter call during the
            // pass marks a new refresh instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean timeOut = this.mTimeOut;
        boolean netErr = this.mNetErr;
        ToFuData.VideoInfo data = this.mData;
        boolean notNetErr = false;
        boolean showVideo = false;
        String dataTitle = null;
        String dataVideoBgImage = null;
        int rlHomeLiveVisibility = View.VISIBLE;
        int videoViewVisibility = View.VISIBLE;

        // 0x25 is timeOut, netErr or a full refresh, the inputs of the video visibility.
        if ((dirtyFlags & 0x25L) != 0) {
            // read !netErr
            notNetErr = !netErr;
            if (notNetErr) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        // 0x28 is data or a full refresh; with data null the title and image stay null and the
        // live block becomes GONE.
        if ((dirtyFlags & 0x28L) != 0) {
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.videoBgImage
                dataVideoBgImage = data.getVideoBgImage();
            }
            boolean dataIsNull = data == null;
            if (dataIsNull) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            // read (data == null) ? gone : visible
            rlHomeLiveVisibility = dataIsNull ? View.GONE : View.VISIBLE;
        }
        // 0x800 was set above only when netErr is false, so timeOut is read only then.
        if ((dirtyFlags & 0x800L) != 0) {
            // read !timeOut
            showVideo = !timeOut;
        }
        // Example: netErr false and timeOut false give showVideo true and VISIBLE; netErr false
        // and timeOut true, or netErr true, give GONE.
        if ((dirtyFlags & 0x25L) != 0) {
            // read (!netErr && !timeOut) ? visible : gone
            if (!notNetErr) {
                showVideo = false;
            }
            if (showVideo) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            videoViewVisibility = showVideo ? View.VISIBLE : View.GONE;
        }
        // The cover image, the live block visibility and the title change together, only when data
        // or a full refresh is pending.
        if ((dirtyFlags & 0x28L) != 0) {
            DraweeViewBindingAdapter.bindSrcWithCarId(this.coverImage, dataVideoBgImage, 2, null, null);
            this.rlHomeLive.setVisibility(rlHomeLiveVisibility);
            TextViewBindingAdapter.setText(this.tvDesc, dataTitle);
        }
        // Skipped when only data changed, so the video view keeps its current visibility.
        if ((dirtyFlags & 0x25L) != 0) {
            this.videoView.setVisibility(videoViewVisibility);
        }
    }
}
