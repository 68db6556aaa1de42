/*
 * Sizes and positions the banner, header and footer views of a sell-insurance home module on a
 * 750-unit design width, and supplies the module data, drawable prefix and image tag to the base
 * fragment. loadData sends a be-seen track when the content layout is exposed. The three attach
 * methods only change views whose layout params are FrameLayout params; any other params are left
 * as they are.
 */
package com.cylavik.home;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oblalor.android.network.model.home.CommonModule;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.cylavik.framework.core.track.PageType;

public class HomeSellInsuranceFragment extends BaseMDAndYXFragment {
    @Override
    protected void attachBannerView(View bannerView) {
        ViewGroup.LayoutParams originParams = bannerView.getLayoutParams();
        if (originParams instanceof FrameLayout.LayoutParams) {
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) originParams;
            // Width is 240/750 of the window and height keeps a 240:160 ratio; on a 1080 px
            // window, 1080*240/750 = 345 and 345*160/240 = 230, both by integer division.
            params.width = DisplayUtil.getWindowWidth(getCurrentActivity()) * 240 / 750;
            params.height = params.width * 160 / 240;
            params.gravity = Gravity.CENTER;
            bannerView.setLayoutParams(params);

        }
    }

    @Override
    protected void attachHeaderView(View headerView) {
        ViewGroup.LayoutParams originParams = headerView.getLayoutParams();
        if (originParams instanceof FrameLayout.LayoutParams) {
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) originParams;
            // On a 1080 px window this gives 360 px wide, then 360*198/250 = 285 px high, anchored
            // to the right edge.
            params.width = DisplayUtil.getWindowWidth(getCurrentActivity()) * 250 / 750;
            //高宽比：198：250
            params.height = params.width * 198 / 250;
            params.gravity = Gravity.RIGHT;
            headerView.setLayoutParams(params);
        }
    }

    @Override
    protected void attachFooterView(View footerView) {
        ViewGroup.LayoutParams originParams = footerView.getLayoutParams();
        if (originParams instanceof FrameLayout.LayoutParams) {
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) originParams;
            // On a 1080 px window this gives 302 px wide and 302*140/210 = 201 px high, centred.
            params.width = DisplayUtil.getWindowWidth(getCurrentActivity()) * 210 / 750;
            //高宽比：140：210
            params.height = params.width * 140 / 210;
            params.gravity = Gravity.CENTER;
            footerView.setLayoutParams(params);
        }
    }

    @Override
    protected void loadData() {
        // binding is inherited and may still be null before the view is bound; the track fires
        // only when the content root is exposed.
        if (binding != null && ViewExposureUtils.isExposed(binding.contentLayout.getRoot())) {
            new CommonBeseenTrack(PageType.INDEX, HomeStrictShopFragment.class)
                    .setEventId("901545643147")
                    .commit();
        }
    }

    @Override
    protected CommonModule getCommonModule() {
        return homeViewModel.getSellInsuranceModule();
    }

    /**
     * 监听module绑定完成
     */
    @Override
    protected void onModuleBound() {
    }

    @Override
    protected String getDrawablePrefix() {
        return "icon_sellinsurance_img";
    }

    @Override
    protected String getImageTag() {
        return "sell_insurance_home";
    }
}
