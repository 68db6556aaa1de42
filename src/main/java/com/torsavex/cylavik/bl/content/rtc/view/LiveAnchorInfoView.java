/*
 * A FrameLayout panel that shows the anchor's name, mic state and volume, an optional WeChat entry
 * and an avatar, and tracks clicks on it. It implements the entry banner's listener:
 * onAnchorInfoReady calls updateView(model, false), which binds at once. updateView(model, true)
 * instead runs showWithAnimation, which fades out, rebinds through updateView(model, false), fades
 * back in and then tells StatusChangeListener. The anchorInfo and wxData stored by updateView are
 * read later by updateVolume, updateMicState and onClick. The panel stays GONE until the first
 * updateView call.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveAnchorInfoViewLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.AuthorVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.WxDataModel;
import com.torsavex.cylavik.bl.content.rtc.room.live.LiveRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.manager.RtcRoomManager;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveStatusModel;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveUserVolumeInfo;
import com.torsavex.cylavik.bl.content.rtc.utils.BitmapUtils;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.ArrayList;

/**
 * 直播间主播信息
 */
public class LiveAnchorInfoView extends FrameLayout implements LiveAnchorEnterBottomView.AnchorInfoListener, View.OnClickListener {
    private Context context;
    private LiveAnchorInfoViewLayoutBinding binding;

    /**
     * The last model passed to updateView; null before the first call, in which case
     * updateMicState returns early.
     */
    AuthorVoiceInfoModel anchorInfo;
    /**
     * Replaced only when updateView gets a non-null model, so a null model leaves the previous
     * WeChat data in place for onClick.
     */
    WxDataModel wxData;

