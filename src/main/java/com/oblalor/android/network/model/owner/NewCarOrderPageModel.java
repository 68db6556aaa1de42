/*
 * Holds a parsed new-car order response, with fastjson binding each JSON key named in a JSONField
 * to its public field and renaming several of them. Orders arrive either as a list of new-style
 * orders or inside an old-order block, and isOldOrder is carried as a separate flag. Both sources
 * lead to NewCarOrderModel through getters that pick the first element. Each order carries car
 * info, purchase tips and progress nodes. The current node is the first one whose flag is set, and
 * a node may hold sub-nodes with an action button. The getters return null or an empty string when
 * their list is empty, so callers must check.
 */
package com.oblalor.android.network.model.owner;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.util.List;

/**
 * 新车订单详情 model
 */
public class NewCarOrderPageModel {

    /**
     * 是否是旧订单
     */
    @JSONField(name = "isOldOrder")
    public boolean isOldOrder;

    /**
     * 新版
     */
    @JSONField(name = "bySelfOrders")
    public List<NewCarOrderModel> newOrderModels;

    /**
     * 老版
     */
    @JSONField(name = "oldOrders")
    public OldOrderModel oldOrderModel;

    /**
     * Returns the first new-style order, or null when EmptyUtil treats newOrderModels as empty;
     * later orders in the list are reachable only through the list itself.
     */
    public NewCarOrderModel getNewCarOrderModel() {
        if (EmptyUtil.isEmpty(newOrderModels)) {
            return null;
        }
        return newOrderModels.get(0);
    }

    /**
     * Old-format order block holding a moreUrl and its own order list; both getters below read
     * only the first order.
     */
    public static class OldOrderModel {
        @JSONField(name = "moreUrl")
        public String moreUrl;

        @JSONField(name = "orders")
        public List<NewCarOrderModel> orders;

        /**
         * Gives the first order's detailUrl, or an empty string when there are no orders, so a
         * missing list yields "" while a present first order without a detailUrl still yields
         * null.
         */
        public String getOrderDetailUrl() {
            if (!EmptyUtil.isEmpty(orders)) {
                return orders.get(0).detailUrl;
            }
            return "";
        }

        public NewCarOrderModel getNewCarOrderModel() {
            return !EmptyUtil.isEmpty(orders) ? orders.get(0) : null;
        }
    }

    /**
     * One order as shown on the page; orderStatus, orderType and currentNode are plain ints taken
     * as sent, with no mapping in this class.
     */
    public static class NewCarOrderModel {

        @JSONField(name = "orderId")
        public String orderId;

        @JSONField(name = "detailUrl")
        public String detailUrl;

        @JSONField(name = "moreUrl")
        public String moreUrl;

        @JSONField(name = "buyCarTips")
        public BuyCarTips buyCarTips;

        @JSONField(name = "carInfo")
        public OrderCarInfo carInfo;

        /**
         * 订单状态
         */
        @JSONField(name = "orderStatus")
        public int orderStatus;

        @JSONField(name = "orderType")
        public int orderType;

        /**
         * 当前所处的环节
         */
        @JSONField(name = "currentNode")
        public int currentNode;

        /**
         * 应付金额
         */
        @JSONField(name = "orderPrice")
        public String orderPrice;

        /**
         * 订单阶段标题
         */
        @JSONField(name = "orderStatusDesc")
        public String statusDesc;

        /**
         * 订单的节点信息
         */
        @JSONField(name = "orderNodes")
        public List<OrderNodeModel> orderNodes;

        /**
         * Scans orderNodes in list order and returns the first node whose currentNodeFlag is true,
         * so flags [false, true, true] give the node at index 1. Returns null for a null or empty
         * list and when no node is flagged.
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

    public static class OrderCarInfo {
        /**
         * 车辆id(套餐id)
         */
        @JSONField(name = "clueId")
        public String clueId;

        /**
         * 车辆图片地址图片
         */
        @JSONField(name = "img")
        public String img;

        /**
         * 车辆标题
         */
        @JSONField(name = "carTitle")
        public String carTitle;

        /**
         * 车辆信息的文字 例如: 经销商价：100万
         */
        @JSONField(name = "priceString")
        public String priceString;

        /**
         * 车辆标题前面的标签 例如：现车
         */
        @JSONField(name = "titleTag")
        public String titleTag;

        /**
         * 车辆信息的标签 例如: [新到]
         */
        @JSONField(name = "tags")
        public List<String> tags;

        /**
         * Bound from key price next to the display text priceString; neither value is derived from
         * the other here.
         */
        @JSONField(name = "price")
        public String price;

    }

    /**
     * Purchase tips: title has no JSONField and binds by its field name, while the tip items come
     * from the nested object under key tips.
     */
    public static class BuyCarTips {
        @JSONField(name = "tips")
        public BuyCarTipsDetail mBuyCarTipsDetail;
        public String title;

        public String getTitle() {
            return title;
        }

