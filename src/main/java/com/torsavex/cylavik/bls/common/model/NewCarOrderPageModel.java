/*
 * Maps the order-page JSON into nested public-field beans and adds read helpers that each pick one
 * item out of a list. The page holds one list of orders plus a wrapper of old orders, and both
 * expose only their first order through getNewCarOrderModel. Each order carries nodes;
 * getCurrentNode finds the flagged one, and that node exposes its first sub-node, which holds an
 * action. The helpers answer missing data with null or an empty string.
 */
package com.torsavex.cylavik.bls.common.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.List;

public class NewCarOrderPageModel {

    @JSONField(name = "isOldOrder")
    public boolean isOldOrder;
    @JSONField(name = "bySelfOrders")
    public List<NewCarOrderModel> newOrderModels;
    @JSONField(name = "oldOrders")
    public OldOrderModel oldOrderModel;

    /**
     * Only the first order is exposed; later entries are reachable only through the list itself.
     */
    public NewCarOrderModel getNewCarOrderModel() {
        if (EmptyUtil.isEmptyList(newOrderModels)) {
            return null;
        }
        return newOrderModels.get(0);
    }

    public static class NewCarOrderModel {

        @JSONField(name = "orderId")
        public String orderId;
        @JSONField(name = "detailUrl")
        public String detailUrl;
        @JSONField(name = "orderType")
        public int orderType;
        @JSONField(name = "orderStatus")
        public int orderStatus;
        @JSONField(name = "orderStatusDesc")
        public String statusDesc;
        @JSONField(name = "orderPrice")
        public String orderPrice;
        @JSONField(name = "carInfo")
        public OrderCarInfo carInfo;
        @JSONField(name = "buyCarTips")
        public BuyCarTips buyCarTips;
        @JSONField(name = "moreUrl")
        public String moreUrl;
        @JSONField(name = "currentNode")
        public int currentNode;
        @JSONField(name = "orderNodes")
        public List<OrderNodeModel> orderNodes;

        /**
         * Linear scan returning the first node whose currentNodeFlag is set, independent of the
         * currentNode int field; with several flagged nodes the earlier wins, and with none it
         * returns null. Example: flags false, true, true give the node at index 1.
         */
        public OrderNodeModel getCurrentNode() {
            if (EmptyUtil.isEmptyList(orderNodes)) {
                return null;
            }
            for (int i = 0; i < orderNodes.size(); i++) {
                if (orderNodes.get(i).currentNodeFlag) {
                    return orderNodes.get(i);
                }
            }
            return null;
        }
    }

    public static class OrderCarInfo {

        @JSONField(name = "carTitle")
        public String carTitle;
        @JSONField(name = "titleTag")
        public String titleTag;
        @JSONField(name = "price")
        public String price;
        @JSONField(name = "priceString")
        public String priceString;
        @JSONField(name = "img")
        public String img;
        @JSONField(name = "clueId")
        public String clueId;
        @JSONField(name = "tags")
        public List<String> tags;
    }

    public static class BuyCarTips {

        public String title;
        /**
         * The JSON key tips fills this field.
         */
        @JSONField(name = "tips")
        public BuyCarTipsDetail mBuyCarTipsDetail;

        public String getTitle() {
            return title;
        }

        /**
         * Joins every tip into one line with 1-based labels and an optional sub-title in
         * parentheses. Example: items (A, sub-title x) and (B, no sub-title) give "1. A (x)2. B ",
         * with no space after a closing parenthesis and a trailing space after an entry without
         * one.
         */
        public String getDetailTipString() {
            if (mBuyCarTipsDetail == null) {
                // A missing detail and an empty item list both give an empty string, never null.
                return "";
            }
            if (EmptyUtil.isEmptyList(mBuyCarTipsDetail.MailTipItems)) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mBuyCarTipsDetail.MailTipItems.size(); i++) {
                MailTipItem item = mBuyCarTipsDetail.MailTipItems.get(i);
                // i + 1 is added as numbers before joining the string, giving labels from 1; a
                // null title is appended as the text null.
                sb.append(i + 1 + ". " + item.title + " ");
                if (!TextUtils.isEmpty(item.subTitle)) {
                    sb.append("(");
                    sb.append(item.subTitle);
                    sb.append(")");
                }
            }
            return sb.toString();
        }
    }

    public static class BuyCarTipsDetail {
        public boolean targetCity;
        @JSONField(name = "mailTipItems")
        public List<MailTipItem> MailTipItems;
    }

    public static class MailTipItem {
        public String title;
        public String subTitle;
    }

    public static class OldOrderModel {
        @JSONField(name = "orders")
        public List<NewCarOrderModel> orders;
        @JSONField(name = "moreUrl")
        public String moreUrl;

        /**
         * Falls back to an empty string, while getNewCarOrderModel below falls back to null.
         */
        public String getOrderDetailUrl() {
            if (!EmptyUtil.isEmptyList(orders)) {
                return orders.get(0).detailUrl;
            }
            return "";
        }

        public NewCarOrderModel getNewCarOrderModel() {
            if (!EmptyUtil.isEmptyList(orders)) {
                return orders.get(0);
            }
            return null;
        }
    }

    public static class OrderNodeModel {

        public String nodeNameDesc;
        public int nodeCode;
        public String nodeCodeName;
        public int nodeStatus;
        public boolean currentNodeFlag;
        public long countDownExpireTime; //倒计时结束时间
        public String nodeCountDownTip; //倒计时提示文案
        public long now;
        public String predictPickUpCarTime;
        @JSONField(name = "subOrderNodes")
        public List<SubOrderNodeModel> subOrderNodeModels;
        //返回 1 进行中  -1未进行
        public int getNativeNodeState() {
            // The state comes only from currentNodeFlag; nodeStatus is not consulted.
            if (currentNodeFlag)
                return 1;
            return -1;
        }

        // 是否展示倒计时
        public boolean isCountDownVisible() {
            //倒计时结束时间 必须大于0 且服务器时间必须大于0，且两者不相等
            if (countDownExpireTime > 0 && now > 0
                    && countDownExpireTime - now != 0) {
                // Example: expire 5000 and now 3000 give true; equal values give false; an expire
                // time already behind now, like 2000 against 3000, still gives true.
                return true;
            } else {
                return false;
            }
        }

        /**
         * Only the first sub-node is used, the same first-item rule as the order helpers.
         */
        public SubOrderNodeModel getSubOrderNodeModel() {
            if (EmptyUtil.isEmptyList(subOrderNodeModels))
                return null;
            return subOrderNodeModels.get(0);
        }
    }

    /**
     * Carries no JSONField names, so each field is bound by its own name.
     */
    public static class SubOrderNodeModel {

        public int subNodeCode;
        public String subNodeName;
        public String subNodeStatus;
        public String subNodeTitle;
        public String subNodeDesc;
        public OrderNodeAction orderNodeAction;
        public String subNodeUpdateDate;
        public String subNodeStatusDesc;
        public String subNodeStatusDateDesc;
        public String lastUpdate;
        public long actualFinishDate;
        public long expectFinishDate;
    }

    public static class OrderNodeAction {

        public String title;
        public String link;
        public String barTitle;
        public int barButtonShow;
        public String buttonType;
    }
}
