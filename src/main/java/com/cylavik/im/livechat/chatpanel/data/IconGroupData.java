/*
 * Holds one icon resource id and a selected flag that starts false.
 */
package com.cylavik.im.livechat.chatpanel.data;

public class IconGroupData {
    public boolean selected = false;
    public Integer iconRes;
    public IconGroupData(Integer iconRes) {
        this.iconRes = iconRes;
    }
}
