/*
 * Carries a single int, stop_recommend, whose two codes appear below.
 */
package com.oblalor.android.network.model;

public class UserPrivacyRecommendModel {

    /**
     * 0:取消屏蔽 1:屏蔽
     */
    public int stop_recommend;
}
