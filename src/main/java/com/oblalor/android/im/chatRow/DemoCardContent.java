/*
 * Plain data holder that fastjson fills from a chat message's JSON. Only title, desc, bottomBtn
 * and clickGray have getters; cardId and cardName are read only by toString.
 */
package com.oblalor.android.im.chatRow;

public class DemoCardContent {
    private String cardId;

    private String cardName;

    private String title;

    private String desc;

    private String bottomBtn;

    /**
     * This defaults to false when the JSON omits it, so the button then stays clickable.
     */
    private boolean clickGray;

    public String getBottomBtn() {
        return bottomBtn;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClickGray() {
        return clickGray;
    }

    @Override
    public String toString() {
        return "DemoCardContent{" +
                "cardId=" + cardId +
                ", cardName='" + cardName + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", bottomBtn='" + bottomBtn + '\'' +
                ", isClickGray=" + clickGray +
                '}';
    }
}
