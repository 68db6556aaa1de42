/*
 * Abstract base for one video list row. It exposes the container, title, play icon and time views
 * as public final fields, and keeps the video detail and the playing, expanded and selected flags
 * as @Bindable fields with abstract setters. ItemDetailVideoListBindingImpl implements those
 * setters: each marks a dirty bit, and the next pass rebuilds text, colours and visibility from
 * these four values.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.network.model.DetailVideoCarModel;

/**
 * item 详情视频item
 * Item Detail Video List Binding
 */
public abstract class ItemDetailVideoListBinding extends ViewDataBinding {
    // container
    @NonNull
    public final ConstraintLayout videoContainer;
    // 视频标题
    @NonNull
    public final TextView titleView;
    // 播放按键
    @NonNull
    public final ImageView playIcon;
    // 时间
    @NonNull
    public final TextView timeView;

    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected DetailVideoCarModel.VideoDetailList mVideoDetail;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected boolean mPlaying;


    /**
     * The views arrive already looked up by the subclass constructor. localFieldCount is forwarded
     * as given, and the subclass passes 0.
     */
    protected ItemDetailVideoListBinding(Object bindingComponent, View root, int localFieldCount,
                                         ConstraintLayout videoContainer,
                                         TextView titleView,
                                         ImageView playIcon,
                                         TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.videoContainer = videoContainer;
        this.titleView = titleView;
        this.playIcon = playIcon;
        this.timeView = timeView;
    }

    public abstract void setVideoDetail(@Nullable DetailVideoCarModel.VideoDetailList videoDetail);

    public abstract void setPlaying(boolean playing);

    public abstract void setExpanded(boolean expanded);

    public abstract void setSelected(boolean selected);
}
