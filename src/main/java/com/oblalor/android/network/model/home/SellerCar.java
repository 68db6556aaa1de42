/*
 * Holds the sell-car flags parsed from JSON by fastjson: whether a car is being sold, and a
 * treatment number that the three isHit methods compare against the private group constants 0, 1
 * and 2.
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description : 卖车流程
 */
public class SellerCar {
    private static final int TYPE_A_GROUP = 0;
    private static final int TYPE_B_GROUP = 1;
    private static final int TYPE_C_GROUP = 2;

    @JSONField(name = "hasSellingCar")
    public boolean hasSellingCar;
    /**
     * If the JSON has no "treatment" key, this keeps Java's default 0, so isHitAGroup() returns
     * true. A value outside 0 to 2 makes all three checks false.
     */
    @JSONField(name = "treatment")
    public int treatmentType;


    /**
     * A组
     *
     * @return 判断是否进入A组
     */
    public boolean isHitAGroup() {
        return treatmentType == TYPE_A_GROUP;
    }

    /**
     * B组
     *
     * @return 判断是否进入B组
     */
    public boolean isHitBGroup() {
        return treatmentType == TYPE_B_GROUP;
    }

    /**
     * C组
     *
     * @return 判断是否进入C组
     */
    public boolean isHitCGroup() {
        return treatmentType == TYPE_C_GROUP;
    }

    @Override
    public String toString() {
        return "SellerCar{" +
                "hasSellingCar=" + hasSellingCar +
                ", treatmentType=" + treatmentType +
                '}';
    }
}
