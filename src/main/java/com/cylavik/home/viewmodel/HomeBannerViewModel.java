/*
 * Holds two banner lists and an enabled flag for a home screen. Each setter replaces the contents
 * of its list rather than the list object, so references handed out earlier stay valid.
 */
package com.cylavik.home.viewmodel;

import androidx.lifecycle.ViewModel;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.network.model.home.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerViewModel extends ViewModel {
    private final List<BannerInfo> banners = new ArrayList<>();
    private final List<BannerInfo> tipBanners = new ArrayList<>();
    private boolean enabled;

    /**
     * Null or empty input leaves the list empty.
     */
    public void setBanners(List<BannerInfo> bannerInfos) {
        banners.clear();
        if (!EmptyUtil.isEmpty(bannerInfos)) {
            banners.addAll(bannerInfos);
        }
    }

    public void setTipBanners(List<BannerInfo> bannerInfos) {
        tipBanners.clear();
        if (!EmptyUtil.isEmpty(bannerInfos)) {
            tipBanners.addAll(bannerInfos);
        }
    }

    /**
     * Returns the internal list itself, so callers see later setBanners changes.
     */
    public List<BannerInfo> getBanners() {
        return banners;
    }

    /**
     * Only the first tip banner is exposed, and null comes back when there is none.
     */
    public BannerInfo getTipBanner() {
        if (!EmptyUtil.isEmpty(tipBanners)) {
            return tipBanners.get(0);
        }
        return null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
