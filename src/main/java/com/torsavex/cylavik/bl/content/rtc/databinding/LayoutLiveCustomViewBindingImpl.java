/*
 * Binds the live video layout. Two TXCloudVideoView surfaces are found by id, and a
 * SimpleDraweeView shows a placeholder image. Each setter stores its value, sets a dirty bit,
 * notifies and requests a rebind. executeBindings then shows the placeholder only when an image is
 * set, video is closed and no retry is shown, and it reloads the image source when the image value
 * changes.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

public class LayoutLiveCustomViewBindingImpl extends LayoutLiveCustomViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The placeholder in slot 1 has binding expressions, so it comes from its binding tag
        // rather than this id list.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_cdn, 2);
        sViewsWithIds.put(R.id.view_rtc, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutLiveCustomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLiveCustomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as 2 to viewCdn, 3 to viewRtc, 1 to viewUnavailableVideo and 0 to the root
        // FrameLayout.
        super(bindingComponent, root, 0
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[2]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewUnavailableVideo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. The assignment replaces the -1 initial value.
                mDirtyFlags = 0x8L;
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
        // Returns false for other ids. The casts throw on a wrong type, and null for a boolean
        // variable fails on unboxing.
        boolean variableSet = true;
        if (BR.unavailableVideoImage == variableId) {
            setUnavailableVideoImage((java.lang.String) variable);
        }
        else if (BR.retryShow == variableId) {
            setRetryShow((boolean) variable);
        }
        else if (BR.closeVideo == variableId) {
            setCloseVideo((boolean) variable);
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

    /**
     * Bits: 0x1 unavailableVideoImage, 0x2 retryShow, 0x4 closeVideo, 0x8 full refresh. The bit is
     * set before requestRebind so the scheduled pass sees it.
     */
    @Override
    public void setCloseVideo(boolean CloseVideo) {
        this.mCloseVideo = CloseVideo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.closeVideo);
        super.requestRebind();
    }
    @Override
    public void setRetryShow(boolean RetryShow) {
        this.mRetryShow = RetryShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.retryShow);
        super.requestRebind();
    }
    @Override
    public void setUnavailableVideoImage(@Nullable java.lang.String UnavailableVideoImage) {
        this.mUnavailableVideoImage = UnavailableVideoImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unavailableVideoImage);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // mDirtyFlags is copied and cleared in one locked step, so a change made during the pass
        // is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String unavailableVideoImage = mUnavailableVideoImage;
        boolean retryShow = mRetryShow;
        boolean closeVideo = mCloseVideo;
        // read !TextUtils.isEmpty(unavailableVideoImage)
        boolean hasUnavailableVideoImage = false;
        // Mask 0xf covers every input, because all three values feed the visibility. Branch bits
        // 0x10 to 0x200 only record locally which side of each condition was taken.
        if ((dirtyFlags & 0xfL) != 0) {
            // read !TextUtils.isEmpty(unavailableVideoImage)
            hasUnavailableVideoImage = !android.text.TextUtils.isEmpty(unavailableVideoImage);
            if((dirtyFlags & 0xfL) != 0) {
                if(hasUnavailableVideoImage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // read hasUnavailableVideoImage && closeVideo
        boolean closeVideoWithImage = false;
        if ((dirtyFlags & 0xfL) != 0) {
            // read hasUnavailableVideoImage && closeVideo
            closeVideoWithImage = hasUnavailableVideoImage && closeVideo;
            if((dirtyFlags & 0xfL) != 0) {
                if(closeVideoWithImage) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // read !retryShow
        boolean showUnavailableVideo = false;
        // 0x200 is set just above only when closeVideoWithImage is true, so retryShow is read only
        // in that case.
        if ((dirtyFlags & 0x200L) != 0) {
            // read !retryShow
            showUnavailableVideo = !retryShow;
        }
        // read closeVideoWithImage && !retryShow ? View.VISIBLE : View.GONE
        int unavailableVideoVisibility = 0;
        if ((dirtyFlags & 0xfL) != 0) {
            // This finishes the && chain: without closeVideoWithImage the result is false. For
            // example, a non-empty image with closeVideo true and retryShow false gives VISIBLE.
            // The same with retryShow true gives GONE, and an empty or null image gives GONE
            // whatever the flags.
            if (!closeVideoWithImage) {
                showUnavailableVideo = false;
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(showUnavailableVideo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read closeVideoWithImage && !retryShow ? View.VISIBLE : View.GONE
            unavailableVideoVisibility = ((showUnavailableVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xfL) != 0) {
            this.viewUnavailableVideo.setVisibility(unavailableVideoVisibility);
        }
        // Mask 0x9 means the image changed or a full refresh is due. Changes to the flags alone
        // leave the loaded image source untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.viewUnavailableVideo, unavailableVideoImage, 0, null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
