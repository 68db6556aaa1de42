/*
 * Supplies the new-car variant of a home module to BaseMDAndYXFragment. It returns the module data
 * and fires one show event once the module is bound. It sizes and positions three image views as
 * fractions of the screen width, and names the drawable prefix and image tag. In loadData it fires
 * a seen event for each of the first three cells that is on screen and has a non-empty event id.
 * The sizing methods change a view only when its layout params are FrameLayout.LayoutParams, so
 * views in other parents keep their size.
 */
package com.cylavik.home;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.network.model.home.CommonModule;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.ViewExposureUtils;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 新车
 */
public class HomeNewCarFragment extends BaseMDAndYXFragment {
    @Override
    protected CommonModule getCommonModule() {
        return HomeModuleHelper.getNewCarModule();
    }

    @Override
    protected void onModuleBound() {
        new CommonShowTrack(PageType.INDEX, HomeNewCarFragment.class).setEventId("901545643148").asyncCommit();
    }


    /**
     * Width is 240/750 of the screen width and height keeps a 240:160 ratio, both with integer
     * division, and the view is centred; on a 1080 px screen, 1080*240/750 = 345 and 345*160/240 =
     * 230.
     */
    @Override
    protected void attachBannerView(View bannerView) {
        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
            int screenWidth = DisplayUtil.getScreenWidth(getCurrentActivity());
            lp.width = screenWidth * 240 / 750;
            lp.height = lp.width * 160 / 240;
            lp.gravity = Gravity.CENTER;
            bannerView.setLayoutParams(lp);
        }
    }

    /**
     * Same scheme at 250/750 of the screen width with a 250:198 ratio, aligned right; a 1080 px
     * screen gives 360 wide and 285 high.
     */
    @Override
    protected void attachHeaderView(View headerView) {
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
            int screenWidth = DisplayUtil.getScreenWidth(getCurrentActivity());
            lp.width = screenWidth * 250 / 750;
            lp.height = lp.width * 198 / 250;
            lp.gravity = Gravity.RIGHT;
            headerView.setLayoutParams(lp);
        }
    }

    /**
     * Uses 210/750 of the screen width and a 210:140 ratio, centred; a 1080 px screen gives 302
     * wide and 201 high.
     */
    @Override
    protected void attachFooterView(View footerView) {
        ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
            int screenWidth = DisplayUtil.getScreenWidth(getCurrentActivity());
            lp.width = screenWidth * 210 / 750;
            lp.height = lp.width * 140 / 210;
            lp.gravity = Gravity.CENTER;
            footerView.setLayoutParams(lp);
        }
    }

    @Override
    protected String getDrawablePrefix() {
        return "icon_newcar_img";
    }

    @Override
    protected String getImageTag() {
        return "newcar_home";
    }

    /**
     * Returns early when there is no binding or no cells. Each cell needs its view exposed, an
     * item at that index and a non-empty ge, which is used as the event id. The size checks guard
     * the second and third cells, so a list of two items never reads index 2.
     */
    @Override
    protected void loadData() {
        if (null == binding || EmptyUtil.isEmpty(cellItems)) {
            return;
        }
        if (ViewExposureUtils.isViewExposed(binding.cellContainer.firstCell.getRoot()) && cellItems.get(0) != null && !TextUtils.isEmpty(cellItems.get(0).ge)) {
            new CommonBeseenTrack(PageType.INDEX, HomeNewCarFragment.class).setEventId(cellItems.get(0).ge).asyncCommit();
        }
        if (ViewExposureUtils.isViewExposed(binding.cellContainer.secondCell.getRoot()) && cellItems.size() > 1 && cellItems.get(1) != null && !TextUtils.isEmpty(cellItems.get(1).ge)) {
            new CommonBeseenTrack(PageType.INDEX, HomeNewCarFragment.class).setEventId(cellItems.get(1).ge).asyncCommit();
        }
        if (ViewExposureUtils.isViewExposed(binding.cellContainer.thirdCell.getRoot()) && cellItems.size() > 2 && cellItems.get(2) != null && !TextUtils.isEmpty(cellItems.get(2).ge)) {
            new CommonBeseenTrack(PageType.INDEX, HomeNewCarFragment.class).setEventId(cellItems.get(2).ge).asyncCommit();
        }
    }
}
