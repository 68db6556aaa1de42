/*
 * Drives the visibility of a feed image card's overlays and loads its cover image from six bound
 * variables. Most setters store their value in a base-class field, OR their own bit into
 * mDirtyFlags under the instance lock, notify the property change and ask for a rebind.
 * executeBindings later copies and clears those bits, derives each visibility from the stored
 * values, and touches only the views whose input bits were set. Bit 0x40 stands for a full
 * refresh; invalidateAll sets it and the constructor calls invalidateAll, so the first pass binds
 * everything.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.feed.BR;
import com.torsavex.cylavik.bl.content.feed.R;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;

public class FeedImageCardViewLayoutBindingImpl extends FeedImageCardViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 8 to 18 of the bindings array. The constructor casts each
        // slot to a fixed view type, so a pair changed here must still match the cast for that
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audioPlayerView, 8);
        sViewsWithIds.put(R.id.view_player, 9);
        sViewsWithIds.put(R.id.iv_start, 10);
        sViewsWithIds.put(R.id.view_loading, 11);
        sViewsWithIds.put(R.id.fl_notice, 12);
        sViewsWithIds.put(R.id.fl_car, 13);
        sViewsWithIds.put(R.id.fl_similar_car, 14);
        sViewsWithIds.put(R.id.expandableView, 15);
        sViewsWithIds.put(R.id.fl_video_group, 16);
        sViewsWithIds.put(R.id.fl_buttons, 17);
        sViewsWithIds.put(R.id.iv_collect, 18);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout llDescContainer;
    @NonNull
    private final LinearLayout llEnterContainer;
    /**
     * Starting at -1L, with every bit set, makes hasPendingBindings report true from construction;
     * the constructor's invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FeedImageCardViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array from the view hierarchy; the count must exceed the
        // highest index used, which is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FeedImageCardViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bl.content.feed.view.FeedAudioPlayerView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.torsavex.cylavik.bl.content.feed.view.ReadMoreTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.torsavex.cylavik.bls.common.ui.ScrollviewSupportMaxHeight) bindings[6]
            , (com.torsavex.cylavik.bls.common.view.GzLoadingView) bindings[11]
            , (com.torsavex.cylavik.bl.content.feed.view.NetErrorView) bindings[1]
            , (com.youth.banner.Banner) bindings[9]
            , (com.torsavex.cylavik.bl.content.feed.view.TimeOutView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.llIndicator.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llDescContainer = (android.widget.LinearLayout) bindings[5];
        this.llDescContainer.setTag(null);
        this.llEnterContainer = (android.widget.LinearLayout) bindings[7];
        this.llEnterContainer.setTag(null);
        this.scrollView.setTag(null);
        this.viewNetErr.setTag(null);
        this.viewTimeOut.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules a pass, so the views reflect the initial field
        // values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests (0x49, 0x48, 0x50, 0x60, 0x44),
                // so this single bit forces each branch. Assigning rather than OR-ing is enough
                // because it already covers every pending bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter's bit until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.timeOut == variableId) {
            setTimeOut((boolean) variable);
        }
        else if (BR.isMute == variableId) {
            setIsMute((boolean) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.netErr == variableId) {
            setNetErr((boolean) variable);
        }
        else if (BR.desc == variableId) {
            setDesc((String) variable);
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
    public void setTimeOut(boolean timeOut) {
        this.showLoading = timeOut;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timeOut);
        super.requestRebind();
    }
    public void setIsMute(boolean isMute) {
        this.netErr = isMute;
    }
    public void setImageUrl(@Nullable String imageUrl) {
        // Bit 0x4 is only tested together with 0x40 in mask 0x44, so changing the URL reloads the
        // cover image without recomputing any visibility.
        this.videoUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setNetErr(boolean netErr) {
        // Writes showPlayer and marks bit 0x8. That bit is in both 0x48, for viewNetErr, and 0x49,
        // because the timeout and indicator results depend on it.
        this.showPlayer = netErr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.netErr);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable String desc) {
        // Bit 0x10 drives only the scrollView visibility, through mask 0x50.
        this.desc = desc;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.desc);
        super.requestRebind();
    }
    public void setSeeking(boolean seeking) {
        // Writes the timeOut field and marks bit 0x20, which through mask 0x60 hides or shows the
        // description and enter containers together.
        this.timeOut = seeking;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.seeking);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs after this point
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local named after its bound variable, and the local and
        // field names differ. For example, the timeOut local holds showLoading, and the seeking
        // local holds the timeOut field.
        boolean timeOut = this.showLoading;
        String imageUrl = this.videoUrl;
        boolean netErr = this.showPlayer;
        String desc = this.desc;
        boolean seeking = this.timeOut;
        boolean notNetErr = false;
        boolean notTimeOut = false;
        boolean descIsEmpty = false;
        int viewNetErrVisibility = 0;
        int scrollViewVisibility = 0;
        int seekingVisibility = 0;
        int viewTimeOutVisibility = 0;
        int llIndicatorVisibility = 0;

        // Of the extra bits OR-ed into the local copy, only 0x10000 and 0x100000 are tested later,
        // at the notTimeOut step; both are set when netErr is false.
        if ((dirtyFlags & 0x49L) != 0) {
                if ((dirtyFlags & 0x48L) != 0) {
                    if(netErr) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            // read !netErr
            notNetErr = !netErr;
            if ((dirtyFlags & 0x49L) != 0) {
                if(notNetErr) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            // A true netErr shows viewNetErr; otherwise the view is GONE and takes no space.
            if ((dirtyFlags & 0x48L) != 0) {
                // read netErr ? View.VISIBLE : View.GONE
                viewNetErrVisibility = (netErr) ? View.VISIBLE : View.GONE;
            }
        }
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so a missing
        // description hides the scroll view.
        if ((dirtyFlags & 0x50L) != 0) {

                // read TextUtils.isEmpty(desc)
                descIsEmpty = TextUtils.isEmpty(desc);
            if ((dirtyFlags & 0x50L) != 0) {
                if(descIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE
            scrollViewVisibility = (descIsEmpty) ? View.GONE : View.VISIBLE;
        }
        // A true seeking value gives GONE and a false one gives VISIBLE; the same value is later
        // applied to both containers.
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if(seeking) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read seeking ? View.GONE : View.VISIBLE
            seekingVisibility = (seeking) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x110000L) != 0) {
            // notTimeOut is only needed when netErr is false, because the next step forces it to
            // false otherwise.
            if ((dirtyFlags & 0x100000L) != 0) {
                // read !timeOut
                notTimeOut = !timeOut;
            }
        }
        // A network error overrides the timeout state. Example: netErr false with showLoading true
        // gives viewTimeOut VISIBLE and llIndicator INVISIBLE; netErr false with showLoading false
        // gives GONE and VISIBLE; netErr true gives GONE and INVISIBLE whatever showLoading holds.
        if ((dirtyFlags & 0x49L) != 0) {
            // read !netErr ? timeOut : false
            timeOut = (notNetErr) ? timeOut : false;
            // read !netErr ? !timeOut : false
            notTimeOut = (notNetErr) ? notTimeOut : false;
            if ((dirtyFlags & 0x49L) != 0) {
                if(timeOut) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if(notTimeOut) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            viewTimeOutVisibility = (timeOut) ? View.VISIBLE : View.GONE;
            // INVISIBLE keeps the indicator's layout space, unlike the GONE used for the other
            // views.
            llIndicatorVisibility = (notTimeOut) ? View.VISIBLE : View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {

                // Runs only for the URL bit or a full refresh, so changes that only affect
                // visibility never reload the image.
                DraweeViewBindingAdapter.bindSrcWithCarId(this.coverImage, imageUrl, 2, null, null);
        }
        if ((dirtyFlags & 0x49L) != 0) {

                // Both views share mask 0x49 because both depend on netErr and showLoading.
                this.llIndicator.setVisibility(llIndicatorVisibility);
                this.viewTimeOut.setVisibility(viewTimeOutVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                this.llDescContainer.setVisibility(seekingVisibility);
                this.llEnterContainer.setVisibility(seekingVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                this.viewNetErr.setVisibility(viewNetErrVisibility);
        }
    }
    // dirty count: 7
    /* flag mapping
        flag 0 (0x1L): timeOut
        flag 1 (0x2L): isMute
        flag 2 (0x4L): imageUrl
        flag 3 (0x8L): netErr
        flag 4 (0x10L): desc
        flag 5 (0x20L): seeking
        flag 6 (0x40L): null
    flag mapping end*/
}
