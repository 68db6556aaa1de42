/*
 * Defines the bindable contract for a left explaining panel: an RtcSopModel whose icon URLs and
 * title feed three image views and a text view, plus one click listener for the panel. The six
 * final view references are set once in the constructor, and the Impl subclass implements the two
 * setters and the view updates.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.RtcSopModel;

public abstract class RtcRoomLeftExplainingLayoutBinding extends ViewDataBinding {

    /**
     * Held as a plain reference whose fields are read only during a binding pass, and the Impl
     * observes no fields, so editing the model in place shows up only after another setModel call.
     */
    @Bindable
    protected RtcSopModel mModel;

    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;

    protected RtcRoomLeftExplainingLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView draweeViewFirst, com.facebook.drawee.view.SimpleDraweeView draweeViewLeft
        , com.facebook.drawee.view.SimpleDraweeView draweeViewSecond
        , android.widget.LinearLayout llCarExplainContent, android.widget.LinearLayout llText
        , android.widget.TextView tvText) {
        super(bindingComponent, root, localFieldCount);
        this.draweeViewFirst = draweeViewFirst;
        this.draweeViewLeft = draweeViewLeft;
        this.draweeViewSecond = draweeViewSecond;
        this.llCarExplainContent = llCarExplainContent;
        this.llText = llText;
        this.tvText = tvText;
    }

    public abstract void setModel(@Nullable RtcSopModel model);

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewFirst;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewLeft;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView draweeViewSecond;
    @NonNull
    public final android.widget.LinearLayout llCarExplainContent;
    @NonNull
    public final android.widget.LinearLayout llText;
    @NonNull
    public final android.widget.TextView tvText;

}
