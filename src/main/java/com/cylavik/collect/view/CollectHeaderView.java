/*
 * Header strip of the favorites page that binds a service entry and an ad through data binding,
 * opens their links on click and reports matching ceiling/guid and ceiling/ad events. The models
 * arrive through setServiceModel and setAdModel and are kept in fields, so that onClick and
 * trackExposure can read them later. Both of those do nothing for a model that has not been set.
 * Whether the ad area is hidden follows the static CollectConfig.enabled flag, which the close
 * button sets.
 */
package com.cylavik.collect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.utils.ViewExposureUtils;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.cylavik.collect.Config.CollectConfig;
import com.cylavik.collect.R;
import com.cylavik.collect.databinding.CollectHeaderLayoutBinding;
import com.cylavik.collect.model.CollectServiceModel;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

/**
 * 顶部头布局
 */
public class CollectHeaderView extends LinearLayout implements View.OnClickListener {
    private CollectHeaderLayoutBinding binding;
    private CollectServiceModel serviceModel;
    private BannerService.AdModel adModel;
    private Context context;

    public CollectHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public CollectHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CollectHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with attachToRoot true makes the bound layout a child of this LinearLayout.
        // This view is then handed to the layout as its click listener.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.collect_header_layout, this, true);
        binding.setOnClickListener(this);
    }

    public void setServiceModel(CollectServiceModel serviceModel) {
        this.serviceModel = serviceModel;
        binding.setServiceModel(serviceModel);
    }

    public void setAdModel(BannerService.AdModel adModel) {
        this.adModel = adModel;
        binding.setAdModel(adModel);
        // The hidden flag is reread from the static CollectConfig.enabled on every call. Once any
        // header's close button has set it true, later ads are bound hidden as well.
        binding.setHidden(CollectConfig.enabled);
    }

    public void refreshCollectConfig() {
        if (binding != null) {
            binding.setHidden(CollectConfig.enabled);
        }
    }

    public void trackExposure() {
        // Each exposure is sent only when its view is globally visible and its model is present.
        // Every call that meets both conditions sends another event.
        if (ViewExposureUtils.isViewGlobalVisible(binding.serviceIcon) && serviceModel != null) {
            new CommonBeseenTrack(PageType.NEW_FAVORITES, CollectHeaderView.class)
                    .setMti(MtiTrackCarExchangeConfig.buildMti("new_collect_1", "ceiling", "guid", ""))
                    .asyncCommit();

        }
        if (ViewExposureUtils.isViewGlobalVisible(binding.rightLayout) && adModel != null) {
            new CommonBeseenTrack(PageType.NEW_FAVORITES, CollectHeaderView.class)
                    .setMti(MtiTrackCarExchangeConfig.buildMti("new_collect_1", "ceiling", "ad", ""))
                    .putParams("ad_id", adModel.id)
                    .asyncCommit();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The image_ad id opens the service model's url and reports guid, while msg_ll opens the
        // ad link and reports ad with the ad's id.
        if (i == R.id.image_ad) {
            if (serviceModel != null) {
                Common.getInstance();
                Common.getService(OpenAPIService.class).openUrl(context, serviceModel.url, "", "", "");
                new CommonClickTrack(PageType.NEW_FAVORITES, CollectHeaderView.class)
                        .setMti(MtiTrackCarExchangeConfig.buildMti("new_collect_1", "ceiling", "guid", ""))
                        .asyncCommit();
            }
        } else if (i == R.id.msg_ll) {
            if (adModel != null) {
                Common.getInstance();
                Common.getService(OpenAPIService.class).openUrl(context, adModel.link, "", "", "");
                new CommonClickTrack(PageType.NEW_FAVORITES, CollectHeaderView.class)
                        .setMti(MtiTrackCarExchangeConfig.buildMti("new_collect_1", "ceiling", "ad", ""))
                        .putParams("ad_id", adModel.id)
                        .asyncCommit();
            }
        } else if (i == R.id.close_iv) {
            // Closing hides the ad area at once and also sets the shared flag, which later
            // setAdModel and refreshCollectConfig calls pass to the layout as hidden.
            CollectConfig.enabled = true;
            binding.rightLayout.setVisibility(View.GONE);
        }
    }

    public void setCanScroll(boolean canScroll) {
        if (binding != null) {
            binding.marqueeText.setEnableFocus(canScroll);
        }
    }
}
