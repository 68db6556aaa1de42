/*
 * Holds a subscription returned by the server. It carries the subscription id and post total, the
 * raw condition map, and condition groups for display. It also carries the matching car posts,
 * each with its highlighted parameters. fastjson fills the fields through their @JSONField keys,
 * and the nested static classes mirror the JSON nesting. Every list and map starts empty, so code
 * reading them sees an empty collection rather than null when the response leaves the key out.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
*
* 订阅数据下发模型
* */
public class MySubscribeModel {


    @JSONField(name = "id")
    public String mId;

    @JSONField(name = "total")
    public int mTotal;

    /**
     * Raw condition key/value pairs. Both keys and values are kept as strings.
     */
    @JSONField(name = "conditions")
    public Map<String, String> mConditions = new HashMap<>();

    @JSONField(name = "conditionsData")
    public List<ConditionsDataBean> mConditionsData = new ArrayList<>();

    @JSONField(name = "postList")
    public List<PostListBean> mPostList = new ArrayList<>();



    /**
     * One condition group for display: a label plus the field/value pairs behind it, such as field
     * "logo" with a brand value.
     */
    public static class ConditionsDataBean {
        /**
         * name : 城市：1个品牌
         * item : [{"fieldName":"logo","value":"奥迪"}]
         */

        @JSONField(name = "name")
        public String mName;
        @JSONField(name = "item")
        public List<ItemBean> mItem = new ArrayList<>();

        public static class ItemBean {
            /**
             * fieldName : logo
             * value : 奥迪
             */

            @JSONField(name = "fieldName")
            public String mFieldName;
            @JSONField(name = "value")
            public String mValue;
        }
    }

    /**
     * One matching car post. Prices, mileage, dates and the new-post flag are all kept as strings
     * exactly as sent.
     */
    public static class PostListBean {


        @JSONField(name = "city_name")
        public String mCityName;
        @JSONField(name = "clue_id")
        public String mClueId;
        @JSONField(name = "first_pay")
        public String mFirstPay;
        @JSONField(name = "license_date")
        public String mLicenseDate;
        @JSONField(name = "msrp")
        public String mMsrp;
        @JSONField(name = "new_post")
        public String mNewPost;
        @JSONField(name = "price")
        public String mPrice;
        @JSONField(name = "puid")
        public String mPuid;
        @JSONField(name = "road_haul")
        public String mRoadHaul;
        @JSONField(name = "thumb_img")
        public String mThumbImg;
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "url")
        public String mUrl;
        @JSONField(name = "car_city_name")
        public String mCarCityName;
        /**
         * Starts as an empty list, so a post without hot parameters can be iterated without a null
         * check.
         */
        @JSONField(name = "hot_params")
        public List<HotParamsBean> mHotParams = new ArrayList<>();


        /**
         * A highlighted parameter drawn as text in the given color. The color is a hex string such
         * as "#4A7AD6".
         */
        public static class HotParamsBean {
            /**
             * text : 10.57
             * color : #4A7AD6
             */

            @JSONField(name = "text")
            public String mText;
            @JSONField(name = "color")
            public String mColor;//#4A7AD6
        }

    }


}
