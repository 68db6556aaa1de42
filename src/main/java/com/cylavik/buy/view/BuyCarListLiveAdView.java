/*
 * Each constructor runs init, which inflates the data-bound layout into this view, registers with
 * the event bus and routes layout clicks to onClick. bind stores the ad model, fragment and tags,
 * renders the pre-live or playing state and commits an ad show track; the stored fields are later
 * reused by click tracking. A banner click commits an ad click track and opens the ad link, a
 * description click hands the model to the appointment listener, and updateAppointment rewrites
 * the stored model's appointment status after a booking change and rebinds it.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.statistic.track.home_page.AdShowTrack;
import com.cylavik.buy.NewNativeBuyFragment;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.BuyCarListLiveAdLayoutBinding;
import com.cylavik.buy.list.listener.OnLiveAdAppointmentClickListener;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

/**
 * @description: 二手车车源列表直播广告view
 */
public class BuyCarListLiveAdView extends LinearLayout implements View.OnClickListener {
    private BuyCarListLiveAdLayoutBinding binding;
    /**
     * Set by bind and read by both click paths; updateAppointment changes its mAppointmentStatus
     * in place.
     */
    private BannerService.AdModel adModel;
    private Context context;
    private ExpandFragment fragment;
    private OnLiveAdAppointmentClickListener appointmentListener;
    /**
     * minorTag and tag come from bind and are echoed as the minor and tag fields of the show and
     * click tracks that carry scene and group ids.
     */
    private String minorTag;
    private String tag;

    public BuyCarListLiveAdView(Context context) {
        super(context);
        init(context);
    }

    public BuyCarListLiveAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BuyCarListLiveAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnLiveAdAppointmentListener(OnLiveAdAppointmentClickListener listener) {
        this.appointmentListener = listener;
    }

    private void init(Context context) {
        this.context = context;
        EventBusService.getInstance().register(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.buy_car_list_live_ad_layout, this, true);
        binding.setClickListener(this);
    }

