/*
 * Card for new-energy content, parsed from JSON: a brand zone header plus a list of entries.
 * transformToCarModel wraps the card in a CarModel tagged with carType 207 so it can be placed
 * among car list items.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class NewEnergyCardInfo extends CardInfoModel {

    @JSONField(name = "brandZone")
    public BrandZone brandZone;

    @JSONField(name = "list")
    public List<NewEnergyInfo> newEnergyInfoList;

    /**
     * Inner non-static class holding the zone's texts, colours, images, icon size and jump url.
     */
    public class BrandZone implements Serializable {
        @JSONField(name = "numFrameColor")
        public String numFrameColor;
        @JSONField(name = "pictureUrl")
        public String pictureUrl;
        @JSONField(name = "titleIcon")
        public String titleIcon;
        @JSONField(name = "iconWidth")
        public int iconWidth;
        @JSONField(name = "iconHeight")
        public int iconHeight;
        @JSONField(name = "zoneTitle")
        public String zoneTitle;
        @JSONField(name = "zoneDesc")
        public String zoneDesc;
        @JSONField(name = "traceTitle")
        public String traceTitle;
        @JSONField(name = "saleNumDesc")
        public String saleNumDesc;
        @JSONField(name = "backgroundUrl")
        public String backgroundUrl;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;

    }

    /**
     * Java names differ from the JSON keys (bottomDes from "carSeriesName", img from "pictureUrl",
     * content from "thirdTitle", link from "jumpUrl" and so on), so keep each annotation when
     * renaming a field.
     */
    public class NewEnergyInfo implements Serializable{
        @JSONField(name = "carSeriesName")
        public String bottomDes;
        @JSONField(name = "firstTitle")
        public String title;
        @JSONField(name = "pictureUrl")
        public String img;
        @JSONField(name = "secondTitle")
        public String desc;
        @JSONField(name = "thirdTitle")
        public String content;
        @JSONField(name = "thirdTitleBgColor")
        public String contentBgColor;
        @JSONField(name = "firstTitleIcon")
        public String icon;
        @JSONField(name = "moduleId")
        public String moduleId;
        @JSONField(name = "jumpUrl")
        public String link;
    }

    @Override
    public CarModel transformToCarModel() {
        CarModel carModel = new CarModel();
        carModel.newEnergyInfo = this;
        carModel.carType = 207;
        return carModel;
    }
}
