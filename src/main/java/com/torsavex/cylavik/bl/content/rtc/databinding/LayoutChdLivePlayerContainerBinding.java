/*
 * Base binding for the player container layout. It holds the flPlayerContainer and
 * viewDefaultImage views passed in by a subclass, plus the bindable closeVideo and
 * unavailableVideoImage values.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutChdLivePlayerContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flPlayerContainer;
    @NonNull
    public final ImageView viewDefaultImage;

    /**
     * These protected fields are filled by the subclass setters.
     */
    @Bindable
    protected String mUnavailableVideoImage;
    @Bindable
    protected boolean mCloseVideo;

    protected LayoutChdLivePlayerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flPlayerContainer
        , ImageView viewDefaultImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPlayerContainer = flPlayerContainer;
        this.viewDefaultImage = viewDefaultImage;
    }

}