    public LiveAnchorInfoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LiveAnchorInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveAnchorInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_anchor_info_view_layout, this, true);
        binding.ivDealerMicVolume.setupVolumeDrawable(8, 8, 4);
        // The layout decides which views route clicks here; onClick then filters them by id.
        binding.setOnClickListener(this);
        setVisibility(GONE);
    }


    @Override
    public void onAnchorInfoReady(AuthorVoiceInfoModel anchorInfo) {
        // Passes false so the data binds at once, without the fade.
        updateView(anchorInfo, false);
    }

    @Override
    public void onEnterAnimationEnd() {

    }

    /**
     * Makes the panel visible and stores the model before anything else, so the fade path can read
     * it back when it rebinds.
     */
    public void updateView(final AuthorVoiceInfoModel anchorInfo, boolean ignoreDelay) {
        setVisibility(VISIBLE);
        this.anchorInfo = anchorInfo;

        if (anchorInfo != null) {
            this.wxData = anchorInfo.wxData;
        }
        // The fade path returns without binding; the fade-out end calls updateView(anchorInfo,
        // false), so the new content is bound while alpha is 0.
        if (ignoreDelay) {
            showWithAnimation();
            return;
        }

        String name = anchorInfo.cylavikAuthorName;
        binding.setAnchorName(name);
        // Only voiceStatus 1 shows the mic; every other value hides it.
        binding.setShowMic(anchorInfo.voiceStatus == 1);

        // 微信信息
        if (anchorInfo.wxData == null || anchorInfo.showWeiXinFlag == 0) {
            binding.setAddWechatModel(null);
        } else {
            if (anchorInfo.showWeiXinFlag == 1) {
                binding.setAddWechatModel(anchorInfo.wxData);
            }
        }

        // 头像
        final LiveStatusModel liveStatusModel = RtcRoomManager.getInstance().getLiveStatus();
        // In an online-sale room the URL is handed to the layout binding; otherwise the bitmap is
        // loaded and optionally cropped here.
        if (liveStatusModel != null && liveStatusModel.isOnlineSaleRoom) {
            binding.setAvatarUrl(anchorInfo.cylavikAuthorPicture);
        } else {
            Glide.with(Common.getInstance().getContext())
                    .asBitmap()
                    .load(anchorInfo.cylavikAuthorPicture)
                    .placeholder(R.drawable.rtc_room_avatar_default)
                    .error(R.drawable.rtc_room_avatar_default)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.viewAvatarB.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            try {
                                // With realImageFlag, this view uses the same crop as the entry
                                // banner: for a 140x140 bitmap, a 98x98 region from (21, 12), then
                                // a 32dp circle. Unlike the banner, no ring view is toggled.
                                if (anchorInfo.realImageFlag) {
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    resource = Bitmap.createBitmap(resource,
                                            width * 21 / 140,
                                            height * 12 / 140,
                                            width * 98 / 140,
                                            height * 98 / 140);
                                    resource = BitmapUtils.cropCircleBitmap(resource,
                                            ScreenUtil.dp2px(32),
                                            ScreenUtil.dp2px(32),
                                            ScreenUtil.dp2px(1));
                                    Glide.with(binding.viewAvatarB)
                                            .load(resource)
                                            .into(binding.viewAvatarB);
                                } else {
                                    Glide.with(binding.viewAvatarB)
                                            .load(resource)
                                            .into(binding.viewAvatarB);
                                }
                            } catch (Exception ignore) {
                            }
                        }
                    });
        }
    }

    /**
     * Matches each entry's userId against anchorInfo.imUid and skips null entries and empty ids.
     * If several entries match, the last one sets the level.
     */
    public void updateVolume(ArrayList<LiveUserVolumeInfo> volumeInfoList, int totalVolume) {
        for (LiveUserVolumeInfo userVolumeInfo : volumeInfoList) {
            if (userVolumeInfo == null || TextUtils.isEmpty(userVolumeInfo.userId))
                continue;
            if (userVolumeInfo.userId.equals(anchorInfo.imUid)) {
                binding.ivDealerMicVolume.setVolumeLevel(userVolumeInfo.volume);
            }
        }
    }


    /**
     * Ignores an empty uin, a missing model, and mic changes for any user other than the anchor.
     */
    public void updateMicState(String authorUin, boolean isMicOpen) {
        if (TextUtils.isEmpty(authorUin))
            return;
        if (anchorInfo == null)
            return;
        if (authorUin.equals(anchorInfo.imUid)) {
            binding.setShowMic(isMicOpen);
        }
    }

    /**
     * Blocks repeated showWithAnimation calls; it is cleared only when the fade-in ends.
     */
    boolean showing = false;

    /**
     * Fades out over 300 ms, rebinds, then fades in over 300 ms, so the swap takes about 600 ms.
     */
    public void showWithAnimation() {
        if (showing)
            return;
        showing = true;
        setVisibility(VISIBLE);
        final ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(LiveAnchorInfoView.this, "alpha", 1f, 0f);
        final ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(LiveAnchorInfoView.this, "alpha", 0f, 1f);
        fadeOutAnimator.setDuration(300);
        fadeInAnimator.setDuration(300);
        fadeOutAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeInAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                updateView(anchorInfo, false);
                fadeInAnimator.start();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        fadeInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // The flag is cleared before the listener runs, so the listener may start another
                // fade.
                showing = false;
                if (statusListener != null) {
                    statusListener.onStatusShown(anchorInfo);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        fadeOutAnimator.start();
    }

    @Override
    public void onClick(View v) {

        // Only the WeChat entry and the anchor block are handled. Both send an anchor-click
        // tracking event first.
        if (v.getId() == R.id.ll_add_wechat || v.getId() == R.id.rl_anchor_info) {

            String mti = MtiTrackCarExchangeConfig.buildPageMti(
                    PageType.LIVE_ROOM.getName(),
                    "anchor",
                    "anchor",
                    ""
            );
            // Missing data falls back to empty strings, and type is "0" when there is no anchor
            // uid, otherwise "1".
            String trackingInfo = wxData != null ? wxData.trackingInfo : "";
            String uid = anchorInfo != null ? anchorInfo.imUid : "";
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIVE_ROOM.getName(), "", LiveRoomFragment.class.getName())
                    .setMti(mti)
                    .putAll(RtcRoomManager.getInstance().getTrackingParams())
                    .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                    .putJson(trackingInfo)
                    .put("anchor_id", uid)
                    .put("type", TextUtils.isEmpty(uid) ? "0" : "1")
                    .getParams());

            // Without a bound WeChat model (flag 0 or no wxData), the click is only tracked.
            if (binding.getAddWechatModel() == null)
                return;

            if (wxData != null) {
                // Opens the WeChat page with the clue-id URL under an "add_wx" mti, then sends a
                // second event with that mti when a model is present.
                String wxCmti = MtiTrackCarExchangeConfig.buildPageMti(
                        PageType.LIVE_ROOM.getName(),
                        "anchor",
                        "add_wx",
                        ""
                );
                Common.getService(OpenAPIService.class)
                        .openNativePage(getContext(), wxData.urlAppendClueId(), "", "", wxCmti);

                if (anchorInfo != null) {
                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.LIVE_ROOM.getName(), "", LiveRoomFragment.class.getName())
                            .setMti(wxCmti)
                            .putAll(RtcRoomManager.getInstance().getTrackingParams())
                            .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                            .putJson(wxData.trackingInfo)
                            .put("anchor_id", anchorInfo.imUid)
                            .put("type", TextUtils.isEmpty(anchorInfo.imUid) ? "0" : "1")
                            .getParams());
                }
            }
        }
    }

    /**
     * Sets the mic icon directly, without checking which user changed.
     */
    public void setMicUpDownState(boolean isMicUp) {
        binding.setShowMic(isMicUp);
    }

    /**
     * Told with the current model each time a fade-in finishes.
     */
    StatusChangeListener statusListener;

    public void setStatusChangeListener(StatusChangeListener listener) {
        statusListener = listener;
    }

    public interface StatusChangeListener {
        void onStatusShown(AuthorVoiceInfoModel model);
    }

    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showWithAnimation();
        }
    };
}
