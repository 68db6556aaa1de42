/*
 * Section header from JSON: a title and subtitle, plus a "more" entry with its text, its URL and
 * the ge key, which fills moreClickEventId.
 */
package com.oblalor.android.network.model.owner;

import com.alibaba.fastjson.annotation.JSONField;

public class HeadModel {
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "subTitle")
    public String subTitle;

    @JSONField(name = "moreText")
    public String moreText;

    @JSONField(name = "moreUrl")
    public String moreUrl;

    @JSONField(name = "ge")
    public String moreClickEventId;
}
