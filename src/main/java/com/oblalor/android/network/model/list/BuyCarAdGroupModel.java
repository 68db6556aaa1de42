/*
 * Groups the ads for the buy-car list: a top banner, a second top banner read from
 * topBannerLiuhaiAdInfo, and a list of ads each wrapped with its placement data.
 */
package com.oblalor.android.network.model.list;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.service.BannerService;

import java.util.List;

public class BuyCarAdGroupModel {

    @JSONField(name = "topBannerAdInfo")
    public BannerService.AdModel mTopBannerAdInfo;

    @JSONField(name = "topBannerLiuhaiAdInfo")
    public BannerService.AdModel mTopLiuHaiBannerAdInfo;

    @JSONField(name = "adList")
    public List<AdModelWithExtra> mAdModelsWithExtra;

    public static class AdModelWithExtra {

        @JSONField(name = "adInfo")
        public BannerService.AdModel adModel;

        public String showArea;

        public String styleType; // 列表的广告样式类型

        public int pos; // 广告位置
    }
}
