/*
 * Event object for a full home refresh. It carries a force flag and an int refresh type that names
 * the trigger.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 首页全部刷新事件
 */
public class HomeAllRefreshEvent {

    /**
     * Trigger codes run from 0 (none) to 6 (city change). The constructor does not check
     * refreshType against them.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PULL_REFRESH = 1;
    public static final int TYPE_TAB_RESELECT_REFRESH = 2;
    public static final int TYPE_ERROR_REFRESH = 3;
    public static final int TYPE_LOGIN_REFRESH = 4;
    public static final int TYPE_LOGOUT_REFRESH = 5;
    public static final int TYPE_CITY_CHANGE_REFRESH = 6;

    public boolean isForce; //是否强制刷新
    public int refreshType;// 刷新类型

    public HomeAllRefreshEvent(boolean isForce, int refreshType) {
        this.isForce = isForce;
        this.refreshType = refreshType;
    }
}
