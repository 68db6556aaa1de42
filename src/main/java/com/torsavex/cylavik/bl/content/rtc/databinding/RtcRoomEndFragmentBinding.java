/*
 * Declares the end-screen views (a feedback view, a close icon and a text view) plus two bindable
 * values: a show-max-height flag and a click listener. Only the listener has an abstract setter
 * here.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.feedback.RtcFeedBackView;

public abstract class RtcRoomEndFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RtcFeedBackView feedBackView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tv;
    /**
     * Has no abstract setter, so code that holds only this base type sets it through setVariable.
     */
    @Bindable
    protected boolean mShowMaxHeight;
    @Bindable
    protected View.OnClickListener mOnClickListener;
    protected RtcRoomEndFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RtcFeedBackView feedBackView
        , ImageView ivClose
        , TextView tv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedBackView = feedBackView;
        this.ivClose = ivClose;
        this.tv = tv;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
