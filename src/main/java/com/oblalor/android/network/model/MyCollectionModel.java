/*
 * Maps the user's collection page from JSON: a total count, a hasInfo flag, the sort choices for
 * the list and the collected cars. The fields have no annotations, so the JSON keys must match the
 * field names exactly. Both lists start empty, so a response without these keys leaves empty
 * lists, not null ones. The existing comments show a sample response for the expected shape.
 */
package com.oblalor.android.network.model;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionModel {

    /**
     * filterGroup : [{"order":"collectTime_desc","title":"由新到旧","icon":"","isDefault":1},{"order":"collectTime_asc","title":"由旧到新","icon":"","isDefault":0},{"order":"price_desc","title":"价格降序","icon":"","isDefault":0},{"order":"price_asc","title":"价格升序","icon":"","isDefault":0},{"order":"drivingDistance_asc","title":"里程升序","icon":"","isDefault":0},{"order":"drivingDistance_desc","title":"里程降序","icon":"","isDefault":0}]
     * data : [{"puid":"kiyc8r2f4dll8u6","clueId":"454096592001725955","thumbImg":"https://assets.iclient.ifengimg.com/1.0.1.1/ba5e8ae3-4895-43f2-9a60-df62eae47d08.jpg","carStatus":"0","title":"丰田·埃尔法 2.0T","newPriceFormat":"122万","licenseFormat":"2023年","roadHaulFormat":"4.18万公里","priceFormat":"136.00万","isSelected":true},{"puid":"8rvacqiq1emdavj","clueId":"454096592001721859","thumbImg":"https://assets.iclient.ifengimg.com/Opinard/46aca7b6762eaded08b30046c15fd0e5.jpg","carStatus":"3","title":"丰田·埃尔法 2.0T","newPriceFormat":"122万","licenseFormat":"2023年","roadHaulFormat":"4.18万公里","priceFormat":"145.00万","isSelected":false}]
     * total : 2
     * hasInfo : 1
     */

    public int total;
    /**
     * An int flag kept as it is sent; this class never reads it.
     */
    public int hasInfo;
    /**
     * Sort choices for the collection list, in the order the server sends them.
     */
    public List<FilterGroupBean> filterGroup = new ArrayList<>();
    /**
     * Collected cars, one DataBean each, in server order.
     */
    public List<DataBean> data = new ArrayList<>();

    /**
     * One sort choice: an order key to send back, a title to show, an optional icon and an
     * isDefault flag.
     */
    public static class FilterGroupBean {
        /**
         * order : collectTime_desc
         * title : 由新到旧
         * icon :
         * isDefault : 1
         */

        public String order;
        public String title;
        public String icon;
        /**
         * Int flag; in the sample above only one choice has 1, which marks the default sort.
         */
        public int isDefault;
    }

    /**
     * One collected car. Prices, dates and mileage arrive already formatted as display strings, so
     * no number parsing happens here.
     */
    public static class DataBean {
        /**
         * puid : kiyc8r2f4dll8u6
         * clueId : 454096592001725955
         * thumbImg : https://assets.iclient.ifengimg.com/1.0.1.1/ba5e8ae3-4895-43f2-9a60-df62eae47d08.jpg
         * carStatus : 0
         * title : 丰田·埃尔法 2.0T
         * newPriceFormat : 122万
         * licenseFormat : 2023年
         * roadHaulFormat : 4.18万公里
         * priceFormat : 136.00万
         * isSelected : true
         */

        public String puid;

        public String clueId;

        public String thumbImg;

        /**
         * Kept as a String code, so it must be compared as text, not as a number.
         */
        public String carStatus;

        public String title;

        public String newPriceFormat;

        public String licenseFormat;

        public String roadHaulFormat;

        public String priceFormat;

        /**
         * Plain boolean held per car, mapped straight from the isSelected key.
         */
        public boolean isSelected;
    }
}
