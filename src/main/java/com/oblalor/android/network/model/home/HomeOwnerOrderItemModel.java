/*
 * Maps one owner sell-order card, where the JSON keys differ from the field names; for example,
 * "sellCarDetailUrl" fills mMoreLink. The card has three tap targets: the more-details link, the
 * banner link and cardUrl for the whole card.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeOwnerOrderItemModel {
    @JSONField(name = "sellCarDetailUrl")
    public String mMoreLink; // 更多详情
    @JSONField(name = "sellDetailTag")
    public String mMoreDesc; // 更多详情描述
    @JSONField(name = "sellTitle")
    public String mTitle; // 标题
    @JSONField(name = "sellSubTitle")
    public String mSubTitle; // 副标题
    @JSONField(name = "carTitle")
    public String mCarTitle; // 车系标题
    @JSONField(name = "sellPrice")
    public String mCarPrice; // 价格
    @JSONField(name = "yearAndMileage")
    public String mCarDesc; // 购车时间和里程
    @JSONField(name = "arrowIcon")
    public String mArrowImg; // 箭头图标
    @JSONField(name = "carImg")
    public String mImgUrl; // 图片
    @JSONField(name = "bannerUrl")
    public String mBannerLink; // banner区域跳转
    @JSONField(name = "bannerIcon")
    public String mBannerIcon; // banner区域图标
    @JSONField(name = "banner")
    public String mBannerDesc; // banner区域描述
    @JSONField(name = "cardUrl")
    public String mCardUrl; // 整个卡片跳转
}
