/*
 * Holds final references to seven views of one layout: a CardView, a MicVolumeView, two
 * FrameLayouts, a LinearLayout, a RelativeLayout and a TextView. It declares no bindable
 * variables, so it only gives typed access to those views.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView;

public abstract class RtcRoomFloatLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CardView flContent;
    @NonNull
    public final MicVolumeView ivVolume;
    @NonNull
    public final FrameLayout llCallLayout;
    @NonNull
    public final FrameLayout llVideoLayout;
    @NonNull
    public final LinearLayout llVoice;
    @NonNull
    public final RelativeLayout rlMicLayout;
    @NonNull
    public final TextView tvMicStatus;
    /**
     * Each reference is assigned once from its argument and never changes, so callers may keep it
     * for the binding's lifetime; no other state is set.
     */
    protected RtcRoomFloatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView flContent
        , MicVolumeView ivVolume
        , FrameLayout llCallLayout
        , FrameLayout llVideoLayout
        , LinearLayout llVoice
        , RelativeLayout rlMicLayout
        , TextView tvMicStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.ivVolume = ivVolume;
        this.llCallLayout = llCallLayout;
        this.llVideoLayout = llVideoLayout;
        this.llVoice = llVoice;
        this.rlMicLayout = rlMicLayout;
        this.tvMicStatus = tvMicStatus;
    }
}
