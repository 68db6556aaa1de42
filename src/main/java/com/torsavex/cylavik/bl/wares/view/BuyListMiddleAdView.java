/*
 * Shows one banner ad inside the list, with 10 dp margins above and below its image. setAdInfo
 * binds the image URL and reports an exposure event when the ad has an event id. A tap on the
 * image may report an activation, always tracks a click with a position-based mti, then opens the
 * ad link. The list scope key picks the shared Options whose map string goes out as "select_info".
 * It is read at each tracking call, so it must be set before setAdInfo for the exposure event to
 * use it.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ListMiddleAdLayoutBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.AdModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;
import java.util.Map;

public class BuyListMiddleAdView extends LinearLayout implements View.OnClickListener {

    public BuyListMiddleAdView(Context context) {
        super(context);
        initView(context);
    }

    public BuyListMiddleAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BuyListMiddleAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private Context context;
    private ListMiddleAdLayoutBinding binding;

    private AdModel adModel;

    private String listScopeKey;

    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.list_middle_ad_layout, this, true);

        binding.setOnClickListener(this);
        // The cast requires imageAd's parent in this layout to be a RelativeLayout; any other
        // parent throws ClassCastException at construction.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.imageAd.getLayoutParams();
        // dip2px converts the 10 dp margin to pixels for the current screen.
        params.bottomMargin = ScreenUtil.dip2px(10.0F);
        params.topMargin = ScreenUtil.dip2px(10.0F);
        binding.imageAd.setLayoutParams(params);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_ad) {
            if (null == adModel) {
                return;
            }

            String eventId = adModel.ge;
            boolean needTrack = false;
            // A non-empty ge is what triggers the activation event, and it also sets needTrack so
            // the link gets track params appended.
            if (!TextUtils.isEmpty(eventId)) {
                needTrack = true;
                Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                        .putAll(Common.getService(ITrackingService.class).getParamsFromJson(adModel.mAdTracker))
                        .setEventId(eventId)
                        .put("incident_id", MtiTrackCarExchangeConfig.generateIncidentId())
                        .put("type", "ads")
                        .put("item_id", adModel.id)
                        .put("title", adModel.title)
                        .put("select_info", Options.getInstance(listScopeKey).toMapString())
                        .put("service_tracking_info", TextUtils.isEmpty(adModel.serviceTrackingInfo) ? "" : adModel.serviceTrackingInfo)
                        .getParams()
                );
            }

            // Sent as the map's toString, for example "{ad_id=123}" for an ad with id 123.
            Map<String,String> params  = new HashMap<String, String>();
            params.put("ad_id",adModel.id);
            // The mti is built from list, feed, banner and the ad's position, and the same value
            // is used for the click event, the link params and openNativePage.
            String mLoadMoreMti =  MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "banner", adModel.mPosition+"");
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                    .setMti(mLoadMoreMti)
                    .put("anls_info", params.toString())
                    .put("select_info",Options.getInstance(listScopeKey).toMapString())
                    .put("service_tracking_info", TextUtils.isEmpty(adModel.serviceTrackingInfo) ? "" : adModel.serviceTrackingInfo)
                    .getParams());

            String link = adModel.link;
            if (needTrack) {
                link = MtiTrackCarExchangeConfig.appendTrackParams(mLoadMoreMti, adModel.link);
            }
            Common.getService(OpenAPIService.class).openNativePage(context, link, adModel.title, "detail_page", mLoadMoreMti);

        }
    }

    /**
     * The model is stored before the null check, so null disables taps while the image still shows
     * the previous ad.
     */
    public void setAdInfo(AdModel item) {
        this.adModel = item;
        if (null == item) {
            return;
        }

        binding.setAdImageUrl(item.imgUrl);

        // Exposure is reported only for ads with an event id, along with the ad's tracker params.
        if (!TextUtils.isEmpty(this.adModel.ge)) {
            TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", getClass().getSimpleName())
                    .putAll(TrackingHelper.getTrackingParams(this.adModel.mAdTracker))
                    .setEventId(this.adModel.ge)
                    .put("type", "ads")
                    .put("item_id", this.adModel.id)
                    .put("title", this.adModel.title)
                    .put("select_info", Options.getInstance(listScopeKey).toMapString())
                    .put("service_tracking_info", TextUtils.isEmpty(this.adModel.serviceTrackingInfo) ? "" : this.adModel.serviceTrackingInfo)
                    .getParams());
        }
    }

    public void setListScopeKey(String scopeKey) {
        this.listScopeKey = scopeKey;
    }
}
