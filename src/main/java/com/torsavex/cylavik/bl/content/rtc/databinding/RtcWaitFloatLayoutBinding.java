/*
 * Abstract data-binding base that holds the layout's FrameLayout root as flContent; the Impl
 * subclass casts it from the mapped views and passes it in.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RtcWaitFloatLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContent;

    protected RtcWaitFloatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
    }

}
