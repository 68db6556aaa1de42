/*
 * Shows a single image ad in the middle of the list. setAdInfo stores the model, binds its image
 * and commits a be-seen track when the model has an event id in ge. Clicking the image commits an
 * ad click track when ge is set, always commits a common click track whose mti is built from the
 * ad position, and then opens the ad link, with that mti appended only if the ad click track was
 * sent.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.statistic.track.home_page.AdBeSeenTrack;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.cylavik.buy.NewNativeBuyFragment;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListMiddleAdLayoutBinding;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;

/**
 * 列表页中部广告
 */
public class BuyListMiddleAdView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private BannerService.AdModel adModel;
    private ListMiddleAdLayoutBinding binding;

    public BuyListMiddleAdView(Context context) {
        super(context);
        init(context);
    }

    public BuyListMiddleAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BuyListMiddleAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setAdInfo(BannerService.AdModel model) {
        adModel = model;
        // A null model clears the stored ad, so later clicks do nothing, but the previously bound
        // image is left as it was.
        if (adModel == null) {
            return;
        }
        binding.setImageUrl(adModel.imgUrl);
        if (!TextUtils.isEmpty(adModel.ge)) {
            // The be-seen track uses the SHOW type and carries the ad id and title alongside the
            // ad tracker.
            AdBeSeenTrack statisticTrack = new AdBeSeenTrack(NewNativeBuyFragment.class, StatisticTrack.StatisticTrackType.SHOW, PageType.LIST);
            statisticTrack.setAdTracker(adModel.mAdTracker)
                    .setEventId(adModel.ge)
                    .putString("type", "ads")
                    .putString("item_id", adModel.id)
                    .putString("title", adModel.title)
                    .asyncCommit();
            MtiTrackCarExchangeConfig.logTrack("list  mid banner ad beseen:", statisticTrack);
        }
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.list_middle_ad_layout, this, true);
        binding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.image_ad) {
            if (this.adModel == null) {
                return;
            }
            String eventId = this.adModel.ge;
            // confirm records whether the ad click track was sent and decides below whether the
            // link gets the mti.
            boolean confirm = false;
            if (!TextUtils.isEmpty(eventId)) {
                AdClickTrack statisticTrack = new AdClickTrack(PageType.LIST, NewNativeBuyFragment.class);
                statisticTrack.setAdTracker(adModel.mAdTracker).
                        putString("incident_id", MtiTrackCarExchangeConfig.getIncidentId())
                        .putString("type", "ads")
                        .putString("item_id", adModel.id)
                        .putString("title", adModel.title)
                        .setEventId(eventId)
                        .asyncCommit();
                confirm = true;
                MtiTrackCarExchangeConfig.logTrack("list mid banner click track is ", statisticTrack);
            }
            // anls_info carries the map's toString form, for example {ad_id=42} for ad id 42.
            HashMap<String, String> map = new HashMap<>();
            map.put("ad_id", adModel.id);
            // The position is turned into text, so position 3 passes "3" as the last mti part.
            String mti = MtiTrackCarExchangeConfig.buildMti("list",
                    "feed", "banner", "" + adModel.mPosition);
            new CommonClickTrack(PageType.LIST, NewNativeBuyFragment.class)
                    .setMti(mti)
                    .putString("anls_info", map.toString())
                    .asyncCommit();
            String webUrl = confirm ? MtiTrackCarExchangeConfig.appendMti(mti, adModel.link) : adModel.link;
            // Opens with the ad title and "detail_page" as the fourth argument.
            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context, webUrl, adModel.title, "detail_page");
        }
    }
}
