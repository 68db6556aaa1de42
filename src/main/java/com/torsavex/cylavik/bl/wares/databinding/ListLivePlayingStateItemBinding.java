/*
 * Declares the binding for a playing-state list row. An icon image, a description text, a
 * container layout and a status text are public fields, and the play state and description strings
 * are two bindable fields. Each string has its own abstract setter, so the subclass can mark just
 * that part of the row for rebinding.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListLivePlayingStateItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView draweeIcon;
    @NonNull
    public final TextView liveVideoDes;
    @NonNull
    public final LinearLayout playingStateLl;
    @NonNull
    public final TextView tvPlayStatus;
    @Bindable
    protected String playState;
    @Bindable
    protected String des;

    protected ListLivePlayingStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              SimpleDraweeView draweeIcon, TextView liveVideoDes, LinearLayout playingStateLl, TextView tvPlayStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.draweeIcon = draweeIcon;
        this.liveVideoDes = liveVideoDes;
        this.playingStateLl = playingStateLl;
        this.tvPlayStatus = tvPlayStatus;
    }

    public abstract void setDes(@Nullable String des);

    public abstract void setPlayState(@Nullable String playState);
}
