/*
 * Ranking card parsed from JSON, with titles, icons, tracking text and a list of sub items.
 * transformToCarModel wraps it in a CarModel with carType 203 and sets rankCardInfo.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RankCardInfo extends CardInfoModel {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "titleIcon")
    public String titleIcon;

    @JSONField(name = "subTitle")
    public String subTitle;

    @JSONField(name = "subTitleUrl")
    public String subTitleUrl;

    @JSONField(name = "subTitleIcon")
    public String subTitleIcon;

    @JSONField(name = "topIcon")
    public String topIcon;

    public String cardId;

    @JSONField(name = "trackingInfo")
    public String trackingInfo;

    @JSONField(name = "subItemList")
    public List<CarModel.MoreCarItemModel> subItemList;

    @Override
    public CarModel transformToCarModel() {
        CarModel carModel = new CarModel();
        carModel.rankCardInfo = this;
        carModel.carType = 203;
        return carModel;
    }
}
