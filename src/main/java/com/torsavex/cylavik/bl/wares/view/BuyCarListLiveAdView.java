/*
 * Shows one live-stream ad in the list, reports its display and clicks to the tracking service,
 * opens its link, and forwards appointment taps to a listener. bindAd stores the model and the
 * scope and tag keys, then fills either playPreLayout or playingLayout depending on mPlayStatus. A
 * tap on the banner goes to openAd, and a tap on the appointment text goes to the listener. The
 * host then reports the outcome through updateAppointmentStatus, which edits the bound model in
 * place and rebinds it. Tracking chooses between a live form and a plain banner form by whether
 * both mSceneId and mGroupId are present.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.BuyCarListLiveAdLayoutBinding;
import com.torsavex.cylavik.bl.wares.list.listener.OnLiveAdAppointmentClickListener;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class BuyCarListLiveAdView extends LinearLayout implements View.OnClickListener {
    /**
     * Inflated and attached in initView, so it is set from construction on.
     */
    private BuyCarListLiveAdLayoutBinding binding;
    private AdModel adModel;
    private ExpandFragment fragment;
    private Context context;
    private OnLiveAdAppointmentClickListener appointmentListener;
    /**
     * scopeKey and tagKey are sent only in the live form of tracking, as "minor" and "tag".
     */
    private String scopeKey;
    private String tagKey;

    public BuyCarListLiveAdView(Context context) {
        super(context);
        initView(context);
    }

    public BuyCarListLiveAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BuyCarListLiveAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        EventBusService.getInstance().register(this);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.buy_car_list_live_ad_layout, this, true);
        // The layout's click variable points at this view, and onClick tells the banner and the
        // appointment text apart by id.
        binding.setOnClickListener(this);
    }

    private void openAd() {
        if (adModel == null) {
            return;
        }
        if (adModel == null) {
            return;
        }
        // The ad's ge value is the event id; when it is empty, no activation is tracked and the
        // link opens unchanged.
        String eventId = adModel.ge;
        boolean needTrack = false;
        if (!TextUtils.isEmpty(eventId)) {
            // If either id is missing, the click is tracked as a plain banner with the feed-banner
            // mti and a fresh incident id, and needTrack makes the opened link carry track params.
            // With both ids present, it is tracked with scene, group, play status and keys, and
            // the link stays as given.
            if (TextUtils.isEmpty(adModel.mSceneId) || TextUtils.isEmpty(adModel.mGroupId)) {
                needTrack = true;
                Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                        .putAll(Common.getService(ITrackingService.class).getParamsFromJson(adModel.mAdTracker))
                        .setMti("c2c.android.12.list.feed-banner.0")
                        .setEventId(eventId)
                        .put("incident_id", MtiTrackCarExchangeConfig.generateIncidentId())
                        .put("type", "ads")
                        .put("item_id", adModel.id)
                        .put("title", adModel.title)
                        .getParams()
                );
            } else {
                Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                        .putAll(Common.getService(ITrackingService.class).getParamsFromJson(adModel.mAdTracker))
                        .put("sceneId", adModel.mSceneId)
                        .put("play_status", "" + adModel.mPlayStatus)
                        .put("minor", scopeKey)
                        .put("tag", tagKey)
                        .put("groupId",  adModel.mGroupId)
                        .setEventId(eventId)
                        .getParams()
                );
            }
        }
        String link = adModel.link;
        if (needTrack) {
            link = MtiTrackCarExchangeConfig.appendTrackParams("c2c.android.12.list.feed-banner.0", adModel.link);
        }
        // The same feed-banner mti is passed whichever tracking branch ran.
        Common.getService(OpenAPIService.class).openNativePage(context, link, adModel.title, "", "c2c.android.12.list.feed-banner.0");
    }

    public void bindAd(AdModel adModel, ExpandFragment fragment, String scopeKey, String tagKey) {
        this.adModel = adModel;
        this.fragment = fragment;
        this.scopeKey = scopeKey;
        this.tagKey = tagKey;
        // The fields are assigned before this check, so a null model clears the stored ad: banner
        // taps and updateAppointmentStatus become no-ops, while the views keep the previous ad.
        if (adModel == null || fragment == null) {
            return;
        }
        binding.setAdModel(adModel);
        // With status 2, the appointment text is enabled unless mAppointmentStatus is 1. Status 3
        // shows the tag icon and mViewersNumber. Any other status touches neither layout.
        if (this.adModel != null && this.adModel.mPlayStatus == 2) {
            binding.subText.setEnabled(this.adModel.mAppointmentStatus != 1);
            binding.playPreLayout.setPlayState(this.adModel.mPlayStatusText);
        } else if (this.adModel != null && this.adModel.mPlayStatus == 3) {
            binding.playingLayout.setPlayState(this.adModel.mPlayStatusText);
            DraweeViewBindingAdapter.bindResourceId(binding.playingLayout.draweeIcon, R.drawable.icon_live_playing_tag, true);
            binding.playingLayout.setDes(this.adModel.mViewersNumber);
        }
        // The display is reported with trackLaunch using the same split as openAd: the live form
        // needs both ids, otherwise only the event id and page info are sent.
        if (!TextUtils.isEmpty(this.adModel.mSceneId) && !TextUtils.isEmpty(this.adModel.mGroupId)) {
            Common.getService(ITrackingService.class).trackLaunch(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .put("sceneId", this.adModel.mSceneId)
                    .put("play_status", "" + this.adModel.mPlayStatus)
                    .put("groupId", this.adModel.mGroupId)
                    .put("minor", this.scopeKey)
                    .put("tag", this.tagKey)
                    .setEventId(this.adModel.ge)
                    .getParams());
        } else {
            Common.getService(ITrackingService.class).trackLaunch(new ITrackingService.ParamsBuilder()
                    .setEventId(this.adModel.ge)
                    .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .getParams());
        }
    }

    /**
     * Needs both a bound ad and oldModel. A success is applied only when oldModel matches the
     * bound ad by scene and group id, since the row may have been rebound since the tap. A failure
     * resets the status to 0 without that match check.
     */
    public void updateAppointmentStatus(AdModel oldModel, boolean isAppointmentSuccess) {
        if (oldModel == null || adModel == null) {
            return;
        }
        if (isAppointmentSuccess) {
            if (!TextUtils.equals(adModel.mSceneId, oldModel.mSceneId) || !TextUtils.equals(adModel.mGroupId, oldModel.mGroupId)) {
                return;
            }
            if (binding != null) {
                // Setting 1 disables the appointment text on the next refresh of a status-2 ad,
                // which blocks a second booking.
                adModel.mAppointmentStatus = 1;
                binding.setAdModel(adModel);
                if (adModel != null && adModel.mPlayStatus == 2) {
                    binding.subText.setEnabled(adModel.mAppointmentStatus != 1);
                    binding.playPreLayout.setPlayState(adModel.mPlayStatusText);
                }
            }
        } else {
            if (binding != null) {
                adModel.mAppointmentStatus = 0;
                binding.setAdModel(adModel);
                if (adModel != null && adModel.mPlayStatus == 2) {
                    binding.subText.setEnabled(adModel.mAppointmentStatus != 1);
                    binding.playPreLayout.setPlayState(adModel.mPlayStatusText);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks from views with other ids are ignored.
        if (id == R.id.iv_sell_insurance_banner) {
            openAd();
        } else if (id == R.id.sub_text) {
            if (appointmentListener != null) {
                // The listener receives the currently bound model, which is null if the last
                // bindAd got null.
                appointmentListener.onLiveAdAppointmentClick(adModel);
            }
        }
    }


    public void setOnLiveAdAppointmentListener(OnLiveAdAppointmentClickListener listener) {
        appointmentListener = listener;
    }
}
