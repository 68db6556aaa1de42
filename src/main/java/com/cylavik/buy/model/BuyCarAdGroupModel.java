/*
 * Maps an ad group payload whose adList becomes a list of ads, each pairing a banner ad model read
 * from adInfo with its style type, show area and position.
 */
package com.cylavik.buy.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.service.BannerService;

import java.util.List;

public class BuyCarAdGroupModel {
    @JSONField(name = "adList")
    public List<AdModelWithExtra> mAdModelsWithExtra;

    public static class AdModelWithExtra {
        public String styleType;
        // 展现位置
        public String showArea;
        // 广告位置
        public int pos;
        @JSONField(name = "adInfo")
        public BannerService.AdModel adModel;
    }
}
