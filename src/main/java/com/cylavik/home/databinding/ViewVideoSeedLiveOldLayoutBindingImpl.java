/*
 * Implements the old live layout binding with the same dirty-bit scheme as the newer one.
 * `setData` sets 0x1, `setIsPlayErr` sets 0x2 and `invalidateAll` sets 0x4. `executeBindings`
 * recomputes the data-driven values under mask 0x5 and the error-driven value under mask 0x6. This
 * version maps 10 view slots. It writes the left text into an unnamed `TextView` in slot 6. It has
 * no title-visibility check, so `tvDesc` is never shown or hidden by this binding. `cardViewLive`
 * and `rlBottom` are located by id only and never changed.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewVideoSeedLiveOldLayoutBindingImpl extends ViewVideoSeedLiveOldLayoutBinding  {

    /**
     * Null because the old layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two id-only views to slots 8 and 9. Slots 0 to 7 belong to the views with binding
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_live, 8);
        sViewsWithIds.put(R.id.rl_bottom, 9);
    }
    /**
     * Slot-2 container, shown only when the video URL is non-empty.
     */
    @NonNull
    private final RelativeLayout mboundView2;
    /**
     * Slot-6 text view with no public field. It receives the item's left text.
     */
    @NonNull
    private final TextView mboundView6;

    /**
     * The array size of 10 must cover the highest slot index, 9.
     */
    public ViewVideoSeedLiveOldLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 5 here holds `draweeSaying`, while the newer layout uses slot 6. The casts must match
     * this layout's own tag numbering.
     */
    private ViewVideoSeedLiveOldLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.common.ui.RadiusCardView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.cylavik.home.widget.RatioFrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.torsavex.cylavik.bls.common.ui.video.view.GzCDNBaseView) bindings[3]
            );
        // Clears the marker tags that `mapBindings` used, leaving the views' tag slots unused.
        this.coverImage.setTag(null);
        this.draweeSaying.setTag(null);
        this.layoutPic.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rlHomeLive.setTag(null);
        this.tvDesc.setTag(null);
        this.viewCdnVideo.setTag(null);
        // Attaches this binding to the root so it can later be retrieved from that view.
        setRootTag(root);
        // Forces a first full pass so the views reflect null data and a false error flag.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x4, which both the 0x5 and 0x6 checks in `executeBindings` accept.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports whether any change is still waiting for a binding pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id. Unknown ids return false, a null `isPlayErr` fails when unboxed,
     * and a wrongly typed `data` fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.cylavik.home.entry.ToFuData.VideoInfo) variable);
        }
        else if (BR.isPlayErr == variableId) {
            setIsPlayErr((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock, notifies observers of `BR.data`, then
     * schedules a pass.
     */
    @Override
    public void setData(@Nullable com.cylavik.home.entry.ToFuData.VideoInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, so only `viewCdnVideo` is recomputed on the next pass unless other bits are
     * also set.
     */
    @Override
    public void setIsPlayErr(boolean IsPlayErr) {
        this.mIsPlayErr = IsPlayErr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPlayErr);
        super.requestRebind();
    }

    /**
     * No observable fields are bound, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask atomically keeps concurrent setter calls for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.home.entry.ToFuData.VideoInfo data = mData;
        java.lang.String dataLeftText = null;
        boolean dataIsNull = false;
        boolean notPlayErr = false;
        int dataViewLiveInt8Int0 = 0;
        boolean isPlayErr = mIsPlayErr;
        int viewCdnVideoIsPlayErrTrueInt8Int0 = 0;
        boolean dataVideoUrlEmpty = false;
        int dataVideoUrlEmptyInt8Int0 = 0;
        java.lang.String dataTitle = null;
        java.lang.String dataLeftIcon = null;
        java.lang.String dataVideoUrl = null;
        int dataShowCoverInt8Int0 = 0;
        boolean dataShowCover = false;

        // Runs for new data or a full invalidate. After only `setIsPlayErr(true)`, the mask is 0x2
        // and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // Null data leaves all strings null and `showCover` false, so the cover hides and
                // both text views are cleared.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.videoUrl
                    dataVideoUrl = data.getVideoUrl();
                    // read data.leftText
                    dataLeftText = data.getLeftText();
                    // read data.showCover()
                    dataShowCover = data.showCover();
                    // read data.leftIcon
                    dataLeftIcon = data.getLeftIcon();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataShowCover) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read data == null
                dataIsNull = (data == null);
            if((dirtyFlags & 0x5L) != 0) {
                if(dataIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read TextUtils.isEmpty(data.videoUrl)
                dataVideoUrlEmpty = TextUtils.isEmpty(dataVideoUrl);
                // read data.showCover() ? View.VISIBLE : View.GONE
                dataShowCoverInt8Int0 = ((dataShowCover) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data == null ? View.GONE : View.VISIBLE
                dataViewLiveInt8Int0 = ((dataIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x5L) != 0) {
                if(dataVideoUrlEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read TextUtils.isEmpty(data.videoUrl) ? View.GONE : View.VISIBLE
                dataVideoUrlEmptyInt8Int0 = ((dataVideoUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: with `isPlayErr` false, `notPlayErr` is true and the value is `VISIBLE`.
        if ((dirtyFlags & 0x6L) != 0) {
                // read !isPlayErr
                notPlayErr = !isPlayErr;
            if((dirtyFlags & 0x6L) != 0) {
                if(notPlayErr) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read isPlayErr ? View.GONE : View.VISIBLE
                viewCdnVideoIsPlayErrTrueInt8Int0 = ((notPlayErr) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Applies all data-driven views together whenever any data bit is set.
        if ((dirtyFlags & 0x5L) != 0) {
            this.coverImage.setVisibility(dataShowCoverInt8Int0);
            // Passes the left icon string, possibly null, to the image-loading adapter with fixed
            // extra arguments.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeSaying, dataLeftIcon, 0, null, null);
            this.mboundView2.setVisibility(dataVideoUrlEmptyInt8Int0);
            // The left text goes to the unnamed slot-6 view. The adapter skips the call when the
            // text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataLeftText);
            this.rlHomeLive.setVisibility(dataViewLiveInt8Int0);
            // `tvDesc` gets the title, but its visibility is never changed here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataTitle);
        }
        // The only view driven by the error flag.
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewCdnVideo.setVisibility(viewCdnVideoIsPlayErrTrueInt8Int0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
