package com.cylavik.im.imsdk.bean;

/**
 * Content of the live-room control message "user entered the scene" (msgType 1): the text shown
 * in the room.
 */
public class EnterSceneBean {

    private String ctrlContent;

    public String getCtrlContent() {
        return ctrlContent;
    }

    public void setCtrlContent(String ctrlContent) {
        this.ctrlContent = ctrlContent;
    }
}
