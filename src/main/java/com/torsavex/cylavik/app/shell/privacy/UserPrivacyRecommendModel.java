/*
 * Holds the server's personalized-recommendation flag, which the activity reads as on when
 * stop_recommend is 0.
 */
package com.torsavex.cylavik.app.shell.privacy;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @desc : 个性化推荐model
 */
public class UserPrivacyRecommendModel implements Serializable {

    @JSONField(name = "stop_recommend")
    public int stop_recommend; // 接口是反的，0的时候开代表开，1的时候开代表关，且上报也是反的
}
