/*
 * One flaw tab parsed by fastjson. imgPosition and selected have no JSON mapping and start at 0
 * and false.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ItemFlawTabModel {

    @JSONField(name = "flawCount")
    public String flawCount;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "imgInd")
    public String imgServerInd;

    public int imgPosition; // tab 对应的图片角标

    public boolean selected; // 是否选中
}
