/*
 * Renders the host header of the live room: a name or fallback title, the avatar, a microphone
 * level, up to two image tags plus rotating text tags, and an optional add-WeChat entry.
 * setDealerInfo stores the host bean that updateMicVolume, updateDealerVoice, setDealerUid and the
 * click handler read later; until it runs they return early or send empty ids. setWxData stores
 * the WeChat data and, through the binding, decides whether a click goes past the tracking event
 * to open the native page. setTagData swaps the default text set by setDealerInfo for tag views.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.torsavex.cylavik.bl.content.rtc.databinding.LiveDelearTagInfoViewLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.AuthorTagInfoModel;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.im.model.remote.bean.UserRoomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播信息
 */

public class DealerTagInfoView extends FrameLayout implements View.OnClickListener {
    private Context context;
    private LiveDelearTagInfoViewLayoutBinding binding;
    public DealerTagInfoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DealerTagInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DealerTagInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_delear_tag_info_view_layout, this, true);
        // The layout takes this view as its click listener variable; onClick then filters by view
        // id.
        binding.setOnClickListener(this);
    }

    public void stopLabelSwitch() {
        binding.viewLabelSwitch.stopRotation();
    }

    /**
     * Applies the volume of every entry whose userId equals the host uid; if several match, the
     * last one wins.
     */
    public void updateMicVolume(ArrayList<LiveUserVolumeInfo> volumeInfos, int status) {
        if (dealer == null) {
            Log.d("DealerTagInfoView", "dealer is empty!");
            return;
        }
        Log.d("DealerTagInfoView", "dealerUid:" + dealer.uid + "dealerName:" + dealer.name + "dealerAvatar:" + dealer.icon);
        for (LiveUserVolumeInfo volumeInfo : volumeInfos) {
            if (null != volumeInfo && !TextUtils.isEmpty(volumeInfo.userId) && volumeInfo.userId.equals(dealer.uid)) {
                binding.ivDealerMicVolume.setVolumeLevel(volumeInfo.volume);
            }
        }
    }

    /**
     * The tips argument is matched against the host uid, so updates for other users are ignored;
     * status 1 switches the binding to its both-default state and any other value switches it off.
     */
    public void updateDealerVoice(String tips, int status) {
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        if (null == dealer) {
            return;
        }
        if (!tips.equals(dealer.uid)) {
            return;
        }
        if (null != dealer) {
            dealer.showVoiceIcon = status;
        }

        binding.setBothDefault(status == 1);
    }

    /**
     * Ignored until setDealerInfo has stored a host.
     */
    public void setDealerUid(String uid) {
        if (null != dealer) {
            dealer.uid = uid;
        }
    }

    @Override
    public void onClick(View v) {
        // Both the add-WeChat row and the anchor info group send the anchor tracking event first;
        // type is "1" when a host uid is known and "0" otherwise, and the JSON payload is the
        // WeChat trackingInfo or empty.
        if (v.getId() == R.id.ll_add_wechat || v.getId() == R.id.ll_rl_anchor_info_group_b) {
            // 埋点信息
            PageType pageType = PageType.LIVE_ROOM;
            String anchorMti = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "anchor", "anchor", "");
            String payload = wxData != null ? wxData.trackingInfo : "";
            String userId = dealer != null ? dealer.uid : "";
            ITrackingService.ParamsBuilder pb = new ITrackingService.ParamsBuilder()
                    .setPageInfo(pageType.getName(), "", LiveRoomFragment.class.getName())
                    .setMti(anchorMti)
                    .putAll(RtcRoomManager.getInstance().getTrackingParams())
                    .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                    .putJson(payload)
                    .put("anchor_id", userId)
                    .put("type", TextUtils.isEmpty(userId) ? "0" : "1");
            TrackingHelper.track(pb.getParams());
            // A null WxDataModel on the binding, set by setWxData when the flag is 0 or data is
            // missing, ends the click after tracking.
            if (binding.getWxDataModel() == null) {
                return;
            }
            if (wxData != null) {
                String wxMti = MtiTrackCarExchangeConfig.buildPageMti(pageType.getName(), "anchor", "add_wx", "");
                OpenAPIService openApi = Common.getService(OpenAPIService.class);
                // Opens the WeChat page through OpenAPIService with the URL from urlAppendClueId,
                // then sends a second add_wx tracking event only when a host is known.
                openApi.openNativePage(getContext(), wxData.urlAppendClueId(), "", "", wxMti);
                if (dealer != null) {
                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(pageType.getName(), "", LiveRoomFragment.class.getName())
                            .setMti(wxMti)
                            .putAll(RtcRoomManager.getInstance().getTrackingParams())
                            .put("roomcarid", RtcRoomManager.getInstance().getSayingClueId())
                            .putJson(wxData.trackingInfo)
                            .put("anchor_id", dealer.uid)
                            .put("type", TextUtils.isEmpty(dealer.uid) ? "0" : "1")
                            .getParams());
                }
            }
        }
    }

    /**
     * Shared host state written by setDealerInfo and read by the volume, voice, uid and click
     * paths.
     */
    UserRoomBean.CarDealerBean dealer;

    public void setDealerInfo(UserRoomBean.CarDealerBean data) {
        Log.e("TAG", "setDealerInfo: " + data );
        dealer = data;
        String title = data.name;
        if (TextUtils.isEmpty(title)) {
            // An empty host name falls back to a fixed two-line default title.
            title = "认证\n商家";
        }
        LiveStatusModel liveStatusModel = RtcRoomManager.getInstance().getLiveStatus();
        // Online sale rooms load the avatar as a bitmap and crop it into viewAvatarB; other rooms
        // pass the icon URL to the binding as second text.
        if (liveStatusModel != null && liveStatusModel.isOnlineSaleRoom) {
            Glide.with(Common.getInstance().getContext())
                    .asBitmap()
                    .load(data.icon)
                    .placeholder(R.drawable.rtc_room_avatar_default)
                    .error(R.drawable.rtc_room_avatar_default).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.viewAvatarB.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            try {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                // Crop window starts 21/140 of the width and 12/140 of the height
                                // in and is 98/140 of each side; a 280x280 image gives x 42, y 24
                                // and a 196x196 region, which is then cut to a 32 dp circle.
                                width = width * 21 / 140;
                                height = height * 12 / 140;
                                Bitmap bitmap = Bitmap.createBitmap(resource, width, height, resource.getWidth() * 98 / 140, resource.getHeight() * 98 / 140);
                                bitmap = BitmapUtils.cropCircleBitmap(bitmap, ScreenUtil.dip2px(32f), ScreenUtil.dip2px(32f), ScreenUtil.dip2px(1f));
                                Glide.with(binding.viewAvatarB).load(bitmap).into(binding.viewAvatarB);
                            } catch (Exception e) {
                                try {
                                    Glide.with(binding.viewAvatarB).load(resource).into(binding.viewAvatarB);
                                } catch (Exception e2) {
                                }
                            }
                        }
                    });
        } else {
            binding.setSecondText(data.icon);
        }
        binding.setFirstText(title);
        setIsShowMic(data.showVoiceIcon);
        // Shows only the default text and hides the tag views until setTagData replaces them.
        binding.tvBothDefault.setVisibility(View.VISIBLE);
        binding.tvFirstDefault.setVisibility(View.GONE);
        binding.tvSecondDefault.setVisibility(View.GONE);
        binding.llLabel.setVisibility(View.GONE);
        binding.viewLabelSwitch.setVisibility(View.GONE);
    }

    /**
     * Stores the flag on the host when one is set; 1 selects the binding's both-default state.
     */
    public void setIsShowMic(int isShowMic) {
        if (null != dealer) {
            dealer.showVoiceIcon = isShowMic;
        }
        binding.setBothDefault(isShowMic == 1);
    }

    public void setTagData(AuthorTagInfoModel tagInfoModel) {
        Log.e("TAG", "setTagData: " + tagInfoModel );
        List<AuthorTagInfoModel.Tag> firstTagInfoArrayList = tagInfoModel.firstTagList;
        List<String> secondStringList = tagInfoModel.secondTagList;
        // A null first-tag list, or both lists empty, shows only notTagTitle and hides the first
        // and second default texts.
        if (firstTagInfoArrayList == null || (firstTagInfoArrayList.isEmpty() && (secondStringList == null || secondStringList.isEmpty()))) {
            binding.tvBothDefault.setVisibility(View.VISIBLE);
            binding.tvBothDefault.setText(tagInfoModel.notTagTitle);
            //一二级都隐藏，直接显示notTagTitle的文案即可
            binding.tvFirstDefault.setVisibility(View.GONE);
            binding.tvSecondDefault.setVisibility(View.GONE);
            return;
        }
        binding.tvBothDefault.setVisibility(View.GONE);
        if (firstTagInfoArrayList.isEmpty()) {
            binding.tvFirstDefault.setText(tagInfoModel.notFirstTagTitle);
            binding.tvFirstDefault.setVisibility(View.VISIBLE);
            binding.llLabel.setVisibility(View.GONE);
        } else {
            binding.tvFirstDefault.setVisibility(View.GONE);
            binding.llLabel.setVisibility(View.VISIBLE);
            // Cleared first so repeated calls do not stack tag images.
            binding.llLabel.removeAllViews();
            for (int i = 0; i < firstTagInfoArrayList.size(); i++) {
                // At most the first two entries are tried; a null tag or one without a picture URL
                // is skipped but still uses up one of the two slots.
                if (i >= 2) {
                    break;
                }
                SimpleDraweeView imageView = new SimpleDraweeView(context);
                AuthorTagInfoModel.Tag Tag = firstTagInfoArrayList.get(i);
                if (Tag == null || TextUtils.isEmpty(Tag.tagPicUrl)) {
                    continue;
                }
                imageView.setImageURI(Tag.tagPicUrl);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each tag image uses half its model width and height through dip2px, with a 2 dp
                // left gap on every slot but the first.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(Tag.width / 2.0f), ScreenUtil.dip2px(Tag.height / 2.0f));
                layoutParams.setMargins(i == 0 ? 0 : ScreenUtil.dip2px(2f), 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                binding.llLabel.addView(imageView);
            }
        }

        if (secondStringList != null && !secondStringList.isEmpty()) {
            binding.viewLabelSwitch.setVisibility(View.VISIBLE);
            binding.tvSecondDefault.setVisibility(View.GONE);
            binding.viewLabelSwitch.setSwitchTime(tagInfoModel.secondTagTime);
            int minWidth = ScreenUtil.dip2px(79f);
            int maxWidth = ScreenUtil.dip2px(94f);
            // 94 dp when the first list has more than one entry, else 79 dp; the count is the list
            // size, not the images actually added.
            int width = firstTagInfoArrayList.size() > 1 ? maxWidth : minWidth;
            // The cast needs the switcher's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.viewLabelSwitch.getLayoutParams();
            layoutParams.width = width;
            binding.viewLabelSwitch.setLayoutParams(layoutParams);
            binding.viewLabelSwitch.setData(secondStringList);

        } else {
            binding.viewLabelSwitch.setVisibility(View.GONE);
            binding.tvSecondDefault.setVisibility(View.VISIBLE);
            binding.tvSecondDefault.setText(tagInfoModel.notSecondTagTitle);
        }

        // INVISIBLE hides the mic level while keeping its space in the layout.
        binding.ivDealerMicVolume.setVisibility(View.INVISIBLE);
    }

    WxDataModel wxData;

    /**
     * Flag 0 or missing wxData binds null, and flag 1 binds the data; other flag values leave the
     * binding as it was while the wxData field is still replaced.
     */
    public void setWxData(AuthorVoiceInfoModel data) {
        if (data == null) {
            return;
        }
        wxData = data.wxData;
        if (wxData == null || data.showWeiXinFlag == 0) {
            binding.setWxDataModel(null);
        } else if (data.showWeiXinFlag == 1) {
            binding.setWxDataModel(wxData);
        }
    }
}
