/*
 * Declares the close button and photo view of a flaw image dialog and one bindable click listener.
 * It offers inflate factories that inflate the dialog layout detached from any parent, using
 * DataBindingUtil's default component when none is given.
 */
package com.torsavex.cylavik.bl.wares.reveal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.vr.view.photoview.PhotoView;
import com.torsavex.cylavik.bl.wares.reveal.R;

/**
 * Holds the variable for the {@link ViewDataBinding}
 */
public abstract class VrFlawDialogBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final PhotoView photoView;
    /**
     * This is the only bindable variable. It is protected so the implementing subclass can read it
     * while binding, and it may be null.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected VrFlawDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.photoView = photoView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static VrFlawDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VrFlawDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root comes back unattached, so the caller must add it to a dialog or container
        // before it is shown.
        return (VrFlawDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vr_flaw_dialog, null, false, component);
    }
}
