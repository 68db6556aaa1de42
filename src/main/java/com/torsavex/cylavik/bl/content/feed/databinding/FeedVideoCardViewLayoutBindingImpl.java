/*
 * Binds a video feed card layout to six values set through setters. The time-out, network-error,
 * description and seeking flags become view visibilities, and the image URL becomes the cover
 * image. Each tracked setter stores its field, sets one bit in mDirtyFlags under the instance
 * lock, notifies listeners and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. invalidateAll sets the 0x40 bit, which
 * every mask in executeBindings includes, so the first pass after construction applies every view.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.feed.BR;
import com.torsavex.cylavik.bl.content.feed.R;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;

public class FeedVideoCardViewLayoutBindingImpl extends FeedVideoCardViewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have IDs to fixed slots 10 to 21 of the array that mapBindings fills.
        // The private constructor reads those slots by index, so each slot number here must match
        // the cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_loading, 10);
        sViewsWithIds.put(R.id.ll_seekbar, 11);
        sViewsWithIds.put(R.id.seekBar, 12);
        sViewsWithIds.put(R.id.tv_currentTime, 13);
        sViewsWithIds.put(R.id.tv_totalTime, 14);
        sViewsWithIds.put(R.id.fl_notice, 15);
        sViewsWithIds.put(R.id.fl_car, 16);
        sViewsWithIds.put(R.id.fl_similar_car, 17);
        sViewsWithIds.put(R.id.expandableView, 18);
        sViewsWithIds.put(R.id.fl_video_group, 19);
        sViewsWithIds.put(R.id.fl_buttons, 20);
        sViewsWithIds.put(R.id.iv_collect, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with the single
     * 0x40 bit. The bits in use are 0x1 timeOut, 0x4 imageUrl, 0x8 netErr, 0x10 desc, 0x20 seeking
     * and 0x40 rebind everything.
     */
    private long mDirtyFlags = -1L;
    public FeedVideoCardViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the binding array at 22 so that slots 0 to 21 exist for the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FeedVideoCardViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (com.torsavex.cylavik.bl.content.feed.view.ReadMoreTextView) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (com.torsavex.cylavik.bls.common.ui.ScrollviewSupportMaxHeight) bindings[8]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.torsavex.cylavik.bls.common.ui.video.view.GzVideoBaseView) bindings[1]
            , (com.torsavex.cylavik.bls.common.view.GzLoadingView) bindings[10]
            , (com.torsavex.cylavik.bl.content.feed.view.NetErrorView) bindings[2]
            , (com.torsavex.cylavik.bl.content.feed.view.TimeOutView) bindings[3]
            );
        // Clears the tags on the views that carry bound values, then tags the root with this
        // binding and schedules the first full bind.
        this.coverImage.setTag(null);
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.scrollView.setTag(null);
        this.videoView.setTag(null);
        this.viewNetErr.setTag(null);
        this.viewTimeOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. The 0x40 bit alone is enough
                // because every mask tested in executeBindings (0x44, 0x48, 0x49, 0x50, 0x60)
                // contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x40 left by invalidateAll, means the views still lag the
            // fields.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable ID to its typed setter and returns false for any ID not listed. The
        // boolean casts unbox, so a null value for timeOut, isMute, netErr or seeking throws
        // NullPointerException.
        boolean variableSet = true;
        if (BR.timeOut == variableId) {
            setTimeOut((boolean) variable);
        }
        else if (BR.isMute == variableId) {
            setIsMute((boolean) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (BR.netErr == variableId) {
            setNetErr((boolean) variable);
        }
        else if (BR.desc == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (BR.seeking == variableId) {
            setSeeking((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeOut(boolean TimeOut) {
        // The field is written before the bit is set, so a pass that sees 0x1 reads the new value.
        this.mTimeOut = TimeOut;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timeOut);
        super.requestRebind();
    }
    @Override
    public void setIsMute(boolean Mute) {
        // Stores the value without setting a dirty bit or requesting a rebind, so changing it
        // alone never updates any view.
        this.mIsMute = Mute;
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setNetErr(boolean NetErr) {
        this.mNetErr = NetErr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.netErr);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable java.lang.String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.desc);
        super.requestRebind();
    }
    /**
     * Only stores the value; no view of this layout shows it.
     */
    @Override
    public void setCollect(boolean Collect) {
        this.mCollect = Collect;
    }

    /**
     * Only stores the value; no view of this layout shows it.
     */
    @Override
    public void setButtonsVisible(boolean ButtonsVisible) {
        this.mButtonsVisible = ButtonsVisible;
    }

    @Override
    public void setSeeking(boolean Seeking) {
        this.mSeeking = Seeking;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.seeking);
        super.requestRebind();
    }

    /**
     * Returns false because the layout observes no fields (the local field count is 0); only the
     * setters and invalidateAll trigger rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits under the lock before reading the fields. A setter that
        // runs after the clear sets its bit again and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean timeOut = this.mTimeOut;
        java.lang.String imageUrl = this.mImageUrl;
        boolean netErr = this.mNetErr;
        java.lang.String desc = this.mDesc;
        boolean seeking = this.mSeeking;

        boolean notNetErr;
        int viewNetErrVisibility;
        // Runs when timeOut, netErr or everything changed, because the net-error state feeds the
        // video, time-out and bottom-bar visibilities below. The net-error view's value is VISIBLE
        // exactly when netErr is true. It is only applied when bit 0x8 or 0x40 is set.
        if ((dirtyFlags & 0x49L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                dirtyFlags |= netErr ? 0x40000L : 0x20000L;
            }
            notNetErr = !netErr;
            if ((dirtyFlags & 0x49L) != 0) {
                if (notNetErr) {
                    // Bit 0x1000000 is the marker read below to allow the video to show, and it is
                    // set only when there is no network error.
                    dirtyFlags |= 0x100000L | 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x80000L | 0x800000L;
                }
            }
            viewNetErrVisibility = ((dirtyFlags & 0x48L) != 0 && !netErr) ? View.GONE : View.VISIBLE;
        }
        else {
            viewNetErrVisibility = View.VISIBLE;
            notNetErr = false;
        }

        int scrollViewVisibility;
        if ((dirtyFlags & 0x50L) != 0) {
            // TextUtils.isEmpty counts both null and an empty string as empty, so either one hides
            // the description scroll view.
            boolean descEmpty = TextUtils.isEmpty(desc);
            dirtyFlags |= descEmpty ? 0x10000L : 0x8000L;
            scrollViewVisibility = descEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            scrollViewVisibility = View.VISIBLE;
        }

        int hiddenWhileSeekingVisibility;
        int shownWhileSeekingVisibility;
        if ((dirtyFlags & 0x60L) != 0) {
            // Seeking shows mboundView6 and hides mboundView7 and mboundView9; not seeking does
            // the reverse.
            if (seeking) {
                dirtyFlags |= 0x100L | 0x4000L;
            }
            else {
                dirtyFlags |= 0x80L | 0x2000L;
            }
            shownWhileSeekingVisibility = seeking ? View.VISIBLE : View.GONE;
            hiddenWhileSeekingVisibility = seeking ? View.GONE : View.VISIBLE;
        }
        else {
            // These are placeholders and reach no view unless bit 0x20 or 0x40 is set.
            hiddenWhileSeekingVisibility = View.VISIBLE;
            shownWhileSeekingVisibility = View.VISIBLE;
        }

        boolean showVideo;
        // Evaluates to !timeOut only when the first block ran with no network error; in every
        // other case showVideo starts false. For example, netErr=false with timeOut=true gives
        // false.
        if ((dirtyFlags & 0x1100000L) != 0 && (dirtyFlags & 0x1000000L) != 0) {
            showVideo = !timeOut;
        }
        else {
            showVideo = false;
        }

        int llBottomVisibility;
        int videoViewVisibility;
        int viewTimeOutVisibility;
        // Reads the current netErr field even when only timeOut changed. A time-out that arrives
        // during a network error therefore still leaves the time-out view hidden.
        if ((dirtyFlags & 0x49L) != 0) {
            // a network error hides both the timeout view and the video
            if (!notNetErr) {
                timeOut = false;
            }
            if (!notNetErr) {
                showVideo = false;
            }
            dirtyFlags |= timeOut ? 0x400000L : 0x200000L;
            if (showVideo) {
                dirtyFlags |= 0x400L | 0x1000L;
            }
            else {
                dirtyFlags |= 0x200L | 0x800L;
            }
            viewTimeOutVisibility = timeOut ? View.VISIBLE : View.GONE;
            videoViewVisibility = showVideo ? View.VISIBLE : View.GONE;
            // INVISIBLE rather than GONE keeps the bottom bar's space in the layout. Trace with
            // netErr=false: timeOut=false gives time-out GONE, video VISIBLE and bar VISIBLE,
            // while timeOut=true gives time-out VISIBLE, video GONE and bar INVISIBLE. With
            // netErr=true, the time-out and video views are GONE and the bar is INVISIBLE.
            llBottomVisibility = showVideo ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            llBottomVisibility = View.VISIBLE;
            videoViewVisibility = View.VISIBLE;
            viewTimeOutVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x44L) != 0) {
            // Loads the cover image whenever the URL or everything changed, passing the URL
            // through even when it is null.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.coverImage, imageUrl, 2, null, null);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.llBottom.setVisibility(llBottomVisibility);
            this.videoView.setVisibility(videoViewVisibility);
            this.viewTimeOut.setVisibility(viewTimeOutVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView6.setVisibility(shownWhileSeekingVisibility);
            this.mboundView7.setVisibility(hiddenWhileSeekingVisibility);
            this.mboundView9.setVisibility(hiddenWhileSeekingVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        // Gated on 0x48 rather than 0x49, the same condition that computed the value, so a change
        // to timeOut alone leaves the net-error view untouched.
        if ((dirtyFlags & 0x48L) != 0) {
            this.viewNetErr.setVisibility(viewNetErrVisibility);
        }
    }
}
