/*
 * Implements the live layout binding by recording which variables changed in a bitmask,
 * `mDirtyFlags`, and applying them in `executeBindings`. `setData` sets bit 0x1, `setIsPlayErr`
 * sets 0x2 and `invalidateAll` sets 0x4, which both masks used in `executeBindings` include. A
 * pass copies and clears the mask under a lock. It recomputes the data-driven values when 0x1 or
 * 0x4 is set (mask 0x5) and the error-driven value when 0x2 or 0x4 is set (mask 0x6). The data
 * controls the cover, title, left icon, left text and container visibility, while the error flag
 * controls only `viewCdnVideo`. `cardViewLive`, `rlBottom`, `liveTitleSwitchView` and
 * `lottieAnimationView` are only located here and never changed by a binding pass.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewVideoSeedLiveLayoutBindingImpl extends ViewVideoSeedLiveLayoutBinding  {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array,
     * 8 to 11. Views with expressions take slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must agree with the casts in the private constructor and with the
        // array size of 12 passed to `mapBindings`.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_live, 8);
        sViewsWithIds.put(R.id.rl_bottom, 9);
        sViewsWithIds.put(R.id.live_title_switch_view, 10);
        sViewsWithIds.put(R.id.lottie_animation_view, 11);
    }
    /**
     * Slot-2 container with no public field. Its visibility follows whether the video URL is
     * empty.
     */
    @NonNull
    private final RelativeLayout mboundView2;

    /**
     * `mapBindings` walks the root's view tree and fills a 12-slot array, placing tagged views by
     * their tag index and the id-only views by `sViewsWithIds`.
     */
    public ViewVideoSeedLiveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the base class expects. A mismatch between slot and type
     * would throw `ClassCastException` here.
     */
    private ViewVideoSeedLiveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.common.ui.RadiusCardView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.cylavik.home.widget.RatioFrameLayout) bindings[0]
            , (com.cylavik.home.widget.videoseeding.LiveTitleSwitchView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.torsavex.cylavik.bls.common.ui.video.view.GzCDNBaseView) bindings[3]
            );
        // Clears the marker tags that `mapBindings` used to locate these views, so the views' tag
        // slots are left free.
        this.coverImage.setTag(null);
        this.draweeSaying.setTag(null);
        this.layoutPic.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rlHomeLive.setTag(null);
        this.tvDesc.setTag(null);
        this.tvLiveTitle.setTag(null);
        this.viewCdnVideo.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from the root
        // returns this same instance.
        setRootTag(root);
        // Marks everything dirty, so the first pass applies every view from the initial null data
        // and false error flag.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so the mask becomes 0x4 alone. That single bit still satisfies both
     * the 0x5 and 0x6 checks, so a full pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. There are no child bindings to consult.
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
     * Routes a generic variable id to its typed setter and returns false for ids this layout does
     * not declare. Passing a null `Object` for `isPlayErr` throws `NullPointerException` during
     * unboxing.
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
     * Stores the value before setting bit 0x1, so the next pass reads the new object. It also
     * notifies property observers of `BR.data`.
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
     * Same pattern as `setData`, but it sets bit 0x2, which only the error-driven branch reacts
     * to.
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
     * Always false because the binding observes no fields: the local field count is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during this pass marks a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.home.entry.ToFuData.VideoInfo data = mData;
        boolean isPlayErr = mIsPlayErr;
        java.lang.String dataLeftText = null;
        int viewCdnVideoIsPlayErrTrueInt8Int0 = 0;
        java.lang.String dataTitle = null;
        java.lang.String dataLeftIcon = null;
        java.lang.String dataVideoUrl = null;
        boolean notPlayErr = false;
        int dataViewLiveInt8Int0 = 0;
        boolean dataIsNull = false;
        boolean dataVideoUrlEmpty = false;
        int dataVideoUrlEmptyInt8Int0 = 0;
        int dataShowCoverInt8Int0 = 0;
        int dataShowTitleInt8Int0 = 0;
        boolean dataShowCover = false;
        boolean dataShowTitle = false;

        // Runs when the data changed or after `invalidateAll`. After only `setIsPlayErr`, the mask
        // is 0x2, so this block is skipped and the data-driven views keep their current state.
        if ((dirtyFlags & 0x5L) != 0) {
                // With null data, every string stays null and both flags stay false, so the cover
                // and title are hidden and all texts are cleared.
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
                    // read data.showTitle()
                    dataShowTitle = data.showTitle();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataShowCover) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataShowTitle) {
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
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read TextUtils.isEmpty(data.videoUrl)
                dataVideoUrlEmpty = TextUtils.isEmpty(dataVideoUrl);
                // read data.showCover() ? View.VISIBLE : View.GONE
                dataShowCoverInt8Int0 = ((dataShowCover) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.showTitle() ? View.VISIBLE :View.GONE
                dataShowTitleInt8Int0 = ((dataShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data == null ? View.GONE : View.VISIBLE
                dataViewLiveInt8Int0 = ((dataIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            if((dirtyFlags & 0x5L) != 0) {
                if(dataVideoUrlEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read TextUtils.isEmpty(data.videoUrl) ? View.GONE : View.VISIBLE
                dataVideoUrlEmptyInt8Int0 = ((dataVideoUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs when the error flag changed or after `invalidateAll`. For example, `isPlayErr` true
        // gives `notPlayErr` false, so the value becomes `GONE` and `viewCdnVideo` is hidden.
        if ((dirtyFlags & 0x6L) != 0) {
                // read !isPlayErr
                notPlayErr = !isPlayErr;
            if((dirtyFlags & 0x6L) != 0) {
                if(notPlayErr) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read isPlayErr ? View.GONE : View.VISIBLE
                viewCdnVideoIsPlayErrTrueInt8Int0 = ((notPlayErr) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Applies every data-driven view together, even when only one field of the data object
        // differs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.coverImage.setVisibility(dataShowCoverInt8Int0);
            // Hands the left icon string to the image-loading adapter along with fixed extra
            // arguments. The string is null when the data is null.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeSaying, dataLeftIcon, 0, null, null);
            this.mboundView2.setVisibility(dataVideoUrlEmptyInt8Int0);
            this.rlHomeLive.setVisibility(dataViewLiveInt8Int0);
            // `TextViewBindingAdapter` sets the text only when it differs from what is already
            // shown, which avoids needless relayouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dataTitle);
            // `tvDesc` shows the title, but its visibility comes from `showTitle()`, so a
            // non-empty title can still be hidden.
            this.tvDesc.setVisibility(dataShowTitleInt8Int0);
            // The left text goes to `tvLiveTitle`, not to `tvDesc`.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveTitle, dataLeftText);
        }
        // Only this view depends on the error flag, so a pass triggered by bit 0x2 touches nothing
        // else.
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewCdnVideo.setVisibility(viewCdnVideoIsPlayErrTrueInt8Int0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
