/*
 * Maps the header of a service call form from JSON: banner image, titles, button text and step
 * images and texts.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * description: 询价 Header
 */
public class ServiceOnCallModel {
    @JSONField(name = "bannerImgUrl")
    public String bannerImgUrl;
    @JSONField(name = "positionTitle")
    public String positionTitle;
    @JSONField(name = "subTitle")
    public String subTitle;
    @JSONField(name = "btnTxt")
    public String btnTxt;
    /**
     * Image and description steps come as two separate arrays, and nothing here checks that their
     * lengths match.
     */
    @JSONField(name = "stepImgList")
    public String[] stepImgList;
    @JSONField(name = "stepDescList")
    public String[] stepDescList;
}
