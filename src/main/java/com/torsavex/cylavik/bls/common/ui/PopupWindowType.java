/*
 * Groups two enums: one names where a popup window comes from, the other which filter popup it is.
 */
package com.torsavex.cylavik.bls.common.ui;

public class PopupWindowType {
    /**
     * 异显示窗口类型
     */
    public enum PopSourceType {
        /**
         * 筛选点击弹出的popWindow
         */
        FILTER,
        /**
         * 提交订阅后弹出的popWindow
         */
        SUBSCRIBE,

        NORMAL
    }
    public enum PopType {

        SORT, BRAND, PRICE, CAR_TYPE, LICENSE_ROAD_HAUL,MARKET_CHILD_FILTER;
    }
}
