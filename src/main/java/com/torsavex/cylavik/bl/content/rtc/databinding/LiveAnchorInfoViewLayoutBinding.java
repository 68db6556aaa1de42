/*
 * Declares the views and bindable values of an anchor info layout with mic, avatar, name and
 * llAddWechat sections. The subclass passes the view fields in through the constructor and
 * implements the setters, which store into the protected m-fields and trigger rebinds.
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

import com.torsavex.cylavik.bl.content.rtc.model.WxDataModel;
import com.torsavex.cylavik.bl.content.rtc.view.MicVolumeView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LiveAnchorInfoViewLayoutBinding extends ViewDataBinding {

	@NonNull
	public final SimpleDraweeView ivDealerMic;

	@NonNull
	public final MicVolumeView ivDealerMicVolume;

	@NonNull
	public final LinearLayout llAddWechat;

	@NonNull
	public final RelativeLayout llRlAnchorInfoGroupB;

	@NonNull
	public final LinearLayout rlAnchorInfo;

	@NonNull
	public final RelativeLayout rlDealerMic;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final SimpleDraweeView viewAvatarB;
	@NonNull
	public final SimpleDraweeView wechatImage;
	/**
	 * The subclass reads this at click time, so a new listener takes effect on the next click
	 * without a rebind.
	 */
	@Bindable
	protected View.OnClickListener mOnClickListener;
	/**
	 * Drives only rlDealerMic's visibility: true shows it, and false hides it with GONE.
	 */
	@Bindable
	protected boolean mShowMic;
	/**
	 * When this is null, llAddWechat is hidden and a placeholder view is shown instead. When it is
	 * set, its pictureUrl feeds wechatImage.
	 */
	@Bindable
	protected WxDataModel mAddWechatModel;
	@Bindable
	protected String mAvatarUrl;
	@Bindable
	protected String mAnchorName;
	/**
	 * Has no abstract setter here; the subclass's setModel stores it without a rebind.
	 */
	@Bindable
	protected com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel model;
	protected LiveAnchorInfoViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivDealerMic, MicVolumeView ivDealerMicVolume, LinearLayout llAddWechat, RelativeLayout llRlAnchorInfoGroupB, LinearLayout rlAnchorInfo, RelativeLayout rlDealerMic, TextView tvName, SimpleDraweeView viewAvatarB, SimpleDraweeView wechatImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDealerMic = ivDealerMic;
        this.ivDealerMicVolume = ivDealerMicVolume;
        this.llAddWechat = llAddWechat;
        this.llRlAnchorInfoGroupB = llRlAnchorInfoGroupB;
        this.rlAnchorInfo = rlAnchorInfo;
        this.rlDealerMic = rlDealerMic;
        this.tvName = tvName;
        this.viewAvatarB = viewAvatarB;
        this.wechatImage = wechatImage;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setShowMic(boolean showMic);

    public abstract void setAddWechatModel(@Nullable WxDataModel model);

    public abstract void setAvatarUrl(@Nullable String avatarUrl);
    public abstract void setAnchorName(@Nullable java.lang.String anchorName);

    /**
     * Returns the last value given to setAddWechatModel, or null until one is set.
     */
    @Nullable
    public WxDataModel getAddWechatModel() {
        return mAddWechatModel;
    }
}
