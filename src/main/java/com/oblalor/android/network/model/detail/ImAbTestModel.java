/*
 * Decodes feature switch values from JSON; the first three arrive as strings where "0" means off
 * and "1" on, the rest as ints, so callers compare strings or numbers accordingly.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class ImAbTestModel {

    // im在线对话，0关闭，1开启
    @JSONField(name = "im")
    public String mImAbTest;

    // 自动砍价，0关闭，1开启
    @JSONField(name = "bargain")
    public String mBargainAbTest;

    // 自动砍价垫图 0 关闭 1开启
    @JSONField(name = "sales_front")
    public String mSalesman;

    // 新检测ab
    @JSONField(name = "detail_testreport_standard")
    public int mNewDetection;

    // 品质革命
    @JSONField(name = "quality_revolution")
    public int mQualityRevolution;

    // 新服务流程AB 0关闭，1开启
    @JSONField(name = "new_service_ab")
    public int mNewServiceAb;

    // 沪牌定金金地锁车，1 开启
    @JSONField(name = "intention_gold")
    public int mIntentionGold;

    /**
     * Integer switch read from price_new_ab; its meaning isn't stated here.
     */
    @JSONField(name = "price_new_ab")
    public int mPriceNewAb;

    // 补贴落地页跳转  1  开启AB测试
    @JSONField(name = "subsidy_ab")
    public int mSubsidyAb;
}
