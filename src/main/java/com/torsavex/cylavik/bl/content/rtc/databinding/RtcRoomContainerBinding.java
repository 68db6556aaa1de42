/*
 * Holds references to two FrameLayouts, an outer container and an inner fragment host, for a
 * layout that binds no variables.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RtcRoomContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout flFragment;
    /**
     * Both fields are final and set once from the arguments, so they stay valid for the binding's
     * lifetime.
     */
    protected RtcRoomContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContainer
        , FrameLayout flFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.flFragment = flFragment;
    }
}
