/*
 * Base binding for the anchor-entry layout. It holds the four views passed in by a subclass
 * constructor and the bindable name, avatarUrl and optionItem values. Only setName is declared
 * abstract here, so name is the one value callers can set through this type.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LiveAnchorEnterViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout llRlAnchorInfoGroupB;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final SimpleDraweeView viewAvatarB;
    @NonNull
    public final View viewCircle;

    /**
     * The protected fields hold the latest bound values, which a subclass reads when it binds them
     * to tvName, viewAvatarB and the other views.
     */
    @Bindable
    protected String mName;
    @Bindable
    protected String mAvatarUrl;
    @Bindable
    protected RtcOptionItemModel mOptionItem;

    protected LiveAnchorEnterViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout llRlAnchorInfoGroupB
        , TextView tvName
        , SimpleDraweeView viewAvatarB
        , View viewCircle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRlAnchorInfoGroupB = llRlAnchorInfoGroupB;
        this.tvName = tvName;
        this.viewAvatarB = viewAvatarB;
        this.viewCircle = viewCircle;
    }
    public abstract void setName(@Nullable String Name);

}
