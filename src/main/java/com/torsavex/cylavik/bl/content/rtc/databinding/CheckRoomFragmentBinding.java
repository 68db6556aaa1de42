/*
 * Abstract data-binding base for the check room fragment layout. It exposes final references to
 * the layout's views and to the nested RtcCheckCarWarnDialogBinding, all filled from the
 * constructor in parameter order. It also declares @Bindable state for bullet chat, car progress,
 * mic name and state, empty tips, title, car warn text and a click listener, with abstract setters
 * left to the concrete binding.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.checkCarProgress.CarProgressView;
import com.torsavex.cylavik.bl.content.rtc.view.BulletChatView;
import com.torsavex.cylavik.bl.content.rtc.view.CheckBottomView;
import com.torsavex.cylavik.bl.content.rtc.view.ConfirmCarView;
import com.torsavex.cylavik.bl.content.rtc.view.CouponTipView;
import com.torsavex.cylavik.bl.content.rtc.view.LeftBannersView;
import com.torsavex.cylavik.bl.content.rtc.view.RadiusCardView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CheckRoomFragmentBinding extends ViewDataBinding {
	@NonNull
	public final BulletChatView bulletChat;

	@NonNull
	public final CarProgressView carProgressView;

	/**
	 * This is a binding for an included layout, not a View, so its views are reached through its
	 * own fields.
	 */
	@NonNull
	public final RtcCheckCarWarnDialogBinding checkCarWarnLayout;

	/**
	 * Typed as RadiusCardView even though the name starts with fl.
	 */
	@NonNull
	public final RadiusCardView flH5Fragment;

	@NonNull
	public final FrameLayout flVideo;

	@NonNull
	public final FrameLayout h5FragmentParent;

	@NonNull
	public final SimpleDraweeView imageSuccessGif;

	@NonNull
	public final ImageView ivClose;

	@NonNull
	public final ImageView ivVolume;

	@NonNull
	public final FrameLayout layoutEnd;

	@NonNull
	public final RelativeLayout llBottomOption;

	@NonNull
	public final LinearLayout llCheckBottom;

	@NonNull
	public final LinearLayout llCheckCarGif;

	@NonNull
	public final LinearLayout llCheckCarWarn;

	@NonNull
	public final LinearLayout llEmptyTips;

	@NonNull
	public final LinearLayout llMicUser;

	@NonNull
	public final RelativeLayout rlCheckRoom;

	@NonNull
	public final TextView sendMsg;

	@NonNull
	public final TextView tvEmptyTips;

	@NonNull
	public final TextView tvMicName;

	@NonNull
	public final CheckBottomView viewBottomBtns;

	@NonNull
	public final ConfirmCarView viewConfirmCar;

	@NonNull
	public final CouponTipView viewCopon;

	@NonNull
	public final LeftBannersView viewLeftBanners;

	/**
	 * Protected fields are meant to be read by the concrete binding; outside code changes them
	 * through the setters below.
	 */
	@Bindable
	protected View.OnClickListener onClickListener;
	@Bindable
	protected boolean showBulletChat;
	@Bindable
	protected boolean showCarProgress;
	@Bindable
	protected String micName;
	@Bindable
	protected boolean showEmptyTips;
	/**
	 * Unlike the other flags, mic state is an int rather than a boolean.
	 */
	@Bindable
	protected int micState;
	@Bindable
	protected String emptyTips;
	@Bindable
	protected String title;
	@Bindable
	protected boolean showCheckCarWarn;
	@Bindable
	protected String carWarnText;

	/**
	 * The concrete binding must pass the views in exactly this order, because each parameter is
	 * assigned positionally to the field of the same name.
	 */
	protected CheckRoomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, BulletChatView bulletChat, CarProgressView carProgressView, RtcCheckCarWarnDialogBinding checkCarWarnLayout, RadiusCardView flH5Fragment, FrameLayout flVideo, FrameLayout h5FragmentParent, SimpleDraweeView imageSuccessGif, ImageView ivClose, ImageView ivVolume, FrameLayout layoutEnd, RelativeLayout llBottomOption, LinearLayout llCheckBottom, LinearLayout llCheckCarGif, LinearLayout llCheckCarWarn, LinearLayout llEmptyTips, LinearLayout llMicUser, RelativeLayout rlCheckRoom, TextView sendMsg, TextView tvEmptyTips, TextView tvMicName, CheckBottomView viewBottomBtns, ConfirmCarView viewConfirmCar, CouponTipView viewCopon, LeftBannersView viewLeftBanners) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bulletChat = bulletChat;
		this.carProgressView = carProgressView;
		this.checkCarWarnLayout = checkCarWarnLayout;
		this.flH5Fragment = flH5Fragment;
		this.flVideo = flVideo;
		this.h5FragmentParent = h5FragmentParent;
		this.imageSuccessGif = imageSuccessGif;
		this.ivClose = ivClose;
		this.ivVolume = ivVolume;
		this.layoutEnd = layoutEnd;
		this.llBottomOption = llBottomOption;
		this.llCheckBottom = llCheckBottom;
		this.llCheckCarGif = llCheckCarGif;
		this.llCheckCarWarn = llCheckCarWarn;
		this.llEmptyTips = llEmptyTips;
		this.llMicUser = llMicUser;
		this.rlCheckRoom = rlCheckRoom;
		this.sendMsg = sendMsg;
		this.tvEmptyTips = tvEmptyTips;
		this.tvMicName = tvMicName;
		this.viewBottomBtns = viewBottomBtns;
		this.viewConfirmCar = viewConfirmCar;
		this.viewCopon = viewCopon;
		this.viewLeftBanners = viewLeftBanners;
	}

	/**
	 * Each setter is abstract here, so the concrete binding decides how a new value reaches the
	 * views.
	 */
	public abstract void setShowBulletChat(boolean showBulletChat);

	public abstract void setShowCarProgress(boolean showCarProgress);

	public abstract void setMicName(@Nullable String micName);

	public abstract void setShowEmptyTips(boolean showEmptyTips);

	public abstract void setEmptyTips(@Nullable String emptyTips);

	public abstract void setMicState(int micState);

	public abstract void setTitle(@Nullable String title);

	/**
	 * Takes a single listener that the concrete binding can attach to any clickable views in the
	 * layout.
	 */
	public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
