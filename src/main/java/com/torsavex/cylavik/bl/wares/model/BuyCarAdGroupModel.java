/*
 * Parsed ad list in which each entry pairs an ad model with its card style string, display area
 * and position. The four constants hold card style strings such as the rank, ad, user grade and
 * new energy styles, and the ad model is read from the adInfo key.
 */
package com.torsavex.cylavik.bl.wares.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.common.model.AdModel;

import java.io.Serializable;
import java.util.List;

public class BuyCarAdGroupModel implements Serializable {

    public static final String RANK_CARD_STYLE = "rankCardStyle";
    public static final String AD_CARD_STYLE = "adCardStyle";
    public static final String USER_GRADE_STYLE = "userGradeCardStyle";
    public static final String NEW_ENERGY_CARD_STYLE = "newEnergyCardStyle";

    @JSONField(name = "adList")
    public List<AdModelWithExtra> mAdModelsWithExtra;

    public static class AdModelWithExtra implements Serializable {

        // 卡片类型 (热销榜:  rankCardStyle     广告卡片:  adCardStyle)
        public String styleType;
        // 卡片所在的区域
        public String showArea;
        // 卡片位置
        public int pos;

        @JSONField(name = "adInfo")
        public AdModel adModel;
    }

}
