/*
 * Mutable row data that BaseChannelAdpater reads to draw one list row.
 */
package com.cylavik.im.paysdk.paylist;

public class ChannelItem {
    public String iconKey;
    public String desc;
    public boolean selected;
}
