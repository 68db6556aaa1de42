/*
 * Banner entry filled by fastjson from JSON keys of the same names; imgUrl is shown, id and title
 * are tracked, and link is opened on click.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.banner;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BannerModel implements Serializable {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "subTitle")
    public String subTitle;

    @JSONField(name = "link")
    public String link;

    @JSONField(name = "imgUrl")
    public String imgUrl;
}
