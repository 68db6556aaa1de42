/*
 * Holds one text item bound by fastjson, with keys increase, status, ge and url renamed to marker,
 * mStatus, mEventId and link. count is kept as a string, not a number.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 文字项model
 */
public class TextItemModel {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "count")
    public String count;

    @JSONField(name = "increase")
    public String marker;

    @JSONField(name = "subTitle")
    public String subTitle;

    @JSONField(name = "status")
    public int mStatus;

    @JSONField(name = "ge")
    public String mEventId;

    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "url")
    public String link;

}
