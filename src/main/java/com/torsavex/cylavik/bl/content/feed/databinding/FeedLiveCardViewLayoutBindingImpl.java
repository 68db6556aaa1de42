/*
 * Binds the live feed card layout to four variables: the live room, a description string, a loaded
 * flag and an error flag. Each setter stores its value, sets its own dirty bit and requests a
 * rebind; executeBindings then takes the dirty bits, works out visibility and text for each view,
 * and touches only the views whose inputs changed. The rules for which views show come from the
 * error and loaded flags together, so the notice, error text, video, description and enter-live
 * row are all decided in one pass. Bits above 0x10 are used only inside that pass, to record which
 * branch each step took.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.content.feed.BR;
import com.torsavex.cylavik.bl.content.feed.R;
import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;

public class FeedLiveCardViewLayoutBindingImpl extends FeedLiveCardViewLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only view_loading is found by its id, at slot 10; slots 0 to 9 are found through the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_loading, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Icon of the enter-room entry; its image source and visibility both follow the live room's
     * enterRoomIcon.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView5;
    /**
     * Shows the live room's enterRoomDesc and is hidden when that text is empty or there is no
     * room.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows the desc variable; its parent llDesc decides whether it can be seen.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    public FeedLiveCardViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, indexes 0 to 10, which the private constructor then
        // casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FeedLiveCardViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass keeps the views that have ids in the layout; slots 0, 5, 6 and 8 are kept
        // in this class's own fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.torsavex.cylavik.bls.common.ui.video.view.GzCDNBaseView) bindings[1]
            , (com.torsavex.cylavik.bls.common.view.GzLoadingView) bindings[10]
            , (com.torsavex.cylavik.bl.content.feed.view.NetErrorView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to find the view; viewLoading was
        // found by id, so it has no such tag to clear.
        this.flNotice.setTag(null);
        this.llDesc.setTag(null);
        this.llEnterLive.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvError.setTag(null);
        this.viewCdnVideo.setTag(null);
        this.viewNetErr.setTag(null);
        setRootTag(root);
        // Sets the all-inputs bit so the first pass binds every view even though no setter has run
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x11, 0x12, 0x14, 0x1c,
                // 0x1d, 0x1e, 0x1f), so a full invalidation refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left from the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR id goes to its typed setter, and BR.noNet is routed to setLoaded; any other id
        // leaves everything unchanged and returns false.
        if (BR.model == variableId) {
            setLiveRoom((com.torsavex.cylavik.bl.content.feed.model.FeedItemModel.LiveRoom) variable);
        }
        else if (BR.desc == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (BR.noNet == variableId) {
            setLoaded((boolean) variable);
        }
        else if (BR.isErr == variableId) {
            setIsErr((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveRoom(@Nullable com.torsavex.cylavik.bl.content.feed.model.FeedItemModel.LiveRoom LiveRoom) {
        // Bit 0x1 reaches the masks 0x11, 0x1d and 0x1f, so a new room refreshes the enter-room
        // icon and text, the enter-live row and the video.
        this.mLiveRoom = LiveRoom;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable java.lang.String Desc) {
        // Bit 0x2 reaches 0x12 and 0x1e, so only mboundView8's text and llDesc's visibility are
        // refreshed.
        this.mDesc = Desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.desc);
        super.requestRebind();
    }
    @Override
    public void setLoaded(boolean Loaded) {
        // Stored as mLoaded but announced as BR.noNet; bit 0x4 reaches the network-error, notice,
        // error text, video, description and enter-live views.
        this.mLoaded = Loaded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.noNet);
        super.requestRebind();
    }
    @Override
    public void setIsErr(boolean IsErr) {
        // Bit 0x8 reaches 0x1c, 0x1d and 0x1e, everything that depends on the error state but not
        // the room's icon or text.
        this.mIsErr = IsErr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isErr);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero observable local fields, so there is never a field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together under the lock; a setter that runs after this
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass works from local copies of the four variables, so every step below sees the
        // same values.
        FeedItemModel.LiveRoom liveRoom = mLiveRoom;
        String desc = mDesc;
        boolean boolLoaded = mLoaded;
        boolean booleanIsErr = mIsErr;
        // Starts true and is narrowed to "room has an icon or a description" only when the room is
        // shown; every other path sets it to false.
        boolean hasEnterRoomContent = true;
        boolean modelNull;
        String modelEnterRoomDesc;
        String modelEnterRoomIcon;

        if ((dirtyFlags & 0x11L) != 0) {
            // modelNull is remembered because a null room later forces both enter-room views to
            // GONE.
            modelNull = liveRoom == null;
            if ((dirtyFlags & 0x11L) != 0) {
                if (modelNull) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            // A null room gives a null icon and description, which the adapters below receive as
            // null.
            if (liveRoom != null) {
                modelEnterRoomDesc = liveRoom.enterRoomDesc;
                modelEnterRoomIcon = liveRoom.enterRoomIcon;
            }
            else {
                modelEnterRoomIcon = null;
                modelEnterRoomDesc = null;
            }
        }
        else {
            modelEnterRoomIcon = null;
            modelEnterRoomDesc = null;
            modelNull = false;
        }

        int netErrVisibility;
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (boolLoaded) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // A true loaded flag shows viewNetErr; false hides it completely.
            netErrVisibility = ((boolLoaded) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            netErrVisibility = 0;
        }

        boolean notIsErr;
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1cL) != 0) {
                if (booleanIsErr) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            // notIsErr is later narrowed to "no error and the enter-live row has content" before
            // it sets that row's visibility.
            notIsErr = !booleanIsErr;
            if ((dirtyFlags & 0x1fL) != 0) {
                if (notIsErr) {
                    dirtyFlags |= 0x100000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        else {
            notIsErr = false;
        }

        boolean emptyModelEnterRoomDesc;
        boolean emptyModelEnterRoomIcon;
        // Bits 0x80 and 0x8000000 are set only for a non-null room, so isEmpty is called only on
        // text read from a room.
        if ((dirtyFlags & 0x8000080L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                if (liveRoom != null) {
                    modelEnterRoomDesc = liveRoom.enterRoomDesc;
                }
                emptyModelEnterRoomDesc = TextUtils.isEmpty(modelEnterRoomDesc);
            }
            else {
                emptyModelEnterRoomDesc = false;
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (liveRoom != null) {
                    modelEnterRoomIcon = liveRoom.enterRoomIcon;
                }
                emptyModelEnterRoomIcon = TextUtils.isEmpty(modelEnterRoomIcon);
            }
            else {
                emptyModelEnterRoomIcon = false;
            }
        }
        else {
            emptyModelEnterRoomIcon = false;
            emptyModelEnterRoomDesc = false;
        }

        boolean notLoaded;
        // notLoaded is computed as the inverse of loaded when the error flag is set (0x400) or
        // clear (0x100000000) during this pass; otherwise it stays false.
        if ((dirtyFlags & 0x100000420L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (boolLoaded) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x100000400L) != 0) {
                notLoaded = !boolLoaded;
            }
            else {
                notLoaded = false;
            }
        }
        else {
            notLoaded = false;
        }

        int noticeVisibility;
        int errorVisibility;
        if ((dirtyFlags & 0x1cL) != 0) {
            // isErrOrNoNet is loaded OR isErr; isErrWithNet is isErr AND not loaded.
            boolean isErrOrNoNet = boolLoaded;
            if (booleanIsErr) {
                isErrOrNoNet = true;
            }
            boolean isErrWithNet;
            if (booleanIsErr) {
                isErrWithNet = notLoaded;
            }
            else {
                isErrWithNet = false;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (isErrOrNoNet) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (isErrWithNet) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            // Example: isErr true, loaded false gives isErrOrNoNet true and isErrWithNet true, so
            // flNotice is GONE and tvError is VISIBLE; with loaded true instead, both are GONE.
            noticeVisibility = ((isErrOrNoNet) ? (View.GONE) : (View.VISIBLE));
            errorVisibility = ((isErrWithNet) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            noticeVisibility = 0;
            errorVisibility = 0;
        }

        int enterDescVisibility;
        int enterIconVisibility;
        // A null room forces both empty flags to true, so the icon and description views are
        // hidden whatever their text was.
        if ((dirtyFlags & 0x11L) != 0) {
            if (modelNull) {
                emptyModelEnterRoomDesc = true;
            }
            if (modelNull) {
                emptyModelEnterRoomIcon = true;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (emptyModelEnterRoomDesc) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (emptyModelEnterRoomIcon) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Example: a room with an empty enterRoomIcon and enterRoomDesc "Watch" gives the icon
            // GONE and the description VISIBLE.
            enterDescVisibility = ((emptyModelEnterRoomDesc) ? (View.GONE) : (View.VISIBLE));
            enterIconVisibility = ((emptyModelEnterRoomIcon) ? (View.GONE) : (View.VISIBLE));
        }
        else {
            enterIconVisibility = 0;
            enterDescVisibility = 0;
        }

        int cdnVideoVisibility;
        if ((dirtyFlags & 0x1fL) != 0) {
            // from here on notLoaded holds "no error and network available"
            if (!notIsErr) {
                notLoaded = false;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (notLoaded) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (notLoaded) {
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (notLoaded) {
                    dirtyFlags |= 0x10000000000L;
                }
                else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            // 0 is View.VISIBLE, so the video is shown only when there is no error and loaded is
            // false; either flag alone hides it.
            if ((dirtyFlags & 0x1cL) != 0 && !notLoaded) {
                cdnVideoVisibility = View.GONE;
            }
            else {
                cdnVideoVisibility = 0;
            }
        }
        else {
            notLoaded = false;
            cdnVideoVisibility = 0;
        }

        boolean modelNotNull;
        // Bit 0x1000000000 is set only when notLoaded is true, so the room counts as present only
        // when there is no error and loaded is false.
        if ((dirtyFlags & 0x1000000000L) != 0 && liveRoom != null) {
            modelNotNull = true;
        }
        else {
            modelNotNull = false;
        }

        boolean hasDesc;
        if ((dirtyFlags & 0x4000L) != 0) {
            // hasDesc is checked only when the card is in its normal state (bit 0x4000); otherwise
            // it stays false.
            hasDesc = !TextUtils.isEmpty(desc);
        }
        else {
            hasDesc = false;
        }

        int llDescVisibility;
        if ((dirtyFlags & 0x1eL) != 0) {
            if (!notLoaded) {
                hasDesc = false;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (hasDesc) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // INVISIBLE rather than GONE keeps llDesc's space in the layout while it is hidden.
            llDescVisibility = ((hasDesc) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        else {
            llDescVisibility = 0;
        }

        if ((dirtyFlags & 0x1dL) != 0) {
            if (!notLoaded) {
                modelNotNull = false;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (modelNotNull) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        else {
            modelNotNull = false;
        }

        boolean hasEnterRoomIcon;
        // Bit 0x100000 means the room is shown, so only then is the icon text checked.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (liveRoom != null) {
                modelEnterRoomIcon = liveRoom.enterRoomIcon;
            }
            hasEnterRoomIcon = !TextUtils.isEmpty(modelEnterRoomIcon);
            if ((dirtyFlags & 0x100000L) != 0) {
                if (hasEnterRoomIcon) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        else {
            hasEnterRoomIcon = false;
        }

        boolean hasEnterRoomDesc;
        if ((dirtyFlags & 0x200000L) != 0) {
            if (liveRoom != null) {
                modelEnterRoomDesc = liveRoom.enterRoomDesc;
            }
            hasEnterRoomDesc = !TextUtils.isEmpty(modelEnterRoomDesc);
        }
        else {
            hasEnterRoomDesc = false;
        }

        // The result is icon OR description: a non-empty icon keeps the initial true, and
        // otherwise the description decides.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (!hasEnterRoomIcon) {
                hasEnterRoomContent = hasEnterRoomDesc;
            }
        }
        else {
            hasEnterRoomContent = false;
        }

        if ((dirtyFlags & 0x1dL) != 0) {
            if (!modelNotNull) {
                hasEnterRoomContent = false;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (hasEnterRoomContent) {
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        else {
            hasEnterRoomContent = false;
        }

        int enterLiveVisibility;
        if ((dirtyFlags & 0x1dL) != 0) {
            // Example: no error, loaded false, and a room with an empty icon and description
            // "Watch" give notLoaded true, modelNotNull true and content true, so llEnterLive is
            // VISIBLE; a set error flag or a null room makes it GONE.
            if (!hasEnterRoomContent) {
                notIsErr = false;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (notIsErr) {
                    dirtyFlags |= 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            enterLiveVisibility = ((notIsErr) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            enterLiveVisibility = 0;
        }

        // Each group of views is written only when its mask matches, so an unchanged input leaves
        // those views as they are.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.flNotice.setVisibility(noticeVisibility);
            this.tvError.setVisibility(errorVisibility);
            this.viewCdnVideo.setVisibility(cdnVideoVisibility);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.llDesc.setVisibility(llDescVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.llEnterLive.setVisibility(enterLiveVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView5.setVisibility(enterIconVisibility);
            // The icon string, null for a missing room, is handed to the image adapter together
            // with the fixed arguments 0, null, null.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.mboundView5, modelEnterRoomIcon, 0, null, null);
            TextViewBindingAdapter.setText(this.mboundView6, modelEnterRoomDesc);
            this.mboundView6.setVisibility(enterDescVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The desc text is set even while llDesc is INVISIBLE, so it is already current when
            // the card returns to its normal state.
            TextViewBindingAdapter.setText(this.mboundView8, desc);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Only a change to loaded, or a full invalidation, updates viewNetErr.
            this.viewNetErr.setVisibility(netErrVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
