/*
 * Declares the data binding for a layout that holds a start-button image and a video view. Both
 * views are exposed as final fields. Two bindable variables, whether the start button shows and a
 * click listener, are held here, and their setters are left to a subclass that pushes the values
 * into the views.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class SuperVideoLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivStart;

    @Bindable
    protected boolean mShowStartBtn;

    @Bindable
    protected View.OnClickListener mOnClickListener;

    @NonNull
    public final TXCloudVideoView videoView;

    /**
     * Passes the binding component, root view and count of observed fields to ViewDataBinding,
     * then keeps the two views looked up from the layout.
     */
    protected SuperVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView ivStart, TXCloudVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStart = ivStart;
        this.videoView = videoView;
    }

    public abstract void setShowStartBtn(boolean showStartBtn);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

}
