/*
 * String constants that name events about the home tab, status bar changes and car list scrolling,
 * so the code that sends an event and the code that receives it use the same text.
 */
package com.torsavex.cylavik.bl.tab.flutter.util;

public class BusConstants {
    public static final String EVENT_NAME_HOME_HAS_TAB = "home_has_tab";
    public static final String EVENT_NAME_HOME_STATUS_BAR_CHANGE = "home_status_bar_change";

    public static final String EVENT_CAR_LIST_SCROLL_CHANGE = "carListScrollChange";

}
