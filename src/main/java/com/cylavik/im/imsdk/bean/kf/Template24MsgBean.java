/*
 * Holds a rich-text string and a list of ComponentBean buttons. The list is stored as passed, so
 * it may be null, empty or hold several buttons.
 */
package com.cylavik.im.imsdk.bean.kf;

import java.util.List;

public class Template24MsgBean {
    private String richText;
    private List<ComponentBean> bottomBtn;

    public List<ComponentBean> getBottomBtn() {
        return bottomBtn;
    }

    public String getRichText() {
        return richText;
    }

    public void setBottomBtn(List<ComponentBean> bottomBtn) {
        this.bottomBtn = bottomBtn;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }
}
