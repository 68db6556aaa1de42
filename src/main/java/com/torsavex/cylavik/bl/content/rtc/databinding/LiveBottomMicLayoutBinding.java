/*
 * Declares the view handles and bindable variables for the bottom mic layout, and leaves all
 * binding logic to a subclass. A concrete subclass passes every view into the constructor once.
 * Callers change what is shown only through the three abstract setters. The protected fields hold
 * the latest values, which LiveBottomMicLayoutBindingImpl reads when it rebinds.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.IconControlModel;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.view.MicAnimationView;
import com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LiveBottomMicLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivApplyMic;
    @NonNull
    public final SimpleDraweeView ivDownMic;
    @NonNull
    public final SimpleDraweeView ivForbidMic;
    @NonNull
    public final SimpleDraweeView ivMicMask;
    @NonNull
    public final MicVolumeView ivVolume;
    @NonNull
    public final RelativeLayout llDownMic;
    @NonNull
    public final RelativeLayout llForbidMic;
    @NonNull
    public final RelativeLayout rlApply;
    @NonNull
    public final RelativeLayout rlOption;
    @NonNull
    public final MicAnimationView viewMicAni;
    /**
     * LiveBottomMicLayoutBindingImpl reads this for the image URLs, the visibility of the apply
     * and option views, and the mask and volume state. It may be null, which hides rlOption.
     */
    @Bindable
    protected RtcOptionItemModel model;
    /**
     * In LiveBottomMicLayoutBindingImpl this affects only whether ivMicMask is visible, and only
     * when the model carries a mask.
     */
    @Bindable
    protected boolean pressed;
    @Bindable
    protected IconControlModel.ForbidVoiceControl forbidVoiceControl;

    protected LiveBottomMicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         SimpleDraweeView ivApplyMic, SimpleDraweeView ivDownMic, SimpleDraweeView ivForbidMic, SimpleDraweeView ivMicMask, MicVolumeView ivVolume, RelativeLayout llDownMic, RelativeLayout llForbidMic, RelativeLayout rlApply, RelativeLayout rlOption, MicAnimationView viewMicAni) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivApplyMic = ivApplyMic;
        this.ivDownMic = ivDownMic;
        this.ivForbidMic = ivForbidMic;
        this.ivMicMask = ivMicMask;
        this.ivVolume = ivVolume;
        this.llDownMic = llDownMic;
        this.llForbidMic = llForbidMic;
        this.rlApply = rlApply;
        this.rlOption = rlOption;
        this.viewMicAni = viewMicAni;
    }

    public abstract void setModel(@Nullable RtcOptionItemModel model);

    public abstract void setPressed(boolean pressed);

    public abstract void setForbidVoiceControl(@Nullable IconControlModel.ForbidVoiceControl forbidVoiceControl);
}
