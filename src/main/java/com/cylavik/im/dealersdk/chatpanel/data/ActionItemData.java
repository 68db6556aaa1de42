/*
 * Holds the data for one function button in the chat panel: its id, its display name, an icon
 * given either as a drawable resource or as a URL, a separate icon for the unavailable state, a
 * red-dot flag and an optional label. ContentGridLayout hands a list of these to its grid adapter
 * and passes the tapped item to the action listener.
 */
package com.cylavik.im.dealersdk.chatpanel.data;

import com.cylavik.im.model.remote.bean.LabelsEntity;

/**
 *  聊天框功能按钮模型
 */
public class ActionItemData {

    public String actionId;//功能id

    public String actionName;//功能名

    public Integer actionImgRes;//功能icon res

    public Integer actionImgResDis;//功能icon res,不可用状态

    public String actionImgUrl;//功能icon url

    /**
     * Off by default; no constructor sets it, so callers switch it on after building the item.
     */
    public boolean showRedDot = false;

    public LabelsEntity.Label label;

    /**
     * The unavailable-state icon is set to the same resource as the normal icon, so both states
     * look alike unless the field is changed later.
     */
    public ActionItemData(String actionId, String actionName, Integer actionImgRes, LabelsEntity.Label label) {
        this.actionId = actionId;
        this.actionName = actionName;
        this.actionImgRes = actionImgRes;
        this.actionImgResDis = actionImgRes;
        this.label = label;
    }

    /**
     * Use this form when the unavailable state needs its own drawable.
     */
    public ActionItemData(String actionId, String actionName, Integer actionImgRes, Integer actionImgResDis, LabelsEntity.Label label) {
        this.actionId = actionId;
        this.actionName = actionName;
        this.actionImgRes = actionImgRes;
        this.actionImgResDis = actionImgResDis;
        this.label = label;
    }

    /**
     * For icons loaded from a URL; actionImgRes stays null here.
     */
    public ActionItemData(String actionId, String actionName, String actionImgUrl, LabelsEntity.Label label) {
        this.actionId = actionId;
        this.actionName = actionName;
        this.actionImgUrl = actionImgUrl;
        this.actionImgResDis = actionImgRes;
        this.label = label;
    }

    /**
     * Prints every field; ContentGridLayout logs this text when an item is tapped.
     */
    @Override
    public String toString() {
        return "ActionItemData{" +
                "actionId='" + actionId + '\'' +
                ", actionName='" + actionName + '\'' +
                ", actionImgRes=" + actionImgRes +
                ", actionImgResDis=" + actionImgResDis +
                ", actionImgUrl='" + actionImgUrl + '\'' +
                ", showRedDot=" + showRedDot +
                ", label=" + label +
                '}';
    }
}
