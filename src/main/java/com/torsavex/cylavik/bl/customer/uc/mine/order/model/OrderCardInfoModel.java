/*
 * Serializable card data for a user's orders, split into a buy-car branch and a sale-car branch,
 * each a title plus an order wrapper. On the buy side, BuyCarOrder.isOldOrder says whether
 * newStyleCardList or oldStyleCardList carries the orders, and multiDriveOrder holds grouped test
 * drives. Each order nests car info, purchase tips and a list of progress nodes whose sub-nodes
 * carry button actions. OrderNodeModel, SubOrderNodeModel and OrderNodeAction compare by value
 * across all their fields, so two parsed copies of the same node tree are equal. The helper
 * getters return the first order, the flagged node or the first sub-node, or null or "" when
 * nothing is there.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.order.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.utils.EmptyUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class OrderCardInfoModel implements Serializable {
    /**
     * 卖车纲讯
     */
    @JSONField(name = "saleCar")
    public SaleCarModel saleCar;

    /**
     * 买车咨询
     */
    @JSONField(name = "buyCar")
    public BuyCarModel buyCar;

    /**
     * Groups a section title with a single BuyCarOrder bound from the buyCarOrder key.
     */
    public static class BuyCarModel  implements Serializable {
        /**
         * 买车
         */
        @JSONField(name = "title")
        public String title;

        /**
         * 订单列表
         */
        @JSONField(name = "buyCarOrder")
        public BuyCarOrder buyCarOrder;
    }

    /**
     * 买车订单
     */
    public static class BuyCarOrder implements Serializable {
        /**
         * true: OldOrder有值，新版本接入服务器用前判断isOldOrder
         * false: NewOrder有值
         */
        @JSONField(name = "oldStyleCard")
        public boolean isOldOrder;

        /**
         * Only the first entry is read, through getNewCarOrderModel below. multiDriveOrder,
         * further down, has no annotation and binds by its field name.
         */
        @JSONField(name = "newStyleCardList")
        public List<NewCarOrderModel> newOrderModels;

        /**
         * The key ends in List but maps to one wrapper object; the legacy cards sit in that
         * wrapper's orders list.
         */
        @JSONField(name = "oldStyleCardList")
        public OldOrderModel oldOrderModel;

        /**
         * 多试驾单
         */
        public MultiDriveOrderModel multiDriveOrder;

        /**
         * Returns the first new-style order or null; it does not fall back to the old-style branch
         * when this list is empty.
         */
        public NewCarOrderModel getNewCarOrderModel() {
            if (EmptyUtil.isEmpty(newOrderModels)) {
                return null;
            }
            return newOrderModels.get(0);
        }
    }

    /**
     * 订单Model
     */
    public static class NewCarOrderModel implements Serializable {
        /**
         * 订单Id
         */
        @JSONField(name = "orderId")
        public String orderId;
        /**
         * 当前订单状态
         */
        @JSONField(name = "orderStatus")
        public int orderStatus;
        /**
         * 订单文案
         */
        @JSONField(name = "orderStatusDesc")
        public String statusDesc;
        /**
         * The text form of the status, bound from its own key independently of orderStatus and
         * statusDesc.
         */
        @JSONField(name = "orderStatusStr")
        public String orderStatusStr;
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
         * A missing key leaves this false, as with showMailTip and showPickUpTip below.
         */
        @JSONField(name = "noCurrentSubNode")
        public boolean noCurrentSubNode;

        /**
         * Kept as the string the server sends; it is not parsed into a time here.
         */
        @JSONField(name = "createdAt")
        public String createdAt;

        @JSONField(name = "showMailTip")
        public boolean showMailTip;

        @JSONField(name = "showPickUpTip")
        public boolean showPickUpTip;

        /**
         * Returns the first node in list order whose currentNodeFlag is true. It returns null when
         * none is flagged or the list is empty, so a second flagged node is never returned.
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

    /**
     * 旧版订单Model
     */
    public static class OldOrderModel  implements Serializable {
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
         * Returns the first legacy order, or null when there are none.
         */
        public NewCarOrderModel getNewCarOrderModel() {
            if (!EmptyUtil.isEmpty(orders)) {
                NewCarOrderModel model = orders.get(0);
                return model;
            } else {
                return null;
            }
        }

        /**
         * Returns "" when there are no orders; a first order without detailUrl still returns null.
         */
        public String getOrderDetailUrl() {
            if (!EmptyUtil.isEmpty(orders)) {
                NewCarOrderModel model = orders.get(0);
                return model.detailUrl;
            } else {
                return "";
            }
        }
    }

    /**
     * 车辆信息Model
     */
    public static class OrderCarInfo implements Serializable {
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
     * The tips key maps to mBuyCarTipsDetail, which is the only source getDetailTipString reads.
     */
    public static class BuyCarTips implements Serializable {
        /**
         * 购车提示标题
         */
        @JSONField(name = "title")
        public String title;
        /**
         * 购车提示详情
         */
        @JSONField(name = "tips")
        public BuyCarTipsDetail mBuyCarTipsDetail;

        /**
         * Joins the mail tips into one numbered line, or returns "" when there is no detail or no
         * items. Example: items (A, x) and (B, empty) give "1. A (x)2. B ", because the trailing
         * space follows each title rather than the bracket.
         */
        public String getDetailTipString() {
            if (mBuyCarTipsDetail == null) {
                return "";
            }
            if (EmptyUtil.isEmpty(mBuyCarTipsDetail.mailTipItems)) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mBuyCarTipsDetail.mailTipItems.size(); i++) {
                MailTipItem tipItem = mBuyCarTipsDetail.mailTipItems.get(i);
                // i + 1 makes the numbering start at 1, and string concatenation prints a null
                // title as the text null.
                sb.append((i + 1) + ". " + tipItem.title + " ");
                // TextUtils.isEmpty is true for null and "", so brackets only appear around a real
                // subtitle.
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
     * targetCity has no annotation and binds by field name; mailTipItems is only read through
     * getDetailTipString.
     */
    public static class BuyCarTipsDetail implements Serializable {

        /**
         * 是否是目标城市
         */
        public boolean targetCity;
        /**
         * mail 标题和二级标题
         */
        @JSONField(name = "mailTipItems")
        public List<MailTipItem> mailTipItems;


    }

    /**
     * A title and subtitle pair; when the subtitle is null or "", the joined tip line gets no
     * brackets for this item.
     */
    public static class MailTipItem implements Serializable {

        public String title;
        public String subTitle;
    }

    /**
     * One progress step. The two long fields are millisecond values sent with the node, and
     * isCountDownVisible compares them with each other only.
     */
    public static class OrderNodeModel implements Serializable {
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
         * True when both timestamps are positive and differ. For example, expire 5000 and now 3000
         * give true, while equal values or a 0 in either give false. An expiry earlier than now is
         * also a nonzero difference and gives true.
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

        /**
         * Tips of one or two characters use the single-line style and longer ones the multi-line
         * style. For a non-empty tip exactly one of the two methods is true, and both are false
         * for null or "". For example, "12" is single-line and "123" is multi-line.
         */
        public boolean isShowSingleLineTip() {
            return !TextUtils.isEmpty(nodeCountDownTip) && nodeCountDownTip.length() <= 2;
        }

        public boolean isShowMultiLineTip() {
            return !TextUtils.isEmpty(nodeCountDownTip) && nodeCountDownTip.length() > 2;
        }

        /**
         * Compares every field, including the sub-node list. List.equals calls
         * SubOrderNodeModel.equals on each element in order, so the same sub-nodes in a different
         * order are not equal. Using getClass() instead of instanceof means a subclass instance
         * never equals this type.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            OrderNodeModel that = (OrderNodeModel) o;
            // Primitives are compared with ==, and references with Objects.equals, which treats
            // two nulls as equal.
            return nodeCode == that.nodeCode &&
                    now == that.now &&
                    countDownExpireTime == that.countDownExpireTime &&
                    currentNodeFlag == that.currentNodeFlag &&
                    nodeStatus == that.nodeStatus &&
                    Objects.equals(nodeCodeName, that.nodeCodeName) &&
                    Objects.equals(nodeNameDesc, that.nodeNameDesc) &&
                    Objects.equals(nodeCountDownTip, that.nodeCountDownTip) &&
                    Objects.equals(predictPickUpCarTime, that.predictPickUpCarTime) &&
                    Objects.equals(subOrderNodeModels, that.subOrderNodeModels);
        }
    }

    /**
     * No field carries an annotation, so each binds by its name. The two long dates are kept as
     * raw numbers.
     */
    public static class SubOrderNodeModel implements Serializable {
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

        /**
         * Value equality over all twelve fields, which reaches into OrderNodeAction.equals for the
         * action.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            SubOrderNodeModel that = (SubOrderNodeModel) o;
            return subNodeCode == that.subNodeCode &&
                    expectFinishDate == that.expectFinishDate &&
                    actualFinishDate == that.actualFinishDate &&
                    Objects.equals(subNodeName, that.subNodeName) &&
                    Objects.equals(subNodeTitle, that.subNodeTitle) &&
                    Objects.equals(subNodeDesc, that.subNodeDesc) &&
                    Objects.equals(subNodeStatus, that.subNodeStatus) &&
                    Objects.equals(subNodeStatusDesc, that.subNodeStatusDesc) &&
                    Objects.equals(subNodeStatusDateDesc, that.subNodeStatusDateDesc) &&
                    Objects.equals(subNodeUpdateDate, that.subNodeUpdateDate) &&
                    Objects.equals(lastUpdate, that.lastUpdate) &&
                    Objects.equals(orderNodeAction, that.orderNodeAction);
        }

        /**
         * Returns "" when there is no action at all; an action without a title still returns null.
         */
        public String getNodeActionTitle() {
            if(orderNodeAction == null) {
                return "";
            }
            return orderNodeAction.title;
        }
    }

    /**
     * An absent key leaves the strings null and barButtonShow 0.
     */
    public static class OrderNodeAction implements Serializable {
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

        /**
         * Compares all five fields; two actions whose links are both null and whose other fields
         * match are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            OrderNodeAction that = (OrderNodeAction) o;
            return barButtonShow == that.barButtonShow &&
                    Objects.equals(title, that.title) &&
                    Objects.equals(barTitle, that.barTitle) &&
                    Objects.equals(link, that.link) &&
                    Objects.equals(buttonType, that.buttonType);
        }
    }

    /**
     * 卖车订单
     */
    public static class SaleCarOrder implements Serializable {

        /**
         * Holds one detail object per sale card, not a list.
         */
        @JSONField(name = "detail")
        public SaleCarOrderDetail detail;
    }

    /**
     * 卖车订单详情
     */
    public static class SaleCarOrderDetail implements Serializable {
        /**
         * 车源标题
         */
        @JSONField(name = "title")
        public String title;

        /**
         * 订单Id
         */
        @JSONField(name = "orderId")
        public String orderId;

        /**
         * 状态码
         */
        @JSONField(name = "orderStatus")
        public String orderStatus;
        /**
         * 状态名称
         */
        @JSONField(name = "statusName")
        public String statusName;

        /**
         * 图片地址
         */
        @JSONField(name = "img")
        public String img;

        /**
         * 订单跳转地址
         */
        @JSONField(name = "pageUrl")
        public String pageUrl;

        /**
         * Bound as a string, like orderStatus above, with no numeric parsing.
         */
        @JSONField(name = "clueId")
        public String clueId;
    }

    /**
     * Sale-side counterpart of BuyCarModel: a title and a single SaleCarOrder from the
     * saleCarOrder key.
     */
    public static class SaleCarModel implements Serializable {
        /**
         * 卖车
         */
        @JSONField(name = "title")
        public String title;

        /**
         * 订单列表
         */
        @JSONField(name = "saleCarOrder")
        public SaleCarOrder saleCarOrder;
    }

}
