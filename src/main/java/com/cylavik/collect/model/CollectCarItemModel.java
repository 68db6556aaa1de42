/*
 * Holds one row of the favorite or browsed car list. Most fields are filled from JSON through
 * fastjson @JSONField names. The rest are flags kept on the client for selection and coupon
 * folding, plus the data for synthetic title, empty and recommendation rows, which viewType marks.
 */
package com.cylavik.collect.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;

import java.util.Collections;
import java.util.List;

/**
 * 收藏/浏览过的卖车item模型
 */
public class CollectCarItemModel {
    /**
     * Compared against status; it equals 0, which is also the default of an unset int.
     */
    public static final int CAR_STATUS_ON_SELL = 0;
    /**
     * Seed for the row-type counter. Each constant below pre-increments it in textual order during
     * class initialization, so the values are 1011, 1012, 1013 and 1014. They are not compile-time
     * constants, so they cannot serve as switch case labels.
     */
    private static volatile int sTypeView = 1_010;
    public static final int TYPE_FAVORITE_INVALID_TITLE = ++sTypeView;
    public static final int TYPE_FAVORITE_NO_MORE = ++sTypeView;
    public static final int TYPE_FAVORITE_EMPTY = ++sTypeView;
    public static final int TYPE_RECOMMEND_TITLE = ++sTypeView;
    
    /**
     * A value of -1 matches none of the TYPE_ constants, so a row whose type was never set stays
     * apart from the synthetic rows.
     */
    public int viewType = -1;
    // 车源状态
    @JSONField(name = "status")
    public int status;
    // 卖车信息
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "carDesc")
    public String carDesc;
    @JSONField(name = "img")
    public String carImg;
    @JSONField(name = "carType")
    public String carType;
    @JSONField(name = "url")
    public String detailUrl;
    @JSONField(name = "clueId")
    public String clueId;

    @JSONField(name = "priceText")
    public String priceText;
    @JSONField(name = "tip")
    public CollectTipModel collectTipModel;
    @JSONField(name = "priceExtra")
    public CollectCarPriceExtraModel priceExtraModel;
    @JSONField(name = "imgBottomText")
    public String imgBottomText;

    /**
     * When the key is absent, this list and the other list fields keep the shared immutable
     * Collections.EMPTY_LIST. Calling add on it throws UnsupportedOperationException, so assign a
     * new list instead.
     */
    @JSONField(name = "imageLeft")
    public List<FunctionTagModel> leftTagList = Collections.EMPTY_LIST;
    @JSONField(name = "imageMid")
    public FunctionTagModel midTag;
    @JSONField(name = "imageBottom")
    public List<ImageTagItem> bottomTagList = Collections.EMPTY_LIST;
    @JSONField(name = "titleIcons")
    public List<ImageTagItem> titleTagList = Collections.EMPTY_LIST;

    @JSONField(name = "contentBottom")
    public List<HotParamsBean> contentBottomTagList = Collections.EMPTY_LIST;

    @JSONField(name = "buttons")
    public List<CollectCarOptionModel> btnList = Collections.EMPTY_LIST;

    @JSONField(name = "marketList")
    public List<CollectMarketModel> marketList = Collections.EMPTY_LIST;

    // 找车链接
    @JSONField(name = "similarCarUrl")
    public String similarCarUrl;
    // 是否选中,编辑状态
    public boolean isSelect = false;

    public boolean unCouponFold;
    // for invalid title
    public String invalidCarTitle;
    public String invalidCarButton;
    public String recommendTitle;

    public List<FavoriteRecommendItemModel> recommendCarList;
}
