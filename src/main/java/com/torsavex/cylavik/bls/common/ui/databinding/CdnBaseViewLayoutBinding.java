/*
 * Holds the snapshot image view and the video view of a video layout. The implementation binds no
 * variables, so these fields serve only as direct handles to the views.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class CdnBaseViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSnapShot;
    @NonNull
    public final TXCloudVideoView videoView;

    protected CdnBaseViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSnapShot
        , TXCloudVideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSnapShot = ivSnapShot;
        this.videoView = videoView;
    }
}
