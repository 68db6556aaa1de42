/*
 * Operation card parsed from JSON: a title, colours, an image, an ad id, a url, tracking text and
 * a list of cars. The two getters join one field of every car into a comma-separated string.
 * transformToCarModel wraps the card in a CarModel with carType 211.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.io.Serializable;
import java.util.List;

public class OperationCardModel extends CardInfoModel {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "carList")
    public List<OperationCarModel> carList;

    @JSONField(name = "backgroundColor")
    public String backgroundColor;

    @JSONField(name = "imageUrl")
    public String imageUrl;

    @JSONField(name = "adId")
    public String adId;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "service_tracking_info")
    public String serviceTrackingInfo;

    /**
     * Joins every car's clueId with commas and no trailing comma: clueIds "11" and "12" give
     * "11,12". A null clueId is appended as the text null.
     */
    public String getCarIds() {
        StringBuilder ids = new StringBuilder();
        // Returns the empty string whenever EmptyUtil.b(carList) is true.
        if (EmptyUtil.b(carList)) {
            return ids.toString();
        }
        for (int i = 0; i < carList.size(); i++) {
            if (i < carList.size() - 1) {
                ids.append(carList.get(i).clueId).append(",");
            } else {
                ids.append(carList.get(i).clueId);
            }
        }
        return ids.toString();
    }

    /**
     * Same joining as getCarIds but over serviceTrackingInfo; one car gives its value alone with
     * no comma.
     */
    public String getCarServiceTrackInfo() {
        StringBuilder ids = new StringBuilder();
        if (EmptyUtil.b(carList)) {
            return ids.toString();
        }
        for (int i = 0; i < carList.size(); i++) {
            if (i < carList.size() - 1) {
                ids.append(carList.get(i).serviceTrackingInfo).append(",");
            } else {
                ids.append(carList.get(i).serviceTrackingInfo);
            }
        }
        return ids.toString();
    }

    @Override
    CarModel transformToCarModel() {
        CarModel carModel = new CarModel();
        carModel.cardModel = this;
        carModel.carType = 211;
        return carModel;
    }

    /**
     * One car in the card, with its image, title, clue id, price, url and tracking text.
     */
    public static class OperationCarModel implements Serializable{
        @JSONField(name = "imageUrl")
        public String imageUrl;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "clueId")
        public String clueId;

        @JSONField(name = "price")
        public String price;

        @JSONField(name = "url")
        public String url;

        @JSONField(name = "service_tracking_info")
        public String serviceTrackingInfo;
    }
}
