/*
 * Applies the live card data and error flag to the feed CDN layout as visibility changes. setIsErr
 * and setData write their field, set bit 0x1 or 0x2 in mDirtyFlags under this object's lock, and
 * request a rebind, while invalidateAll sets 0x4. executeBindings takes and clears the bits under
 * the same lock. It then sets the root RelativeLayout's visibility when data or everything
 * changed, and viewCdnVideo's visibility when the error flag or everything changed.
 */
package com.cylavik.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.BR;

public class ViewHomeFeedCdnLayoutBindingImpl extends ViewHomeFeedCdnLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills both slots from the tags on the root (slot 0) and
        // the video view (slot 1).
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ViewHomeFeedCdnLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHomeFeedCdnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.common.ui.video.view.GzCDNBaseView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewCdnVideo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Casting to boolean unboxes the value, so null throws NullPointerException and a
        // non-Boolean throws ClassCastException. An unknown id returns false and changes nothing.
        if (BR.isErr == variableId) {
            setIsErr((boolean) variable);
        }
        else if (BR.data == variableId) {
            setData((com.cylavik.home.entry.HomeFeedLiveData.HomeFeedLiveCardInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsErr(boolean IsErr) {
        // The value is stored before the bit is set, so a rebind triggered by bit 0x1 reads the
        // new flag.
        this.mIsErr = IsErr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isErr);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.cylavik.home.entry.HomeFeedLiveData.HomeFeedLiveCardInfoData Data) {
        // Bit 0x2 makes only the root's visibility be recomputed and applied, not the video
        // view's.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once, so the whole pass uses one consistent pair even if a setter
        // runs meanwhile.
        boolean isErr = mIsErr;
        com.cylavik.home.entry.HomeFeedLiveData.HomeFeedLiveCardInfoData data = mData;
        java.lang.String dataRtmpStreamUrl = null;
        int ViewHomeFeedCdnLayoutIsErrViewGONEViewVISIBLE = 0;
        int androidTextUtilsIsEmptyDataRtmpStreamUrlViewGONEViewVISIBLE2 = 0;

        // When data is null the url stays null and TextUtils.isEmpty returns true, so the root
        // becomes GONE.
        if (data != null) {
            dataRtmpStreamUrl = data.getRtmpStreamUrl();
        }
        boolean androidTextUtilsIsEmptyDataRtmpStreamUrl = android.text.TextUtils.isEmpty(dataRtmpStreamUrl);
        // Mask 0x6 is "data changed or everything"; bits 0x10 and 0x8 only mark the chosen branch
        // in the local copy.
        if ((dirtyFlags & 0x6L) != 0) {
            if(androidTextUtilsIsEmptyDataRtmpStreamUrl) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // Mask 0x5 is "isErr changed or everything"; bits 0x20 and 0x40 mark the branch in the
        // local copy only. The values 8 and 0 below are View.GONE and View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            if(isErr) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // the whole layout is hidden when there is no stream url
        androidTextUtilsIsEmptyDataRtmpStreamUrlViewGONEViewVISIBLE2 = ((androidTextUtilsIsEmptyDataRtmpStreamUrl) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // the video view is hidden on error
        ViewHomeFeedCdnLayoutIsErrViewGONEViewVISIBLE = ((isErr) ? (8) : (0));

        // For example, setIsErr(true) alone sets bit 0x1: this test fails and the root is
        // untouched, while the 0x5 test below passes and viewCdnVideo gets 8 (GONE).
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setVisibility(androidTextUtilsIsEmptyDataRtmpStreamUrlViewGONEViewVISIBLE2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.viewCdnVideo.setVisibility(ViewHomeFeedCdnLayoutIsErrViewGONEViewVISIBLE);
        }
    }
}
