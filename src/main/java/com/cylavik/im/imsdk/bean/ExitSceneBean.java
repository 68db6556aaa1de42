package com.cylavik.im.imsdk.bean;

/**
 * Content of the live-room control message "user left the scene" (msgType 2): the text shown
 * in the room.
 */
public class ExitSceneBean {

    private String ctrlContent;

    public String getCtrlContent() {
        return ctrlContent;
    }

    public void setCtrlContent(String ctrlContent) {
        this.ctrlContent = ctrlContent;
    }
}
