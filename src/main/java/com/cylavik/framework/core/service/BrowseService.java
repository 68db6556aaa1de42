/*
 * Declares storage for recently viewed car listings: listing, counting, removing and recording
 * entries by clue id. It also holds the Serializable models for each entry and for its ad and tag
 * data. The two default methods only forward, toJson to serializeBrowseList and
 * getDistinctBrowseCars to getCachedList. BrowseCarModel also defines the status codes its helper
 * methods test and the view-type numbers used for list rows.
 */
package com.cylavik.framework.core.service;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Service;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * 最近浏览存储接口
 */
public interface BrowseService extends Service {

    /**
     * 将车源列表转为字符串
     *
     * @param list 车源列表
     */
    String serializeBrowseList(List<BrowseCarModel> list);

    /**
     * Same as serializeBrowseList: the clue ids joined by commas.
     */
    default String toJson(List<BrowseCarModel> list) {
        return serializeBrowseList(list);
    }

    /**
     * 从最近浏览中删除车源
     *
     * @param clueId
     */
    void removeFromBrowse(String clueId);

    /**
     * 获取最近浏览记录
     *
     * @return 车源列表
     */
    List<BrowseCarModel> getBrowseList();

    /**
     * 获取缓存数据
     *
     * @return 车源列表
     */
    List<BrowseCarModel> getCachedList();

    /**
     * 去重后的最近浏览（每个车源一条）：getCachedList 的另一个名字
     */
    default List<BrowseCarModel> getDistinctBrowseCars() {
        return getCachedList();
    }

    /**
     * 设置浏览过的车源
     */
    void setBrowseList(List<BrowseCarModel> model);

    /**
     * 获取最近浏览数量
     */
    int getBrowseCount();

    /**
     * 记录浏览过的车源
     *
     * @param carId 车源id
     */
    void setCacheJson(String carId);

    class BrowseCacheInfoModel implements Serializable {
        /**
         * Starts as the shared immutable empty list, so adding to it throws
         * UnsupportedOperationException; assign a new list before adding entries.
         */
        public List<BrowseCarModel> list = Collections.emptyList();
        public boolean oldDataMerged;
    }

    class BrowseCarModel implements Serializable {

        public static final int STATUS_ADD_FAVORITE =  1;
        public static final int STATUS_ON_ADD = 10;
        public static final int STATUS_ON_TRADE = 15;

        /**
         * The counter starts at 1010 and each static field below takes the next value in
         * declaration order: TYPE_AD is 1011, TYPE_DATE 1012 and TYPE_TIP 1013. Reordering these
         * lines changes the numbers.
         */
        private static volatile int sTypeView = 1010;
        public static final int TYPE_AD = ++sTypeView;
        public static final int TYPE_DATE = ++sTypeView;
        public static final int TYPE_TIP = ++sTypeView;

        public long lastTime;//最后浏览时间
        public String clueId;//车源id
        @JSONField(name = "isCollected")
        public int isCollected;//是否收藏
        public String browseDate;//浏览日期
        public boolean isDataLast;
        @JSONField(name = "titleIcon")
        public String titleIcon;//标题图片
        @JSONField(name = "title")
        public String title;//标题
        @JSONField(name = "carExtDesc")
        public String carDesc;//车型描述
        @JSONField(name = "thumbImg")
        public String carImg;//车源图片
        @JSONField(name = "url")
        public String carDetailUrl; //跳转详情页
        @JSONField(name = "price")
        public String price; //车源价格
        @JSONField(name = "firstPay")
        public String firstPay; //首付
        @JSONField(name = "productStatus")
        public int productStatus;//车源状态
        @JSONField(name = "statusIcon")
        public String statusIcon;//售卖状态图标
        public int viewType;//浏览类型
        public BrowseAdModel browseAdModel;// 广告信息
        public int browseTotal;//浏览数
        public boolean isSelected;//是否在选择模式中选中

        public boolean isFavorite() {
            // True only when isCollected equals 1; any other number, including the default 0,
            // counts as not collected.
            return isCollected == BrowseCarModel.STATUS_ADD_FAVORITE;
        }

        public boolean isShowFavorite() {
            // Only statuses 10 and 15 return true; every other value, including the default 0,
            // returns false.
            return productStatus == BrowseCarModel.STATUS_ON_ADD ||
                    productStatus == BrowseCarModel.STATUS_ON_TRADE;
        }


        /**
         * Ignores the object it is called on and builds a new model from the argument, stamped
         * with the given lastTime; a null argument gives null. viewType, browseDate, isDataLast,
         * browseTotal, isSelected, the ad and both tags are not copied and start at their
         * defaults.
         */
        public BrowseCarModel copyData(BrowseCarModel browseCarModel, long lastTime) {
            if (browseCarModel == null) {
                return null;
            }
            BrowseCarModel result = new BrowseCarModel();
            result.clueId = browseCarModel.clueId;
            result.title = browseCarModel.title;
            result.titleIcon = browseCarModel.titleIcon;
            result.carDesc = browseCarModel.carDesc;
            result.carImg = browseCarModel.carImg;
            result.carDetailUrl = browseCarModel.carDetailUrl;
            result.price = browseCarModel.price;
            result.firstPay = browseCarModel.firstPay;
            result.isCollected = browseCarModel.isCollected;
            result.productStatus = browseCarModel.productStatus;
            result.statusIcon = browseCarModel.statusIcon;
            result.lastTime = lastTime;
            return result;
        }

        @JSONField(name = "majorEventTags")
        public MajorEventTag majorEventTag;

        @JSONField(name = "promoteTags")
        public PromoteTag promoteTag;

    }


    class BrowseAdModel implements Serializable {

        @JSONField(name = "showText")
        public String showText;//广告文字
        @JSONField(name = "buttonText")
        public String buttonText;//按钮文字
        @JSONField(name = "url")
        public String url;//广告跳转地址
    }

    class PromoteTag implements Serializable {

        public String text;

        public String icon;

    }

    class MajorEventTag implements Serializable {

        public String leftIcon;

        public String text;

    }

}
