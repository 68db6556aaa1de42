/*
 * Binds a live-stream pre-play item from one optional SameTagLive model, which drives the
 * reservation tag's text, background and enabled state, the time and description texts, a divider,
 * a status row and the info layout's visibility. Setters and invalidateAll only raise bits in
 * mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears those
 * bits. If bit 0x1 (model set) or 0x2 (full refresh) is up, it derives every view value from the
 * model and applies them all in one block. A null model is treated as empty texts with both
 * statuses 0.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

/**
 * 详情页直播预约item
 */

public class ItemDetailLivePrePlayStateNewBindingImpl extends ItemDetailLivePrePlayStateNewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mStatusLayout;
    @NonNull
    private final View mDividerView;

    public ItemDetailLivePrePlayStateNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 6 bound views into an array by index; no included
        // layouts or extra id'd views are declared, hence the two null statics.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDetailLivePrePlayStateNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is reset to null once it has been found, and setRootTag stores
        // this binding on the root view; invalidateAll then schedules the first full bind.
        this.tagView.setTag(null);
        this.mStatusLayout = (android.widget.LinearLayout) bindings[1];
        this.mStatusLayout.setTag(null);
        this.mDividerView = (android.view.View) bindings[3];
        this.mDividerView.setTag(null);
        this.infoLayout.setTag(null);
        this.timeView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x2 rather than adding to them; executeBindings treats
        // 0x2 the same as a model change.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSameTagLive(@Nullable NewCarDetailModel.SameTagLive SameTagLive) {
        this.sameTagLive = SameTagLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sameTagLive);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // raises its bit again for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NewCarDetailModel.SameTagLive sameTagLive = this.sameTagLive;
        long sameTagLiveDirty = dirtyFlags & 0x3L;
        String playTime = null;
        String reservationText = null;
        String des;
        boolean desEmpty;
        int desVisibility;
        boolean tagEnabled;
        Drawable tagBackground;
        int liveVisibility;
        boolean playTimeEmpty;
        int playTimeVisibility;
        // Derived values are computed only when bit 0x1 or 0x2 is up; otherwise the placeholders
        // in the else branch are never applied, because the final write is guarded by the same
        // mask.
        if (sameTagLiveDirty != 0L) {
            int liveVideoStatus;
            int subStatus;
            if (sameTagLive != null) {
                playTime = sameTagLive.mPlayTime;
                des = sameTagLive.mDes;
                liveVideoStatus = sameTagLive.mLiveVideoStatus;
                subStatus = sameTagLive.mSubStatus;
            } else {
                des = null;
                subStatus = 0;
                liveVideoStatus = 0;
            }
            playTimeEmpty = TextUtils.isEmpty(playTime);
            desEmpty = TextUtils.isEmpty(des);
            // Worked case: mLiveVideoStatus 2 with mSubStatus 1 gives a visible info layout and a
            // disabled tag showing reservation_success on the black background; a status other
            // than 2 hides the info layout, and a subStatus other than 1 shows reservation_desc on
            // green, enabled.
            boolean living = liveVideoStatus == 2;
            boolean reserved = subStatus == 1;
            if (sameTagLiveDirty != 0L) {
                // The higher bits added here and in the next steps only record which branch was
                // taken in the local copy; every later test still masks with 0x3.
                dirtyFlags |= playTimeEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= desEmpty ? (0x2000L | 0x8000L | 0x20000L) : (0x1000L | 0x4000L | 0x10000L);
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= living ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= reserved ? (0x8L | 0x200L | 0x80000L) : (0x4L | 0x100L | 0x40000L);
            }
            playTimeVisibility = playTimeEmpty ? View.GONE : View.VISIBLE;
            desVisibility = desEmpty ? View.GONE : View.VISIBLE;
            liveVisibility = living ? View.VISIBLE : View.GONE;
            // Strings and drawables are looked up through tagView's resources.
            reservationText = reserved ? this.tagView.getResources().getString(R.string.reservation_success)
                    : this.tagView.getResources().getString(R.string.reservation_desc);
            // a reservation that is already made can't be made again
            tagEnabled = !reserved;
            tagBackground = ViewDataBinding.getDrawableFromResource(this.tagView,
                    reserved ? R.drawable.bg_live_pre_appointed_black : R.drawable.bg_live_pre_appointed_green);
        } else {
            tagBackground = null;
            des = null;
            playTimeVisibility = 0;
            desVisibility = 0;
            playTimeEmpty = false;
            liveVisibility = 0;
            tagEnabled = false;
            desEmpty = false;
        }
        long visibilityDirty = dirtyFlags & 0x3L;
        int statusVisibility;
        int dividerVisibility;
        if (visibilityDirty != 0L) {
            // Example: playTime "20:00" with an empty mDes makes anyEmpty true and bothEmpty
            // false, so the status row stays visible and the divider is GONE; with a null model
            // both texts count as empty, so both views are GONE.
            boolean anyEmpty = desEmpty || playTimeEmpty;
            boolean bothEmpty = desEmpty && playTimeEmpty;
            if (visibilityDirty != 0L) {
                dirtyFlags |= anyEmpty ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= bothEmpty ? 0x200000L : 0x100000L;
            }
            // the status row hides only when both texts are missing, the divider when either is
            statusVisibility = bothEmpty ? View.GONE : View.VISIBLE;
            dividerVisibility = anyEmpty ? View.GONE : View.VISIBLE;
        } else {
            dividerVisibility = 0;
            statusVisibility = 0;
        }

        // All views are written together in one guarded block; playTime stays null when the model
        // is null, so the time text is cleared as well as hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.tagView, tagBackground);
            this.tagView.setEnabled(tagEnabled);
            TextViewBindingAdapter.setText(this.tagView, reservationText);
            this.mStatusLayout.setVisibility(statusVisibility);
            this.mDividerView.setVisibility(dividerVisibility);
            this.infoLayout.setVisibility(liveVisibility);
            TextViewBindingAdapter.setText(this.timeView, playTime);
            this.timeView.setVisibility(playTimeVisibility);
            TextViewBindingAdapter.setText(this.detailView, des);
            this.detailView.setVisibility(desVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sameTagLive == variableId) {
            setSameTagLive((NewCarDetailModel.SameTagLive) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
