/*
 * Page model for new-car orders bound from JSON by fastjson, with nested types for each order, its
 * car, purchase tips and progress nodes. isOldOrder tells which branch carries the data: the
 * bySelfOrders list or the oldOrders wrapper. The helper getters reach into these lists and return
 * the first order, the flagged current node or the first sub-node. Each returns null when
 * EmptyUtil.isEmpty reports the list empty, except the detail-URL getter, which returns "".
 * Display helpers turn the tips into one line and the node timestamps into a countdown visibility
 * flag.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.List;

public class NewCarOrderPageModel {
    /**
     * true: OldOrder有值
     * false: NewOrder有值
     */
    @JSONField(name = "isOldOrder")
    public boolean isOldOrder;

    @JSONField(name = "bySelfOrders")
    public List<NewCarOrderModel> newOrderModels;

    @JSONField(name = "oldOrders")
    public OldOrderModel oldOrderModel;

    /**
     * Only the first entry of bySelfOrders is returned; later orders are not reached through this
     * getter.
     */
    public NewCarOrderModel getNewCarOrderModel() {
        if (EmptyUtil.isEmpty(newOrderModels)) {
            return null;
        }
        return newOrderModels.get(0);
    }

    public static class NewCarOrderModel {
        /**
         * 订单Id
         */
        @JSONField(name = "orderId")
        public String orderId;
        /**
         * 订单文案
         */
        @JSONField(name = "orderStatusDesc")
        public String statusDesc;
        /**
         * 当前订单状态
         */
        @JSONField(name = "orderStatus")
        public int orderStatus;
        /**
         * 当前节点
         */
        @JSONField(name = "currentNode")
        public int currentNode;
        /**
         * 车辆信息
         */
        @JSONField(name = "carInfo")
        public OrderCarInfo carInfo;
        /**
         * 订单详情地址
         */
        @JSONField(name = "detailUrl")
        public String detailUrl;
        /**
         * 采购追踪
         */
        @JSONField(name = "moreUrl")
        public String moreUrl;
        /**
         * 购车提示文案
         */
        @JSONField(name = "buyCarTips")
        public BuyCarTips buyCarTips;
        /**
         * 节点列表
         */
        @JSONField(name = "orderNodes")
        public List<OrderNodeModel> orderNodes;
        /**
         * 车价
         */
        @JSONField(name = "orderPrice")
        public String orderPrice;
        /**
         * 订单类型, 0: 自己下单，1: 集团下单
         */
        @JSONField(name = "orderType")
        public int orderType;

        /**
         * Scans in list order and returns the first node with currentNodeFlag set. For nodes a, b,
         * c with b and c flagged, b is returned; with none flagged the result is null.
         */
        public OrderNodeModel getCurrentNode() {
            if (EmptyUtil.isEmpty(orderNodes)) {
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

    public static class OldOrderModel {
        /**
         * 旧版订单数据
         */
        @JSONField(name = "orders")
        public List<NewCarOrderModel> orders;
        /**
         * 订单详情地址
         */
        @JSONField(name = "moreUrl")
        public String moreUrl;

        /**
         * Returns the first legacy order or null. getOrderDetailUrl below reads the same entry but
         * returns "" instead of null for an empty list.
         */
        public NewCarOrderModel getNewCarOrderModel() {
            if (!EmptyUtil.isEmpty(orders)) {
                NewCarOrderModel model = orders.get(0);
                return model;
            } else {
                return null;
            }
        }

        public String getOrderDetailUrl() {
            if (!EmptyUtil.isEmpty(orders)) {
                NewCarOrderModel model = orders.get(0);
                // A present first order with no detailUrl still yields null here, not "".
                return model.detailUrl;
            } else {
                return "";
            }
        }
    }

    public static class OrderCarInfo {
        /**
         * 线索ID
         */
        @JSONField(name = "clueId")
        public String clueId;
        /**
         * 车辆图片
         */
        @JSONField(name = "img")
        public String img;
        /**
         * 车价-显示eg:11.05万
         */
        @JSONField(name = "priceString")
        public String priceString;
        /**
         * 车辆车价
         */
        @JSONField(name = "price")
        public String price;
        /**
         * 车型 eg:2017款 1.6T 自动 豪华+政策
         */
        @JSONField(name = "carTitle")
        public String carTitle;
        /**
         * 车辆标题，加前缀  “品牌车系 ”
         */
        @JSONField(name = "titleTag")
        public String titleTag;
        /**
         * 车辆Tag列表
         */
        @JSONField(name = "tags")
        public List<String> tags;

    }

    /**
     * title carries no annotation, so fastjson binds it by its field name; the tips key fills
     * mBuyCarTipsDetail.
     */
    public static class BuyCarTips {
        /**
         * 购车提示标题
         */
        public String title;
        /**
         * 购车提示详情
         */
        @JSONField(name = "tips")
        public BuyCarTipsDetail mBuyCarTipsDetail;

        /**
         * Joins the mail tips into one numbered line, or returns "" when there is no detail or no
         * items. Example: items (A, x) and (B, empty) give "1. A (x)2. B ", because the space is
         * written after each title, not after the bracket.
         */
        public String getDetailTipString() {
            if (mBuyCarTipsDetail == null) {
                return "";
            }
            if (EmptyUtil.isEmpty(mBuyCarTipsDetail.MailTipItems)) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mBuyCarTipsDetail.MailTipItems.size(); i++) {
                MailTipItem tipItem = mBuyCarTipsDetail.MailTipItems.get(i);
                // i + 1 makes the numbering start at 1, and string concatenation prints a null
                // title as the text null.
                sb.append((i + 1) + ". " + tipItem.title + " ");
                // TextUtils.isEmpty is true for null and "", so brackets are only written around a
                // real subtitle.
                if (!TextUtils.isEmpty(tipItem.subTitle)) {
                    sb.append("(");
                    sb.append(tipItem.subTitle);
                    sb.append(")");
                }
            }
            return sb.toString();
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The Java field MailTipItems keeps a capital M; its annotation maps it to the lowercase
     * mailTipItems key. targetCity binds by its field name.
     */
    public static class BuyCarTipsDetail {

        /**
         * 是否是目标城市
         */
        public boolean targetCity;
        /**
         * mail 标题和二级标题
         */
        @JSONField(name = "mailTipItems")
        public List<MailTipItem> MailTipItems;


    }

    public static class MailTipItem {

        public String title;
        public String subTitle;
    }

    /**
     * One progress step of an order. countDownExpireTime and now are both values sent with the
     * node, and isCountDownVisible compares them with each other, not with the device clock.
     */
    public static class OrderNodeModel {
        /**
         * 节点Code
         */
        public int nodeCode;
        /**
         * 节点名称
         */
        public String nodeCodeName;
        /**
         * 节点描述 带预计
         */
        public String nodeNameDesc;
        /**
         * 节点倒计时余量
         */
        public String nodeCountDownTip;
        /**
         * 倒计时过期时间戳，单位ms
         */
        public long countDownExpireTime;
        /**
         * 当前服务器时间
         */
        public long now;
        /**
         * 预计取车时间Tips
         */
        public String predictPickUpCarTime;
        /**
         * 是否是当前节点
         */
        public boolean currentNodeFlag;
        /**
         * 节点状态
         */
        public int nodeStatus;
        /**
         * 子节点信息
         */
        @JSONField(name = "subOrderNodes")
        public List<SubOrderNodeModel> subOrderNodeModels;

        /**
         * Returns only the first sub-node, or null when the list is empty.
         */
        public SubOrderNodeModel getSubOrderNodeModel() {
            if (EmptyUtil.isEmpty(subOrderNodeModels)) {
                return null;
            }
            SubOrderNodeModel subOrderNodeModel = subOrderNodeModels.get(0);
            return subOrderNodeModel;
        }

        /**
         * Visible when both timestamps are positive and differ. For example, expire 5000 and now
         * 3000 give true, while equal values or a 0 in either give false. Any nonzero difference
         * counts, so an expiry earlier than now also gives true.
         */
        public boolean isCountDownVisible() {
            if (countDownExpireTime > 0
            && now > 0
            && countDownExpireTime - now != 0) {
                return true;
            }
            return false;
        }

        //当前节点返回1，否则返回-1
        public int getNativeNodeState() {
            // Returns 1 or -1 and never 0, so the sign alone marks the current node.
            if (currentNodeFlag) {
                return 1;
            }
            return -1;
        }
    }

    public static class SubOrderNodeModel {
        /**
         * 节点内子节点ID
         */
        public int subNodeCode;
        /**
         * 节点名称
         */
        public String subNodeName;
        /**
         * 节点标题 “节点名称+状态”
         */
        public String subNodeTitle;
        /**
         * 节点描述
         */
        public String subNodeDesc;
        /**
         * 状态
         */
        public String subNodeStatus;
        /**
         * 状态描述
         */
        public String subNodeStatusDesc;
        /**
         * 状态时间描述
         */
        public String subNodeStatusDateDesc;
        /**
         * 预计完成时间
         */
        public long expectFinishDate;
        /**
         * 实际完成时间
         */
        public long actualFinishDate;
        /**
         * 更新时间
         */
        public String subNodeUpdateDate;
        /**
         * 最后更新行
         */
        public String lastUpdate;
        /**
         * 节点动作，跳转链接等
         */
        public OrderNodeAction orderNodeAction;
    }

    /**
     * No annotations and no defaults, so an absent key leaves the strings null and barButtonShow
     * 0.
     */
    public static class OrderNodeAction {
        /**
         * 动作标题
         */
        public String title;
        //当前订单的按钮title
        public String barTitle;
        //按钮是否显示
        public int barButtonShow;
        //按钮关联的链接地址
        public String link;
        //按钮类型，用于区分跳转还是拨打电话
        public String buttonType;
    }
}
