/*
 * Declares the views and the two bindable variables of the no-data layout; a concrete subclass
 * implements the variable setters. The static inflate methods inflate layout_nodata through
 * DataBindingUtil and cast the result to this type. The shorter one passes the default binding
 * component.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

public abstract class LayoutNodataBinding extends ViewDataBinding {
    @Bindable
    protected Integer mErrorCode;
    @Bindable
    protected View.OnClickListener mRetryListener;
    @NonNull
    public final LinearLayout mContainerLayout;
    @NonNull
    public final TextView mMessageText;
    @NonNull
    public final TextView mRetryText;

    /**
     * Passes the observed-field count up and keeps the three views that subclasses bind to.
     */
    protected LayoutNodataBinding(Object bindingComponent, View root, int localFieldCount, ImageView loadFailedImageView, LinearLayout containerLayout, TextView messageText, TextView retryText) {
        super(bindingComponent, root, localFieldCount);
        this.mContainerLayout = containerLayout;
        this.mMessageText = messageText;
        this.mRetryText = retryText;
    }

    public abstract void setRetryListener(@Nullable View.OnClickListener retryListener);

    public abstract void setErrorCode(@Nullable Integer errorCode);

    @NonNull
    public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutNodataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when layout_nodata is bound to this class, since inflateInternal
        // returns the general binding type.
        return (LayoutNodataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_nodata, root, attachToRoot, component);
    }
}
