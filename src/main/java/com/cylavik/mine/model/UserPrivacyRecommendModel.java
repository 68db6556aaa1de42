package com.cylavik.mine.model;

/**
 * 功能描述：隐私推荐
 */
public class UserPrivacyRecommendModel {

    /**
     * 1:已屏蔽 0:未屏蔽
     */
    public int stop_recommend;
}
