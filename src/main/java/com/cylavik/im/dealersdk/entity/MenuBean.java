package com.cylavik.im.dealersdk.entity;

/**
 * One entry of a message's long-press menu: the action id (LongTextMsgHelper.MSG_*) and its label.
 */
public class MenuBean {

    private int itemId;
    private String itemName;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public String toString() {
        return itemName;
    }
}
