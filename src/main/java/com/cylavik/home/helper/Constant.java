/*
 * Key names for values the home module stores in shared preferences.
 */
package com.cylavik.home.helper;

public class Constant {
    //订单关闭时间
    public static final String SP_ORDER_CLOSE_TIME = "homeOrderCloseTime";
    public static final String SP_SHOW_PUSH_DIALOG = "sp_home_show_push_dialog";
}
