/*
 * Binds mic state and a card model to the bottom mic row. The forbid flag, card model and up flag
 * each set their own bit in mDirtyFlags (0x1, 0x4 and 0x8) and request a rebind; invalidateAll
 * sets 0x10 for a full pass. executeBindings then picks the icon URL from the card through
 * getShowIcon and decides whether the volume view is shown.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;

public class RtcRoomBottomWebViewMicBindingImpl extends RtcRoomBottomWebViewMicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RtcRoomBottomWebViewMicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views and no id table: slot 0 is the row, slot 1 the icon and slot 2 the volume
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RtcRoomBottomWebViewMicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.bottomCardMic.setTag(null);
        this.ivVolume.setTag(null);
        this.ll.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x10, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.forbidMic == variableId) {
            // The boolean cast unboxes the value, so it must be a non-null Boolean; null throws
            // NullPointerException, and the same holds for BR.isUpMic.
            setForbidMic((boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.liveLookCardModel == variableId) {
            setLiveLookCardModel((com.torsavex.cylavik.bl.content.rtc.model.LiveLookCardModel) variable);
        }
        else if (BR.isUpMic == variableId) {
            setUpMic((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForbidMic(boolean ForbidMic) {
        this.mForbidMic = ForbidMic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.forbidMic);
        super.requestRebind();
    }
    @Override
    public void setUpMic(boolean UpMic) {
        this.mUpMic = UpMic;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isUpMic);
        super.requestRebind();
    }
    @Override
    public void setLiveLookCardModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.LiveLookCardModel LiveLookCardModel) {
        this.mLiveLookCardModel = LiveLookCardModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.liveLookCardModel);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered (local field count 0), so field
     * changes never trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock before any view is touched, so setters
            // that run during this pass queue another one.
            mDirtyFlags = 0;
        }
        boolean forbidMic = mForbidMic;
        com.torsavex.cylavik.bl.content.rtc.model.LiveLookCardModel liveLookCardModel = mLiveLookCardModel;
        boolean upMic = mUpMic;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxLiveLookCardModelGetShowIconUpMicForbidMic = null;

        // Mask 0x1d is the forbid, card, up and full bits, covering every input that getShowIcon
        // reads. Toggling only the forbid flag gives 0x1, which reloads the icon; a null card
        // passes an empty string to loadImage.
        if ((dirtyFlags & 0x1dL) != 0) {
                if (liveLookCardModel != null) {
                    // read LiveLookCardModel.getShowIcon(UpMic,ForbidMic)
                    androidxDatabindingViewDataBindingSafeUnboxLiveLookCardModelGetShowIconUpMicForbidMic = liveLookCardModel.getShowIcon(upMic, forbidMic);
                } else {
                    androidxDatabindingViewDataBindingSafeUnboxLiveLookCardModelGetShowIconUpMicForbidMic = "";
                }

                DraweeViewBindingAdapter.loadImage(this.bottomCardMic, androidxDatabindingViewDataBindingSafeUnboxLiveLookCardModelGetShowIconUpMicForbidMic, 3, null, null);
        }
        // Mask 0x1c leaves out the forbid bit because visibility depends only on the card and the
        // up flag; with flags 0x1 this block is skipped.
        if ((dirtyFlags & 0x1cL) != 0) {
                // the volume view is only shown for a card while the mic is up
                this.ivVolume.setVisibility(liveLookCardModel != null && upMic ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
