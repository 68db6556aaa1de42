/*
 * Header texts and a more link read from JSON; the key ge fills moreClickEventId.
 */
package com.torsavex.cylavik.bls.common.model;

import com.alibaba.fastjson.annotation.JSONField;

public class HeadModel {
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "moreText")
    public String moreText;

    @JSONField(name = "moreUrl")
    public String moreUrl;

    @JSONField(name = "subTitle")
    public String subTitle;

    @JSONField(name = "ge")
    public String moreClickEventId;
}
