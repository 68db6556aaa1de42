/*
 * Reads the status key into mStatus as a string, to be compared with the two string constants, not
 * an int.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UserSubscribeUpdateModel {

    /**
     * 无更新
     */
    public static final String STATUS_SUBSCRIPTION_NO_UPDATE = "0";

    /**
     * 有更新
     */
    public static final String STATUS_SUBSCRIPTION_HAS_UPDATE = "1";

    @JSONField(name = "status")
    public String mStatus;
}
