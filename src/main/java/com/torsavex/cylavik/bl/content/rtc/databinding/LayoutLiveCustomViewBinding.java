/*
 * Base binding for the live video layout. It holds the two TXCloudVideoView surfaces and the
 * placeholder SimpleDraweeView passed in by a subclass, and the bindable closeVideo, retryShow and
 * unavailableVideoImage values.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class LayoutLiveCustomViewBinding extends ViewDataBinding {
    @NonNull
    public final TXCloudVideoView viewCdn;
    @NonNull
    public final TXCloudVideoView viewRtc;
    @NonNull
    public final SimpleDraweeView viewUnavailableVideo;

    @Bindable
    protected boolean mCloseVideo;
    @Bindable
    protected boolean mRetryShow;
    @Bindable
    protected String mUnavailableVideoImage;

    protected LayoutLiveCustomViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TXCloudVideoView viewCdn
        , TXCloudVideoView viewRtc
        , SimpleDraweeView viewUnavailableVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewCdn = viewCdn;
        this.viewRtc = viewRtc;
        this.viewUnavailableVideo = viewUnavailableVideo;
    }
    /**
     * Declared abstract so callers can set all three values through this type, while the subclass
     * decides how each change reaches the views.
     */
    public abstract void setCloseVideo(boolean CloseVideo);
    public abstract void setRetryShow(boolean RetryShow);
    public abstract void setUnavailableVideoImage(@Nullable String UnavailableVideoImage);

}
