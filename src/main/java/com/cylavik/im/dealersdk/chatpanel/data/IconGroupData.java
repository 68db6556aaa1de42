/*
 * Wraps one icon resource id with a selected flag that starts false.
 */
package com.cylavik.im.dealersdk.chatpanel.data;

/**
 * 聊天框功能图标模型
 *
 */
public class IconGroupData {

    public Integer iconRes;

    public boolean selected =false;

    public IconGroupData(Integer iconRes) {
        this.iconRes = iconRes;
    }
}
