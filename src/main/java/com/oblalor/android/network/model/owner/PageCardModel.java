/*
 * Describes one page card. fastjson fills type, head, bigIcon, eventId, optionList and extra from
 * the keys named in their JSONField annotations. The remaining public fields hold payloads
 * specific to the kind of card, such as orders, pre-approval or recommended cars.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;
import com.cylavik.framework.core.service.BannerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * page card model
 */
public class PageCardModel {

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "head")
    public HeadModel head;

    @JSONField(name = "bigIcon")
    public int bigIcon;

    @JSONField(name = "ge")
    public String eventId;

    /**
     * Defaults to Collections.emptyList(), which is immutable, so when no data was parsed the list
     * must be replaced rather than added to; myCarOrders and mRecommendModel start as mutable
     * ArrayLists instead.
     */
    @JSONField(name = "data")
    public List<OptionModel> optionList = Collections.emptyList();

    @JSONField(name = "extra")
    public ExtraModel extra;

    public List<CarOrderModel> myCarOrders = new ArrayList<>();

    /**
     * 客户经理卡片
     */
    public ClientServiceModel clientServiceModel;

    /**
     * 新车订单
     */
    public NewCarOrderPageModel newCarOrderModel;

    /**
     * 广告
     */
    public BannerService.AdModel mAdModel;

    /**
     * 预审批
     */
    public PreApprovalModel preApprovalModel;

    /**
     * 推荐车辆
     */
    public List<BaseCarSourceModel> mRecommendModel = new ArrayList<BaseCarSourceModel>();

    /**
     * 车服务进度卡片
     */
    public CarServiceProgressModel carServiceProgressModel;

    /**
     * 历史成交car model
     */
    public HistoryDealModel mHistoryDealModel;

    /**
     * Two cards are equal when their type strings match; every other field is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PageCardModel) {
            return type.equals(((PageCardModel) obj).type);
        }
        return false;
    }

}
