/*
 * Binds one deal-car entry into its row and handles taps on it. Every non-null DealCar matches.
 * convert sets the model and position on the binding and installs an OnInterceptMultiClickListener
 * on the container. When the tapped entry has a URL, the page is opened through OpenAPIService
 * with the app context. A click track is then submitted with the current filter options, incident
 * id and clue id.
 */
package com.cylavik.buy.list.adapter;

import android.text.TextUtils;
import android.view.View;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.network.model.ListPageModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.statistic.track.common.MtiIncidentIdInstance;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.ListDealCarInfoItemBinding;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import java.util.HashMap;

/**
 * 成交车条目
 */
public class DealCarItemViewType implements ItemViewType<ListPageModel.DealCar> {

    @Override
    public int getLayoutId() {
        return R.layout.list_deal_car_info_item;
    }

    @Override
    public boolean isForViewType(ListPageModel.DealCar t, int position) {
        return t != null;
    }

    @Override
    public void convert(ViewHolder holder, ListPageModel.DealCar dealCar, final int position) {
        if (holder == null) {
            return;
        }
        if (dealCar == null) {
            return;
        }
        holder.setItem(dealCar);
        ListDealCarInfoItemBinding binding = (ListDealCarInfoItemBinding) holder.getBinding();
        binding.setDealCar(dealCar);
        // The click handler below also captures this position for the track key.
        binding.setPosition(position);
        binding.container.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // Entries without a URL neither open a page nor send a track.
                if (dealCar != null && !TextUtils.isEmpty(dealCar.url)) {
                    // Uses the application context rather than the row's, with two empty strings
                    // for the remaining parameters.
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(Common.getInstance().getAppContext(), dealCar.url, "", "");
                    HashMap<String, String> data = new HashMap<>();
                    // The filter options go in as one string; the map's toString then yields text
                    // of the form {select_info=...} for anls_info.
                    data.put("select_info", Options.getInstance().getMapStr());
                    // The mti key is built from list, feed, similar_car and the position as text,
                    // so position 2 gives the last segment 2.
                    new CommonClickTrack(PageType.LIST, DealCarItemViewType.class)
                            .setMti(MtiTrackCarExchangeConfig.buildTrackKey("list", "feed", "similar_car", "" + position))
                            .putParams("anls_info", data.toString())
                            .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                            .putParams("carid", dealCar.clueId)
                            .submit();
                }
            }
        });

        binding.executePendingBindings();
    }
}
