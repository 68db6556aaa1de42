/*
 * A keyword card bound by fastjson, holding a title, style, type, image and a list of filter
 * entries. It becomes a CarModel in one of two ways, and both wrap this same instance on
 * keywordModel. transformFilterCarModel tags it 210, and the CardInfoModel override tags it 211.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 关键词卡片
 */
public class KeywordModel extends CardInfoModel {
    @JSONField(name = "id")
    public String id;
    /**
     * 标题
     */
    @JSONField(name = "title")
    public String title;

    /**
     * 标题首图标
     */
    @JSONField(name = "titleIcon")
    public String titleIcon;

    /**
     * 背景色
     */
    @JSONField(name = "backgroundColor")
    public String backgroundColor;

    /**
     * 类型
     */
    @JSONField(name = "type")
    public String type;

    /**
     * list配置信息
     */
    @JSONField(name = "filter")
    public List<OperationFilterModel> filterModels;

    /**
     * imageUrl
     */
    @JSONField(name = "imageUrl")
    public String imageUrl;

    /**
     * imageLink
     */
    @JSONField(name = "imageLink")
    public String imageLink;

    /**
     * 转换车源卡片
     */
    CarModel transformFilterCarModel() {
        // Package-private, so only code in this package can produce the 210 variant.
        final CarModel carModel = new CarModel();
        carModel.keywordModel = this;
        carModel.carType = 210;

        return carModel;
    }


    /**
     * Does the same wrapping as transformFilterCarModel but with type 211. Since an override
     * cannot narrow access, the base declaration is package-private too.
     */
    @Override
    CarModel transformToCarModel() {
        final CarModel carModel = new CarModel();
        carModel.keywordModel = this;
        carModel.carType = 211;

        return carModel;
    }

    /**
     * 过滤项配置
     */
    public static class OperationFilterModel implements Serializable {
        /**
         * Serializable, so filter entries can pass through Java serialization along with other
         * Serializable models.
         */
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "icon")
        public String icon;

        @JSONField(name = "url")
        public String url;

        @JSONField(name = "service_tracking_info")
        public String serviceTrackingInfo;
    }
}
