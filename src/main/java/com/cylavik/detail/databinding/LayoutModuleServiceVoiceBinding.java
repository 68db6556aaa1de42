/*
 * Declares the view fields and the model variable of the service voice-call layout. The
 * constructor takes eleven views but keeps seven: the two angle images, the shadow layout and the
 * style-one button view are accepted but not stored.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.ServiceCallVoiceModel;

public abstract class LayoutModuleServiceVoiceBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatarView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final FrameLayout buttonFrame;

    @NonNull
    public final FrameLayout oldButtonFrame;

    @NonNull
    public final TextView buttonTextView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * No abstract setter is declared here for the click handler; the implementation declares one
     * and reads this field on each click.
     */
    @Bindable
    protected View.OnClickListener clickHandler;

    @Bindable
    protected ServiceCallVoiceModel callVoiceModel;

    protected LayoutModuleServiceVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              SimpleDraweeView avatarView, ImageView cardViewStyle1AngleView,
                                              ImageView cardViewStyle2AngleView, LinearLayout buttonLayout,
                                              RelativeLayout shadowLayout, FrameLayout buttonFrame, FrameLayout buttonFrameStyle1,
                                              TextView buttonTextView, FrameLayout buttonViewStyle1, TextView subtitleView,
                                              TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.avatarView = avatarView;
        this.buttonLayout = buttonLayout;
        this.buttonFrame = buttonFrame;
        // The buttonFrameStyle1 argument is exposed under the name oldButtonFrame.
        this.oldButtonFrame = buttonFrameStyle1;
        this.buttonTextView = buttonTextView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setCallVoiceModel(@Nullable ServiceCallVoiceModel model);

}
