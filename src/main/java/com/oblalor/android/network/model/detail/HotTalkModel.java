/*
 * Holds the "hot talk" block: buyer count, link, images, owner-review count, message rows,
 * needAuth and texts. All fields map by their own names.
 */
package com.oblalor.android.network.model.detail;

import java.io.Serializable;
import java.util.List;

public class HotTalkModel implements Serializable {

    // 购车人数量
    public String number;
    // 跳转url
    public String hotChatUrl;
    // 图片地址
    public List<String> imageList;
    // 车主评价人数
    public String userNum;
    // 购车人数icon
    public List<Message> messageList;
    public int needAuth;
    public String text;
    public String userNumTxt;

    /**
     * Also implements Serializable, so the messageList elements can be serialized along with the
     * outer object.
     */
    public static class Message implements Serializable {

        public String desc;
        public String icon;
    }
}
