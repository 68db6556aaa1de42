/*
 * User grade card parsed from JSON: texts, colours, images, sizes and a list of cars.
 * transformToCarModel wraps it in a CarModel with carType 208 and sets userGradeCardInfo.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class UserGradeInfo extends CardInfoModel {

    @JSONField(name = "state")
    public String state;

    @JSONField(name = "link")
    public String link;

    @JSONField(name = "titleIcon")
    public String titleIcon;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "subTitle")
    public String subTitle;

    @JSONField(name = "background")
    public String background;

    /**
     * Colour strings for a gradient, kept as a list in the order the JSON gives them.
     */
    @JSONField(name = "backgroundGradient")
    public List<String> backgroundGradient;

    @JSONField(name = "leftImage")
    public String leftImage;

    @JSONField(name = "leftImage1")
    public String leftImage1;

    @JSONField(name = "leftImage2")
    public String leftImage2;

    @JSONField(name = "rightIcon")
    public String rightIcon;

    @JSONField(name = "rightText")
    public String rightText;

    @JSONField(name = "rightTextColor")
    public String rightTextColor;

    /**
     * Height and width arrive as strings, so callers must parse them before using them as numbers.
     */
    @JSONField(name = "backgroundHeight")
    public String backgroundHeight;

    @JSONField(name = "backgroundWidth")
    public String backgroundWidth;

    @JSONField(name = "bottomImage")
    public String bottomImage;

    @JSONField(name = "bottomText")
    public String bottomText;

    @JSONField(name = "carList")
    public List<GradeCarModel> carList;

    @Override
    public CarModel transformToCarModel() {
        CarModel carModel = new CarModel();
        carModel.userGradeCardInfo = this;
        carModel.carType = 208;
        return carModel;
    }

    /**
     * One car shown on the grade card, with its thumbnail, title, url and id.
     */
    public static class GradeCarModel implements Serializable {

        @JSONField(name = "thumbImg")
        public String thumbImg;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "url")
        public String url;

        @JSONField(name = "carId")
        public String carId;
    }
}
