/*
 * Declares the bound views and bindable state of the live-room title anchor layout.
 * LayoutLiveTitleAnchorBindingImpl supplies each setter, which stores the value, marks it dirty
 * and schedules a rebind. Callers change the layout only through these five setters or through
 * setVariable.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.video.LiveAnchorInfo;

public abstract class LayoutLiveTitleAnchorBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionView;
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final LinearLayout talkView;
    @NonNull
    public final LinearLayout talkPanel;
    @NonNull
    public final LinearLayout avatarPanel;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final TextView nicknameView;
    @NonNull
    public final TextView titleView;
    /**
     * Supplies the avatar URL, the talk-button flag and the nickname. Null hides the avatar panel
     * and, unless the nickname shows the title, falls back to default anchor text.
     */
    @Bindable
    protected LiveAnchorInfo mAnchorInfo;
    /**
     * While this is true and mAnchorInfo is null, the nickname view shows mTitle instead of a
     * nickname.
     */
    @Bindable
    protected boolean mSpeaking;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Shown in titleView. A null or empty value is replaced by a default string resource.
     */
    @Bindable
    protected String mTitle;
    /**
     * A null or empty value hides the container that shows tipView.
     */
    @Bindable
    protected String mTipText;

    /**
     * Only stores the views. The caller passes them from the mapped view array, in the order the
     * parameters list them.
     */
    protected LayoutLiveTitleAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView actionView, com.facebook.drawee.view.SimpleDraweeView avatarView, android.widget.LinearLayout talkView, android.widget.LinearLayout talkPanel, android.widget.LinearLayout avatarPanel, android.widget.TextView tipView, android.widget.TextView nicknameView, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.avatarView = avatarView;
        this.talkView = talkView;
        this.talkPanel = talkPanel;
        this.avatarPanel = avatarPanel;
        this.tipView = tipView;
        this.nicknameView = nicknameView;
        this.titleView = titleView;
    }

    public abstract void setAnchorInfo(@Nullable LiveAnchorInfo AnchorInfo);

    public abstract void setSpeaking(boolean Speaking);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setTitle(@Nullable String Title);

    public abstract void setTipText(@Nullable String TipText);

}
