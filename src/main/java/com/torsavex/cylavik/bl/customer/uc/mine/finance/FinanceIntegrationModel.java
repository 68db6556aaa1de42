/*
 * Data for the integrated finance card, read from JSON by fastjson through the field names in the
 * annotations: an optional installment banner and a list of credit entrances. Each nested type is
 * a plain holder, and all of them are Serializable.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.finance;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @des 一体化金融入口卡片
 */
public class FinanceIntegrationModel implements Serializable {

    @JSONField(name = "installment")
    public InstallmentModel installment;
    /**
     * Read from "credits"; each item becomes one grid cell, and the list size sets the column
     * count in the fragment.
     */
    @JSONField(name = "credits")
    public List<CreditItemModel> creditList;

    public static class InstallmentModel implements Serializable {
        @JSONField(name = "link")
        public String url;
        @JSONField(name = "imgUrl")
        public String imageUrl;
        /**
         * The fragment needs this part to be present before it tracks or handles the banner; its
         * credit status is sent as the pre-credit type.
         */
        @JSONField(name = "other")
        public InstallmentOtherModel otherModel;

        public static class InstallmentOtherModel implements Serializable {
            @JSONField(name = "creditStatus")
            public String status;
            /**
             * Sizes are kept as the strings received, not parsed into numbers.
             */
            @JSONField(name = "imageWidth")
            public String imageWidth;
            @JSONField(name = "imageHeight")
            public String imageHeight;
        }
    }

    /**
     * One credit entrance; name and status are tracked on click, and url is the page it opens.
     */
    public static class CreditItemModel implements Serializable {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "desc")
        public String desc;
        @JSONField(name = "quota")
        public String quota;
        @JSONField(name = "status")
        public String status;
        @JSONField(name = "url")
        public String url;
    }
}
