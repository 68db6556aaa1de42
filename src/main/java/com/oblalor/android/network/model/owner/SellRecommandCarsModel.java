/*
 * Holds the owner's recommended cars plus the on-sale and sold-out similar groups, and verify
 * trims each list to an even length.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Verify;

import java.util.List;

/**
 * 车主推荐车源model
 */
public class SellRecommandCarsModel implements Verify{
    /**
     * Removes the last car from any list whose size is odd, so 5 cars become 4 and a single car
     * becomes 0. The lists are changed in place and must be mutable. Null lists and null groups
     * are skipped, and the method always returns true.
     */
    @Override
    public boolean verify() {
        if (!EmptyUtil.isEmpty(recommendList)) {
            if (recommendList.size() % 2 == 1) {
                recommendList.remove(recommendList.size() - 1);
            }
        }
        if (onSaleSimilar != null && !EmptyUtil.isEmpty(onSaleSimilar.carList)) {
            if (onSaleSimilar.carList.size() % 2 == 1) {
                onSaleSimilar.carList.remove(onSaleSimilar.carList.size() - 1);
            }
        }
        if (soldOutSimilar != null && !EmptyUtil.isEmpty(soldOutSimilar.carList)) {
            if (soldOutSimilar.carList.size() % 2 == 1) {
                soldOutSimilar.carList.remove(soldOutSimilar.carList.size() - 1);
            }
        }
        return true;
    }

    @JSONField(name = "carList")
    public List<SellRecommendCarModel> recommendList;

    @JSONField(name = "similarOnSale")
    public SimilarModel onSaleSimilar;

    @JSONField(name = "similarSoldOut")
    public SimilarModel soldOutSimilar;

}
