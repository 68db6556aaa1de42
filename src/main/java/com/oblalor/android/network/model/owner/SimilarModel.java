/*
 * Groups the head rows and the car list of one similar-car section; SellRecommandCarsModel.verify
 * trims carList to an even length.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SimilarModel {
    /**
     * 标题栏目
     */
    @JSONField(name = "headList")
    public List<SellRecommendHeadModel> headList;

    /**
     * 车辆信息
     */
    @JSONField(name = "carList")
    public List<SellRecommendCarModel> carList;
}