        /**
         * Joins the tip items into one string. Each item adds its 1-based number, ". ", its title
         * and a space, then "(subTitle)" when the subtitle is non-empty. In index + 1 + ". " the
         * int addition runs before concatenation, so index 0 gives "1. ". For example, items (A,
         * B) and (C, no subtitle) give "1. A (B)2. C ". Returns "" when tips or its item list is
         * missing.
         */
        public String getDetailTipString() {
            if (mBuyCarTipsDetail == null) {
                return "";
            }
            if (EmptyUtil.isEmpty(mBuyCarTipsDetail.MailTipItems)) {
                return "";
            }
            StringBuilder mTip2 = new StringBuilder();
            for (int index = 0; index < mBuyCarTipsDetail.MailTipItems.size(); index++) {
                MailTipItem tipItem = mBuyCarTipsDetail.MailTipItems.get(index);
                mTip2.append(index + 1 + ". " + tipItem.title + " ");
                if (!TextUtils.isEmpty(tipItem.subTitle)) {
                    mTip2.append("(");
                    mTip2.append(tipItem.subTitle);
                    mTip2.append(")");
                }
            }
            return mTip2.toString();
        }

    }

    /**
     * Wrapper for the tip list, read from key mailTipItems into the capitalised field
     * MailTipItems; targetCity binds by its field name.
     */
    public static class BuyCarTipsDetail {
        @JSONField(name = "mailTipItems")
        public List<MailTipItem> MailTipItems;

        public boolean targetCity;
    }

    public static class MailTipItem {
        /**
         * tip 标题
         */
        public String title;

        /**
         * tip 副标题
         */
        public String subTitle;
    }

    /**
     * One progress node; fields without a JSONField bind by their field names, and key
     * subOrderNodes is renamed to subOrderNodeModels.
     */
    public static class OrderNodeModel {

        /**
         * 节点状态
         */
        public int nodeStatus;

        /**
         * 是否为当前环节
         */
        public boolean currentNodeFlag;

        /**
         * 节点标题
         */
        public String nodeNameDesc;

        /**
         * 节点标注(例如 预计九月份提车，到时间之后会改成具体时间)
         */
        public String predictPickUpCarTime;

        /**
         * 节点倒计时提示语, 移出倒计时标注 (例如：实际成交价格出炉倒计时)
         */
        public String nodeCountDownTip;

        /**
         * 节点倒计时的时间, 毫秒, 减去当前时间now毫秒,得到剩余时间, 单位为毫秒
         */
        public long countDownExpireTime;

        /**
         * 当前时间, 毫秒数
         */
        public long now;


        /**
         * 节点 code
         */
        public int nodeCode;

        /**
         * 节点名称
         */
        public String nodeCodeName;


        /**
         * Maps currentNodeFlag to 1 when set and to -1 otherwise; no other value is returned.
         */
        public int  getNativeNodeState(){
            if(currentNodeFlag){
                return 1;
            }
            return -1;
        }

        @JSONField(name = "subOrderNodes")
        public List<SubOrderNodeModel> subOrderNodeModels;

        /**
         * 倒计时 是否可见
         */
        public boolean isCountDownVisible() {
            // True only when both timestamps are positive and not equal. For example, expire 90000
            // with now 30000 gives true, while equal values or a zero now give false.
            return countDownExpireTime > 0 && now > 0 && countDownExpireTime - now != 0;
        }


        /**
         * First sub-node, or null when the list is null or empty; any further sub-nodes are
         * reachable only through the list.
         */
        public SubOrderNodeModel getSubOrderNodeModel() {
            return EmptyUtil.isEmpty(subOrderNodeModels) ? null : subOrderNodeModels.get(0);
        }
    }

    /**
     * Sub-step of a node; every field binds by its field name, and dates arrive both as display
     * strings and as long values.
     */
    public static class SubOrderNodeModel {

        /**
         * 当前状态描述, 例如库存验证中（已通过2018-10-20）
         */
        public String subNodeStatus;

        public String subNodeStatusDesc;

        /**
         * 节点内部code
         */
        public int subNodeCode;

        /**
         * 节点编码名称
         */
        public String subNodeName;

        /**
         * 节点描述
         */
        public String subNodeDesc;

        /**
         * 节点标题
         */
        public String subNodeTitle;

        /**
         * 状态名称和时间
         */
        public String subNodeStatusDateDesc;

        /**
         * code为8现车锁定,表示车辆锁定时间
         */
        public String subNodeUpdateDate;


        /**
         * 节点发生时间(如2018-05-16)
         */
        public String lastUpdate;

        /**
         * 预计完成时间与实际完成时间
         */
        public long expectFinishDate;

        /**
         * Pairs with expectFinishDate above, whose comment covers both values.
         */
        public long actualFinishDate;

        /**
         * 挂件按钮信息
         */
        public OrderNodeAction orderNodeAction;


    }

    /**
     * Button data attached to a sub-node; barButtonShow is an int flag, while buttonType is kept
     * as a string.
     */
    public static class OrderNodeAction {
        /**
         * 挂件按钮显示 0 不显示, 1 显示
         */
        public int barButtonShow;
        /**
         * 挂件标题及按钮标题，挂件标题eg.提车码（验车码）待生成
         */
        public String barTitle;

        /**
         * 按钮类型  eg.2  触发open_buy_delivery_verification
         */
        public String buttonType;

        /**
         * 按钮跳转链接
         */
        public String link;

        /**
         * 按钮标题 eg.查看提车码
         */
        public String title;
    }
}
