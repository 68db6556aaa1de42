/*
 * Plain holder for one panel action: an int id, a display name and two nullable Integer resource
 * ids, all set by the constructor.
 */
package com.cylavik.im.livechat.chatpanel.data;

public class ActionItemData {
    public int actionId;
    public String actionName;
    public Integer actionImgRes;
    public Integer actionImgResDis;
    public ActionItemData(int actionId, String actionName, Integer actionImgRes, Integer actionImgResDis) {
        this.actionId = actionId;
        this.actionName = actionName;
        this.actionImgRes = actionImgRes;
        this.actionImgResDis = actionImgResDis;
    }
}
