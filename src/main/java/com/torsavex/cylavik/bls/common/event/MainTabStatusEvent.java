/*
 * Event object for main tab status. It carries a type string plus either a tab index or a show
 * flag.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * @description 首页tab状态事件
 */
public class MainTabStatusEvent {

    public static final String TYPE_TAB_CHANGE = "tab_change";
    public static final String TYPE_TAB_SHOW_STATUS = "tab_show_status";

    public String type;
    public int tab;

    public MainTabStatusEvent(String type, int tab) {
        this.type = type;
        this.tab = tab;
    }

    public boolean isShowTab;

    /**
     * Each constructor sets just one payload. With this one, tab stays 0, and with the other,
     * isShowTab stays false.
     */
    public MainTabStatusEvent(String type, boolean isShowTab) {
        this.type = type;
        this.isShowTab = isShowTab;
    }

}
