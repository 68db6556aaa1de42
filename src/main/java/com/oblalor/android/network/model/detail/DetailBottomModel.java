/*
 * Maps the detail page's bottom-bar response. Each JSON key, such as add_shopping_cart, bid,
 * phone_consult or collection, fills its own BottomItemModel field, and beta_-prefixed keys and
 * several new_ keys fill parallel fields. A key missing from the response leaves its field null,
 * so consumers must check each field before use. Because every field shares one nested type, each
 * button carries the same icon, name, status, link and prompt data. Only the extra selected and
 * unselected fields give an item a second look.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

// 详情页底bar内容
public class DetailBottomModel {
    @JSONField(name = "add_shopping_cart")
    public BottomItemModel mAddShoppingCart;

    @JSONField(name = "shopping_cart")
    public BottomItemModel mShopCart;

    @JSONField(name = "bid")
    public BottomItemModel mOffer;

    @JSONField(name = "bargain")
    public BottomItemModel mBargain;

    @JSONField(name = "advise_price_button")
    public BottomItemModel mPriceConsult;

    @JSONField(name = "online_consult")
    public BottomItemModel mOnlineConsult;

    @JSONField(name = "phone_consult")
    public BottomItemModel mPhoneConsult;

    @JSONField(name = "collection")
    public BottomItemModel mCollection;

    /**
     * The JSON key is spelled appoinment_look_car, so it must stay exactly as written here to
     * match the response.
     */
    @JSONField(name = "appoinment_look_car")
    public BottomItemModel mAppoint;

    @JSONField(name = "simple_appoint")
    public BottomItemModel mSimpleAppoint;

    @JSONField(name = "customer_service")
    public BottomItemModel mCustomerService;

    @JSONField(name = "simple_customer_service")
    public BottomItemModel mSimpleCustomerService;

    @JSONField(name = "intention_gold")
    public BottomItemModel mIntentionGold;

    @JSONField(name = "reduction_notice_button")
    public BottomItemModel mReducePrice;

    @JSONField(name = "new_collection")
    public BottomItemModel mNewCollection;

    @JSONField(name = "asking_price")
    public BottomItemModel mAskingPrice;

    @JSONField(name = "preferential")
    public BottomItemModel mDiscount;

    @JSONField(name = "subsidy")
    public BottomItemModel mSubsidy;

    @JSONField(name = "new_appoinment_look_car")
    public BottomItemModel mLookCar;

    @JSONField(name = "favorable")
    public BottomItemModel mFavorable;

    @JSONField(name = "preference")
    public BottomItemModel mPreference;

    @JSONField(name = "online_consult")
    public BottomItemModel mOnlineService;

    @JSONField(name = "consult_service")
    public BottomItemModel mNewService;

    // PPT功能bottom
    @JSONField(name = "ppt_show_bottom")
    public BottomItemModel mPPTShowBottom;

    // beta实验字段
    @JSONField(name = "beta_add_shopping_cart")
    public BottomItemModel mBetaAddShopCart;

    @JSONField(name = "beta_online_consult")
    public BottomItemModel mBetaOnlineConsult;

    @JSONField(name = "beta_phone_consult")
    public BottomItemModel mBetaPhoneConsult;

    @JSONField(name = "beta_appoint")
    public BottomItemModel mBetaAppoint;

    @JSONField(name = "consult_vehicle_info")
    public BottomItemModel mVehicleInfo;

    @JSONField(name = "discount_list")
    public BottomItemModel mCouponList;

    /**
     * Shape shared by every bottom-bar entry. mStatus uses 0 for greyed out and 1 for clickable,
     * and mUrl is the link for a click.
     */
    public static class BottomItemModel {
        // item图标
        @JSONField(name = "icon")
        public String mIcon;
        // item名称
        @JSONField(name = "name")
        public String mItemName;
        //状态 0 变灰  1 可点击
        @JSONField(name = "status")
        public int mStatus;
        //url 链接
        @JSONField(name = "url")
        public String mUrl;
        // btn提示语
        @JSONField(name = "prompt")
        public String mPrompt;

        /**
         * Paired with mSelectedIcon and mSelectedName, this gives the item a separate unselected
         * and selected appearance.
         */
        @JSONField(name = "unselected_icon")
        public String mUnselectedIcon;

        @JSONField(name = "selected_icon")
        public String mSelectedIcon;

        // 已选择名称
        @JSONField(name = "selected_name")
        public String mSelectedName;
    }
}
