/*
 * Declares the views of the live-room title bar, including the included anchor layout as a nested
 * LayoutLiveTitleAnchorBinding. It also holds two bindable values: a click listener and a string
 * kept in mTitle. LayoutLiveTitleBarBindingImpl fills these fields and implements the setter.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.framework.core.views.SuperTitleBar;

public abstract class LayoutLiveTitleBarBinding extends ViewDataBinding {
    /**
     * The concrete binding's forwarders for the back button, share container and title text read
     * this listener at click time.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final SuperTitleBar titleBar;
    /**
     * Nested binding for the anchor area; its own setters drive the avatar, nickname, title and
     * tip views inside it.
     */
    @NonNull
    public final LayoutLiveTitleAnchorBinding anchorLayout;
    @NonNull
    public final LinearLayout smallPicPanel;
    @NonNull
    public final LinearLayout contentPanel;
    @NonNull
    public final LinearLayout shareContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout talkGuideLayout;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final LinearLayout rootPanel;
    /**
     * The concrete binding uses this as the image source for coverImage, not as text. There is no
     * abstract setter for it here, so it is set through the concrete class or setVariable.
     */
    @Bindable
    protected String mTitle;

    protected LayoutLiveTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backButton, com.cylavik.framework.core.views.SuperTitleBar titleBar, com.cylavik.liveroom.databinding.LayoutLiveTitleAnchorBinding anchorLayout, android.widget.LinearLayout smallPicPanel, android.widget.LinearLayout contentPanel, android.widget.LinearLayout shareContainer, android.widget.TextView titleText, android.widget.LinearLayout talkGuideLayout, com.facebook.drawee.view.SimpleDraweeView coverImage, android.widget.LinearLayout rootPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleBar = titleBar;
        this.anchorLayout = anchorLayout;
        // Makes this binding the container of anchorLayout, so the anchor's rebind requests are
        // routed through this binding and run in its pass.
        setContainedBinding(this.anchorLayout);
        this.smallPicPanel = smallPicPanel;
        this.contentPanel = contentPanel;
        this.shareContainer = shareContainer;
        this.titleText = titleText;
        this.talkGuideLayout = talkGuideLayout;
        this.coverImage = coverImage;
        this.rootPanel = rootPanel;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
