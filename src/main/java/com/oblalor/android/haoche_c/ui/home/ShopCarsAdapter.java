/*
 * Data-binding adapter that fills a LinearLayout with a shop's content when the "shop_cars"
 * attribute is bound. If the shop has banners, it adds one image per banner, with a shared height
 * chosen by the banner count. Otherwise it adds one card per car with spacers between them. Banner
 * taps open the banner link and log its ge id, and card taps log a fixed event and open the car
 * detail page.
 */
package com.oblalor.android.haoche_c.ui.home;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LayoutCarInBaomaiCardBinding;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.home.BannerInfo;
import com.oblalor.android.network.model.home.CylavikShop;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;

import common.base.Common;
import common.utils.UiUtils;

public class ShopCarsAdapter {

    /**
     * A null shop hides the container; any other shop shows it, even one with no banners and no
     * cars.
     */
    @BindingAdapter("shop_cars")
    public static void setShop(LinearLayout container, CylavikShop shop) {
        if (shop == null) {
            container.setVisibility(View.GONE);
            return;
        } else {
            container.setVisibility(View.VISIBLE);
        }

        // delete all child
        container.removeAllViews();

        Context context = container.getContext();
        // Banners take priority: cars are shown only when the banner list is empty.
        if (!Utils.isEmpty(shop.mBanners)) {
            addBannerViews(container, shop);
        } else if (!Utils.isEmpty(shop.mCars)) {
            addCarCards(container, shop, context);
        }
    }

    private static void addCarCards(LinearLayout container, CylavikShop shop, Context context) {
        // match_parent by wrap_content with weight 1, so the cards share the container's space
        // equally along its orientation.
        LinearLayout.LayoutParams mCarItemParams = new LinearLayout.LayoutParams(-1, -2);
        mCarItemParams.weight = 1;

        for (int i = 0; i < shop.mCars.size(); i++) {
            final CarModel carModel = shop.mCars.get(i);
            LayoutInflater inflater = LayoutInflater.from(context);
            LayoutCarInBaomaiCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_car_in_baomai_card, container, false);
            binding.getRoot().setOnClickListener(v -> openCarDetail(carModel));
            container.addView(binding.getRoot(), mCarItemParams);
            binding.setCar(carModel);
            DraweeViewBindingAdapter.loadImage(binding.photo, carModel.getThumbImg(), 4, "home_baomai_shop", "", 1);
            // Adds a spacer after every card but the last, e.g. three cars give card, spacer,
            // card, spacer, card.
            addDivider(container, i < shop.mCars.size() - 1);
        }
    }

    private static void addDivider(LinearLayout container, boolean needAdd) {
        if (needAdd) {
            // The spacer is 12dp wide and 0 high, so it only adds a horizontal gap.
            container.addView(
                    new View(container.getContext()),
                    new LinearLayout.LayoutParams(UiUtils.dip2px(12), 0)
            );
        }
    }

    private static void addBannerViews(LinearLayout container, CylavikShop shop) {
        // All banners share one height taken from the banner count, so two banners are each 100dp
        // high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, getBannerHeight(shop.mBanners.size()));
        params.weight = 1;

        for (int i = 0; i < shop.mBanners.size(); i++) {
            final BannerInfo bannerInfo = shop.mBanners.get(i);
            SimpleDraweeView shopBannerSimpleDraweeView = new SimpleDraweeView(container.getContext());

            shopBannerSimpleDraweeView.setOnClickListener(v -> {
                // Opening the link and tracking are checked separately, so a banner with only a ge
                // id is logged but opens nothing.
                if (!TextUtils.isEmpty(bannerInfo.mLink)) {
                    OpenPageHelper.open(container.getContext(), bannerInfo.mLink, "", "");
                }
                if (!TextUtils.isEmpty(bannerInfo.mGe)) {
                    new CommonClickTrack(PageType.INDEX, HomePageFragment.class)
                            .setEventId(bannerInfo.mGe)
                            .putParams("is_baomai", "1")
                            .commit();
                }
            });
            DraweeViewBindingAdapter.loadImage(shopBannerSimpleDraweeView, bannerInfo.mImgUrl, 2, "self_sale_car_stores", "", 1);
            container.addView(shopBannerSimpleDraweeView, params);
        }
    }

    /**
     * A null car is ignored; otherwise a fixed event id is logged and the detail page is started
     * from the Common context with the car's puid.
     */
    public static void openCarDetail(CarModel car) {
        if (car == null) {
            return;
        }

        new CommonClickTrack(PageType.INDEX, HomeBaoMaiShopFragment.class)
                .setEventId("92204509")
                .putParams("is_baomai", "1")
                .commit();

        final Context context = Common.getInstance().getContext();
        CarDetailsActivity.start(context, car.getPuid());
    }

    /**
     * Maps a banner count to a height: 1 gives 69dp, 2 gives 100dp, 3 gives 112dp, and any other
     * count also gives 69dp.
     */
    private static int getBannerHeight(int size) {
        switch (size) {
            case 1:
                return UiUtils.dip2px(69);
            case 2:
                return UiUtils.dip2px(100);
            case 3:
                return UiUtils.dip2px(112);
            default:
                return UiUtils.dip2px(69);
        }
    }
}