    public void bind(BannerService.AdModel model, ExpandFragment fragment, String minorTag, String tag) {
        adModel = model;
        this.fragment = fragment;
        this.minorTag = minorTag;
        this.tag = tag;
        // Fields are assigned before this check, so a null model or fragment still replaces the
        // previous values, but nothing is rendered or tracked.
        if (adModel == null || this.fragment == null) {
            return;
        }
        binding.setAdModel(model);
        // Play status 2 fills the pre-state item and disables the action text once
        // mAppointmentStatus is 1; status 3 fills the playing item with its text, tag icon and
        // viewer count; any other status changes neither item.
        if (adModel != null && adModel.mPlayStatus == 2) {
            binding.actionText.setEnabled(!(adModel.mAppointmentStatus == 1));
            binding.preStateItem.setStatusText(adModel.mPlayStatusText);
        } else if (adModel != null && adModel.mPlayStatus == 3) {
            binding.playingStateItem.setStatusText(adModel.mPlayStatusText);
            DraweeViewBindingAdapter.setImageResource(binding.playingStateItem.playingTagImage, R.drawable.icon_live_playing_tag, true);
            binding.playingStateItem.setViewersNumber(adModel.mViewersNumber);
        }
        // With both scene and group ids the show track carries scene, play status, group and the
        // two tags; otherwise it carries only the event id from model.ge.
        if (!TextUtils.isEmpty(adModel.mSceneId) && !TextUtils.isEmpty(adModel.mGroupId)) {
            String sceneId = adModel.mSceneId;
            String groupId = adModel.mGroupId;
            new AdShowTrack(PageType.LIST, NewNativeBuyFragment.class)
                    .putString("sceneId", sceneId)
                    .putString("play_status", adModel.mPlayStatus + "")
                    .putString("groupId", groupId)
                    .putString("minor", minorTag)
                    .putString("tag", tag)
                    .setEventId(model.ge)
                    .asyncCommit();
        }else{
            new AdShowTrack(PageType.LIST, NewNativeBuyFragment.class)
                    .setEventId(model.ge)
                    .asyncCommit();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the banner image and the description text are handled; other ids are ignored.
        if (id == R.id.iv_sell_insurance_banner) {
            onBannerClick();
        } else if (id == R.id.sub_text) {
            //描述文案
            if(appointmentListener!=null){
                // The listener receives the currently bound model, which is null if bind was given
                // null.
                appointmentListener.onAppointmentClick(adModel);
            }
        }
    }

    //预约成功或取消订阅回调
    public void updateAppointment(BannerService.AdModel afterAppointmentModel, boolean appoinment) {
        // Both models must be non-null. Booking updates only a stored model whose scene and group
        // ids equal the new one's, setting status 1; cancelling sets the stored model to 0 without
        // comparing ids. Rebinding reruns the play-status-2 rule, so status 1 disables actionText
        // and 0 enables it.
        if(afterAppointmentModel==null){
            return;
        }
        if(adModel==null){
            return;
        }
        if(appoinment){
            if (adModel.mSceneId.equals(afterAppointmentModel.mSceneId) && adModel.mGroupId.equals(afterAppointmentModel.mGroupId)) {
                if(binding!=null){
                    adModel.mAppointmentStatus=1;
                    binding.setAdModel(adModel);
                    if (adModel != null && adModel.mPlayStatus == 2) {
                        binding.actionText.setEnabled(!(adModel.mAppointmentStatus == 1));
                        binding.preStateItem.setStatusText(adModel.mPlayStatusText);
                    }
                }
            }
        }else{
            if (binding != null) {
                adModel.mAppointmentStatus=0;
                binding.setAdModel(adModel);
                if (adModel != null && adModel.mPlayStatus == 2) {
                    binding.actionText.setEnabled(!(adModel.mAppointmentStatus == 1));
                    binding.preStateItem.setStatusText(adModel.mPlayStatusText);
                }
            }
        }
    }

    private void onBannerClick() {
        if (adModel != null) {
            boolean isBannerTracked = false;
            if (adModel != null) {
                // An empty ge sends no click track, but the link below is still opened.
                if (!TextUtils.isEmpty(adModel.ge)) {
                    if (!TextUtils.isEmpty(adModel.mSceneId) && !TextUtils.isEmpty(adModel.mGroupId)) {
                        String sceneId = adModel.mSceneId;
                        String groupId = adModel.mGroupId;
                        // Ads with scene and group ids get a click track with the live fields;
                        // other ads get a feed-banner track with the fixed mti, and only that path
                        // sets isBannerTracked.
                        new AdClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                                .setAdTracker(adModel.mAdTracker)
                                .putString("sceneId", sceneId)
                                .putString("play_status", adModel.mPlayStatus + "")
                                .putString("minor", minorTag)
                                .putString("tag", tag)
                                .putString("groupId", groupId)
                                .setEventId(adModel.ge)
                                .asyncCommit();
                    }else{
                        AdClickTrack feedBannerClickTrack = new AdClickTrack(PageType.LIST, NewNativeBuyFragment.class);
                        feedBannerClickTrack.setAdTracker(adModel.mAdTracker).setEventId(adModel.ge)
                                .putString("mti", "c2c.android.12.list.feed-banner.0")
                                .putString("incident_id", MtiTrackCarExchangeConfig.getIncidentId())
                                .putString("type", "ads")
                                .putString("item_id", adModel.id)
                                .putString("title", adModel.title)
                                .asyncCommit();
                        MtiTrackCarExchangeConfig.logTrack("list top banner click track is ", feedBannerClickTrack);
                        isBannerTracked = true;
                    }
                }

                String url = adModel.link;

                String clickurl;
                // The fixed mti is added to the link only after a feed-banner track; otherwise the
                // raw link is opened.
                if (isBannerTracked) {
                    clickurl = MtiTrackCarExchangeConfig.appendMti("c2c.android.12.list.feed-banner.0", url);
                } else {
                    clickurl = url;
                }
                MtiTrackCarExchangeConfig.log("list top banner click url is " + clickurl);
                // The page opens with the ad title and an empty fourth argument.
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context, clickurl, adModel.title, "");
            }
        }
    }
}
