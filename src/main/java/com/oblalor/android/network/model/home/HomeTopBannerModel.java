package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Holds the two banner lists shown at the top: billboards and the top banners, each read from its
 * own JSON key.
 */
public class HomeTopBannerModel {
    @JSONField(name = "app_index_top_billboards")
    public List<BannerInfo> mBulletinBoardBanner;
    @JSONField(name = "app_index_top_banner_v2")
    public List<BannerInfo> mTopBanners;
}
