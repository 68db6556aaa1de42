/*
 * Declares the view handles and bindable variables for the dealer tag info layout. The layout
 * includes a dealer mic with its volume view, an avatar, a label switch, three text views and the
 * llAddWechat group. The constructor only stores each view as given. Values reach the layout
 * through the abstract setters for wxDataModel, the two texts, bothDefault and the click listener,
 * and getWxDataModel returns the stored wxDataModel field.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;
import com.torsavex.cylavik.bl.content.rtc.model.WxDataModel;
import com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView;
import com.torsavex.cylavik.bl.content.rtc.view.RtcLabelSwitchView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LiveDelearTagInfoViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView ivDealerMic;
    @NonNull
    public final MicVolumeView ivDealerMicVolume;
    @NonNull
    public final LinearLayout llAddWechat;
    @NonNull
    public final LinearLayout llLabel;
    @NonNull
    public final RelativeLayout llRlAnchorInfoGroupB;
    @NonNull
    public final RelativeLayout rlDealerMic;
    @NonNull
    public final RelativeLayout rlLeft;
    @NonNull
    public final TextView tvBothDefault;
    @NonNull
    public final TextView tvFirstDefault;
    @NonNull
    public final TextView tvSecondDefault;
    @NonNull
    public final SimpleDraweeView viewAvatarB;
    @NonNull
    public final RtcLabelSwitchView viewLabelSwitch;
    @NonNull
    public final SimpleDraweeView wechatImage;
    /**
     * Uses the same option item type that the bottom mic layout binds.
     */
    @Bindable
    protected RtcOptionItemModel model;
    /**
     * getWxDataModel returns this as it is, and it is null unless a value has been stored.
     */
    @Bindable
    protected WxDataModel wxDataModel;
    @Bindable
    protected String firstText;
    @Bindable
    protected String secondText;
    /**
     * A primitive, so it reads false until a value is stored, never null.
     */
    @Bindable
    protected boolean bothDefault;
    @Bindable
    protected View.OnClickListener onClickListener;

    /**
     * Each view is expected non-null to match the field annotations; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected LiveDelearTagInfoViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 SimpleDraweeView ivDealerMic, MicVolumeView ivDealerMicVolume, LinearLayout llAddWechat, LinearLayout llLabel, RelativeLayout llRlAnchorInfoGroupB, RelativeLayout rlDealerMic, RelativeLayout rlLeft, TextView tvBothDefault, TextView tvFirstDefault, TextView tvSecondDefault, SimpleDraweeView viewAvatarB, RtcLabelSwitchView viewLabelSwitch, SimpleDraweeView wechatImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDealerMic = ivDealerMic;
        this.ivDealerMicVolume = ivDealerMicVolume;
        this.llAddWechat = llAddWechat;
        this.llLabel = llLabel;
        this.llRlAnchorInfoGroupB = llRlAnchorInfoGroupB;
        this.rlDealerMic = rlDealerMic;
        this.rlLeft = rlLeft;
        this.tvBothDefault = tvBothDefault;
        this.tvFirstDefault = tvFirstDefault;
        this.tvSecondDefault = tvSecondDefault;
        this.viewAvatarB = viewAvatarB;
        this.viewLabelSwitch = viewLabelSwitch;
        this.wechatImage = wechatImage;
    }

    /**
     * Returns the stored reference directly, with no copy made here.
     */
    @Nullable
    public WxDataModel getWxDataModel() {
        return wxDataModel;
    }

    public abstract void setWxDataModel(@Nullable WxDataModel WxDataModel);

    public abstract void setFirstText(@Nullable String FirstText);

    public abstract void setSecondText(@Nullable String SecondText);

    /**
     * Takes a primitive boolean, so a caller holding a null Boolean would fail on unboxing before
     * this is reached.
     */
    public abstract void setBothDefault(boolean BothDefault);

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
}
