/*
 * Models a page of a live car list as fastjson reads it, with each field bound to a JSON key by
 * @JSONField. The page holds paging data, a search id and a list of car cards. Each card carries
 * price, status and icon strings, tags, a title icon, a collect icon pair and a list of action
 * buttons. Each button joins its server fields (type, selected and unselected names and icons,
 * tracking extras) with the client-side flags isSubscribed and isCollected, which getShowName
 * reads to pick the label.
 */
package com.torsavex.cylavik.bl.content.rtc.carList.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RtcCarInfo implements Serializable {
    /**
     * The JSON key "liveCarList" fills this list; it stays null when the key is absent.
     */
    @JSONField(name = "liveCarList")
    public List<CarInfoModel> carInfoModelList;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "totalPage")
    public int totalPage;

    @JSONField(name = "page")
    public int page;

    @JSONField(name = "searchId")
    public long searchId;

    /**
     * One car card in the list; RtcCarItemModel reuses it for a single card.
     */
    public static class CarInfoModel implements Serializable {
        @JSONField(name = "title")
        public String mTitle;

        @JSONField(name = "price")
        public String mPrice;

        @JSONField(name = "priceShowValue")
        public String priceShowValue;

        @JSONField(name = "priceShowUnit")
        public String priceShowUnit;

        @JSONField(name = "firstPay")
        public String mFirstPay;

        @JSONField(name = "reducePrice")
        public String mReducePrice;

        @JSONField(name = "thumbImg")
        public String mThumbImg;

        @JSONField(name = "clueTag")
        public String clueTag;

        @JSONField(name = "desc")
        public String desc;

        @JSONField(name = "carStatusDesc")
        public String carStatusDes;

        @JSONField(name = "carStatus")
        public int carStatus;

        @JSONField(name = "linkUrl")
        public String linkUrl;

        @JSONField(name = "titleIcon")
        public TitleIcon titleIcon;

        /**
         * Starts as an empty list, so it is not null when the JSON has no "hotParams" key; a
         * present key replaces it.
         */
        @JSONField(name = "hotParams")
        public List<HotParamsBean> hotPamars = new ArrayList<>();

        @JSONField(name = "carStatusIcon")
        public String carStatusIcon;

        @JSONField(name = "carSelectIcon")
        public String carSelectIcon;

        @JSONField(name = "carSelectDesc")
        public String carSelectDesc;

        @JSONField(name = "clueId")
        public String clueId;

        @JSONField(name = "buttonList")
        public List<BtnInfoModel> btnInfoModelList;

        /**
         * The server sends an int here, while BtnInfoModel keeps its own boolean isSubscribed that
         * the client sets.
         */
        @JSONField(name = "isSubscribed")
        public int isSubscribed;

        public boolean isExplain;
        @JSONField(name = "collectIcon")
        public CollectModel collectModel;
        @JSONField(name = "isCollected")
        public int isCollected;

        /**
         * Only the value 1 means collected; 0 or any other number reads as not collected.
         */
        public boolean isCollect() {
            return isCollected == 1;
        }
    }

    public static class TitleIcon implements Serializable {
        @JSONField(name = "icon")
        public String icon;

        @JSONField(name = "width")
        public int width;

        @JSONField(name = "height")
        public int height;
    }

    public static class CollectModel implements Serializable{
        @JSONField(name = "selectIcon")
        public String selectIcon;

        @JSONField(name = "unSelectIcon")
        public String unSelectIcon;
    }

    /**
     * Type codes 1, 2 and 5 are known here; only types 1 and 2 switch their label on a client
     * flag.
     */
    public static class BtnInfoModel implements Serializable {
        @JSONField(name = "type")
        public int type;

        @JSONField(name = "unSelectName")
        public String unSelectBtnName;

        @JSONField(name = "selectName")
        public String selectBtnName;

        @JSONField(name = "unSelectIcon")
        public String unSelectBtnIcon;

        @JSONField(name = "selectIcon")
        public String selectBtnIcon;

        @JSONField(name = "linkUrl")
        public String linkUrl;

        @JSONField(name = "trackerExtraInfo")
        public HashMap<Object, Object> trackerExtraInfo;

        @JSONField(name = "buttonId")
        public String buttonId;

        /**
         * 是否需要hold住当前弹窗
         */
        @JSONField(name = "holdDialog")
        public int holdDialog;

        /**
         * 数据适配时，对应的carCardView中的posotion
         */
        public int carPos;

        //是否已订阅，运行在客户端
        public boolean isSubscribed;

        //是否已收藏，运行在客户端
        public boolean isCollected;

        // 降价提醒
        public static final int TYPE_REDUCE_REMIND = 1;
        // 收藏
        public static final int TYPE_COLLECT = 2;
        // Web 降价提醒
        public static final int TYPE_REDUCE_REMIND_H5 = 5;

        /**
         * True only for type 2, the collect button.
         */
        public boolean isCollectType() {
            return type == TYPE_COLLECT;
        }

        public boolean isSubscribedType() {
            return type == TYPE_REDUCE_REMIND;
        }

        public boolean isH5SubscribedType() {
            return type == TYPE_REDUCE_REMIND_H5;
        }

        /**
         * The label starts as selectBtnName, which any type other than 1 and 2 keeps, such as type
         * 5. Type 1 then chooses by isSubscribed and type 2 by isCollected. For example, type 2
         * with isCollected false shows unSelectBtnName.
         */
        public String getShowName() {
            String btnText = selectBtnName;

            if (type == TYPE_REDUCE_REMIND) {
                btnText = isSubscribed ? selectBtnName : unSelectBtnName;

            } else if (type == TYPE_COLLECT) {
                btnText = isCollected ? selectBtnName : unSelectBtnName;
            }
            return btnText;
        }

        /**
         * Each key and value is turned into a string with String.valueOf, so a null key or value
         * becomes "null". If trackerExtraInfo is null, the keySet call throws a
         * NullPointerException. The catch block then logs it, and the method returns an empty map.
         */
        public HashMap<String, String> getTrackingMap() {
            HashMap<String, String> map = new HashMap<>();
            try {
                for (Object key : trackerExtraInfo.keySet()) {
                    map.put(String.valueOf(key), String.valueOf(trackerExtraInfo.get(key)));
                }
            } catch (Exception ex) {
                // Any failure is logged only, and whatever entries were copied before it are still
                // returned.
                ex.printStackTrace();
            }
            return map;
        }
    }
}
