/*
 * Binds a mid-list ad banner from an AdModel supplied through setAdModel. Each bind records a show
 * event when the ad has a ge value, makes the layout visible and sets the image. A tap records a
 * click event and opens the ad link as a detail page.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.haoche_c.databinding.LayoutAdContainerBinding;
import com.oblalor.android.haoche_c.ui.message_center.listener.OnInterceptMultiClickListener;
import com.oblalor.android.network.model.AdModel;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.cylavik.statistic.StatisticTrack;

/**
 * @file 中部广告位
 */
public class MiddleBannerViewHolder extends BaseViewHolder<LayoutAdContainerBinding> {

    private AdModel adModel;

    public void setAdModel(AdModel adModel) {
        this.adModel = adModel;
    }

    @Override
    public void bindItem(int pos, CarModel carModel, LayoutAdContainerBinding binding) {
        super.bindItem(pos, carModel, binding);
        // adModel and binding are read without null checks, so setAdModel must be called with a
        // non-null ad before bind.
        if (!TextUtils.isEmpty(adModel.ge)) {
            new AdClickTrack(fragment, StatisticTrack.StatisticTrackType.SHOW,
                    PageType.LIST).setGe(adModel.ge).commit();
        }
        binding.adLayout.setVisibility(View.VISIBLE);
        binding.setImgUrl(adModel.imgUrl);
        binding.setClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View view) {
                // The click path reads adModel again at tap time, so a later setAdModel changes
                // what a tap opens.
                if (adModel != null) {
                    String ge = adModel.ge;
                    if (!TextUtils.isEmpty(ge)) {
                        new AdClickTrack(fragment, PageType.LIST).setGe(ge).commit();
                    }
                    OpenPageHelper.open(context, adModel.link, adModel.title, "detail_page");
                }
            }
        });
    }

}
