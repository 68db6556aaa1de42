/*
 * Turns an RtcOptionItemModel and a pressed flag into image sources and visibilities for the
 * bottom mic views. Each setter stores its value, ORs a bit into mDirtyFlags under the instance
 * lock and requests a rebind. Later, executeBindings snapshots and clears the flags, derives
 * values from the model and writes them to the views. Bits 1 (model) and 8 (invalidate all) form
 * mask 9, which redoes the image and visibility work; mask 11 adds bit 2 (pressed), which reaches
 * only the mask visibility. Local bits above 8 record which branch was taken, so that later steps
 * skip lookups they do not need.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.model.IconControlModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.view.MicAnimationView;
import com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class LiveBottomMicLayoutBindingImpl extends LiveBottomMicLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 9 are filled by looking up these ids; mapBindings fills the other slots of
        // the 10 it allocates, with the root view in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_apply, 6);
        sViewsWithIds.put(R.id.view_mic_ani, 7);
        sViewsWithIds.put(R.id.ll_down_mic, 8);
        sViewsWithIds.put(R.id.ll_forbid_mic, 9);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 8 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public LiveBottomMicLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LiveBottomMicLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot order from mapBindings: slot 0 is the root and becomes
        // rlOption, slots 1 to 5 hold the bound image and volume views, and slots 6 to 9 hold the
        // id-only containers and the animation view.
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1]
                , (SimpleDraweeView) bindings[2]
                , (SimpleDraweeView) bindings[4]
                , (SimpleDraweeView) bindings[5]
                , (MicVolumeView) bindings[3]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[0]
                , (MicAnimationView) bindings[7]);
        // Tags on the bound views are cleared once mapBindings has used them to find the views;
        // setRootTag then attaches this binding to the root.
        this.ivApplyMic.setTag(null);
        this.ivDownMic.setTag(null);
        this.ivForbidMic.setTag(null);
        this.ivMicMask.setTag(null);
        this.ivVolume.setTag(null);
        this.rlOption.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to compute everything, because bit 8 falls inside both
        // the 9 and 11 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending partial bits are folded into one full
            // rebind.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((RtcOptionItemModel) variable);
        } else if (BR.pressed == variableId) {
            // A null value is cast to Boolean and then unboxed into setPressed's boolean
            // parameter, which throws NullPointerException.
            setPressed((Boolean) variable);
        } else if (BR.forbidVoiceControl == variableId) {
            setForbidVoiceControl((IconControlModel.ForbidVoiceControl) variable);
        } else {
            // Ids this layout does not bind return false, so the caller can tell that the variable
            // was ignored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable RtcOptionItemModel Model) {
        this.model = Model;
        synchronized (this) {
            // Bit 1 falls inside both masks, so the next pass redoes the image, option and volume
            // work as well as the mask visibility.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setPressed(boolean Pressed) {
        this.pressed = Pressed;
        synchronized (this) {
            // Bit 2 is only in mask 11, so a press change alone refreshes ivMicMask visibility and
            // skips every image load.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.pressed);
        super.requestRebind();
    }

    @Override
    public void setForbidVoiceControl(@Nullable IconControlModel.ForbidVoiceControl ForbidVoiceControl) {
        this.forbidVoiceControl = ForbidVoiceControl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered (count 0 in the constructor), so no field
        // change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 1 = model, 2 = pressed, 8 = invalidate all
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a setter that runs during binding sets a
        // fresh bit and requests another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RtcOptionItemModel Model = model;
        boolean Pressed = pressed;
        boolean modelNotNull;
        boolean modelIsNull;
        String modelImgUrl;
        int ivApplyMicVisibility;
        String forbidIconImgUrl;
        String clickIconImgUrl;

        // Entered for model, pressed or invalidate-all changes; a pressed-only change needs the
        // null check here for the mask test.
        if ((dirtyFlags & 11L) != 0) {
            modelNotNull = Model != null;
            if ((dirtyFlags & 11L) != 0) {
                if (modelNotNull) {
                    // Set for any non-null model, even on a pressed-only change; it gates the
                    // later read of maskModel.
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Gates the kinetic model lookup, and only for model or invalidate-all changes.
            if ((dirtyFlags & 9L) != 0) {
                if (modelNotNull) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Marker 0x400000 is set for a non-null model and later gates the empty check on its
            // imgUrl.
            if ((dirtyFlags & 9L) != 0) {
                modelIsNull = Model == null;
                if (modelIsNull) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
                boolean isMicUp;
                RtcOptionItemModel.BtnModel forbidIconModel;
                RtcOptionItemModel.BtnModel clickIconModel;
                if (Model != null) {
                    isMicUp = Model.isMicUp;
                    forbidIconModel = Model.forbidIconModel;
                    modelImgUrl = Model.imgUrl;
                    clickIconModel = Model.clickIconModel;
                } else {
                    isMicUp = false;
                    modelImgUrl = null;
                    forbidIconModel = null;
                    clickIconModel = null;
                }
                dirtyFlags |= isMicUp ? 512L : 256L;
                // isMicUp defaults to false for a null model, so ivApplyMic becomes VISIBLE in
                // that case while rlOption is hidden.
                ivApplyMicVisibility = isMicUp ? View.GONE : View.VISIBLE;
                forbidIconImgUrl = forbidIconModel != null ? forbidIconModel.imgUrl : null;
                clickIconImgUrl = clickIconModel != null ? clickIconModel.imgUrl : null;
            } else {
                // On a pressed-only pass these placeholders never reach the views, because the
                // mask-9 view updates at the end are skipped.
                ivApplyMicVisibility = 0;
                modelIsNull = false;
                modelImgUrl = null;
                forbidIconImgUrl = null;
                clickIconImgUrl = null;
            }
        } else {
            ivApplyMicVisibility = 0;
            modelNotNull = false;
            modelIsNull = false;
            modelImgUrl = null;
            forbidIconImgUrl = null;
            clickIconImgUrl = null;
        }

        boolean modelImgUrlIsEmpty = false;
        // Runs only for a non-null model, so a null model leaves modelImgUrlIsEmpty false;
        // hideOption covers that case through modelIsNull.
        if ((dirtyFlags & 0x400000L) != 0) {
            modelImgUrlIsEmpty = TextUtils.isEmpty(modelImgUrl);
        }

        RtcOptionItemModel.KineticModel kineticModel = null;
        boolean kineticModelNotNull = false;
        // kineticModelNotNull stays false when the model is null or when only pressed changed.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (Model != null) {
                kineticModel = Model.kineticModel;
            }
            kineticModelNotNull = kineticModel != null;
        }

        RtcOptionItemModel.MaskModel maskModel = null;
        boolean maskModelNotNull = false;
        if ((dirtyFlags & 0x80000L) != 0) {
            if (Model != null) {
                maskModel = Model.maskModel;
            }
            maskModelNotNull = maskModel != null;
        }

        boolean showMask = false;
        if ((dirtyFlags & 11L) != 0) {
            // Example: a model with a non-null maskModel gives showMask true; a null model or a
            // null maskModel gives false, whatever pressed is.
            showMask = modelNotNull && maskModelNotNull;
            if ((dirtyFlags & 9L) != 0) {
                if (showMask) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            dirtyFlags |= showMask ? 0x20000L : 0x10000L;
        }

        boolean showKinetic = false;
        int rlOptionVisibility = 0;
        if ((dirtyFlags & 9L) != 0) {
            showKinetic = modelNotNull && kineticModelNotNull;
            // Example: a model whose imgUrl is null or empty sets rlOption GONE, and a null model
            // does the same through modelIsNull.
            boolean hideOption = modelIsNull || modelImgUrlIsEmpty;
            if (showKinetic) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            dirtyFlags |= hideOption ? 33554432L : 16777216L;
            rlOptionVisibility = hideOption ? View.GONE : View.VISIBLE;
        }

        boolean kineticFlagOn = false;
        if ((dirtyFlags & 0x2000L) != 0) {
            if (Model != null) {
                kineticModel = Model.kineticModel;
            }
            // The volume view needs kineticFlag to be exactly 1; a missing kinetic model counts as
            // 0, and any other value, such as 2, also fails.
            kineticFlagOn = (kineticModel != null ? kineticModel.kineticFlag : 0) == 1;
        }

        String maskImgUrl = null;
        if ((dirtyFlags & 0x8000L) != 0) {
            if (Model != null) {
                maskModel = Model.maskModel;
            }
            maskImgUrl = maskModel != null ? maskModel.imgUrl : null;
        }

        String ivMicMaskSrc = null;
        int ivVolumeVisibility = 0;
        if ((dirtyFlags & 9L) != 0) {
            boolean showVolume = showKinetic && kineticFlagOn;
            // ivMicMask gets the mask URL only when showMask is true; otherwise null is passed to
            // the adapter.
            ivMicMaskSrc = showMask ? maskImgUrl : null;
            dirtyFlags |= showVolume ? 128L : 64L;
            ivVolumeVisibility = showVolume ? View.VISIBLE : View.GONE;
        }

        boolean maskPressed = false;
        if ((dirtyFlags & 11L) != 0) {
            // Pressed counts only when the model carries a mask.
            maskPressed = showMask && Pressed;
            if (maskPressed) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }

        boolean maskHasImg = false;
        if ((dirtyFlags & 0x20L) != 0) {
            if (Model != null) {
                maskModel = Model.maskModel;
            }
            // TextUtils.isEmpty treats null and empty alike, so a mask whose imgUrl is null or
            // empty keeps ivMicMask hidden even while pressed.
            maskHasImg = !TextUtils.isEmpty(maskModel != null ? maskModel.imgUrl : maskImgUrl);
        }

        int ivMicMaskVisibility = 0;
        if ((dirtyFlags & 11L) != 0) {
            // Trace: a model with a maskModel.imgUrl set and pressed true gives VISIBLE; a later
            // setPressed(false) re-runs only this path and gives GONE.
            boolean showMaskImg = maskPressed && maskHasImg;
            dirtyFlags |= showMaskImg ? 2048L : 1024L;
            ivMicMaskVisibility = showMaskImg ? View.VISIBLE : View.GONE;
        }

        // Image sources and the apply, volume and option visibilities are written only for model
        // or invalidate-all changes; for a null model the null URLs go to the adapter as they are.
        if ((dirtyFlags & 9L) != 0) {
            this.ivApplyMic.setVisibility(ivApplyMicVisibility);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivApplyMic, modelImgUrl, 4, null, null);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivDownMic, clickIconImgUrl, 4, null, null);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivForbidMic, forbidIconImgUrl, 4, null, null);
            DraweeViewBindingAdapter.bindSrcWithCarId(this.ivMicMask, ivMicMaskSrc, 4, null, null);
            this.ivVolume.setVisibility(ivVolumeVisibility);
            this.rlOption.setVisibility(rlOptionVisibility);
        }
        // This is the only view write that a pressed-only change reaches.
        if ((dirtyFlags & 11L) != 0) {
            this.ivMicMask.setVisibility(ivMicMaskVisibility);
        }
    }
}
