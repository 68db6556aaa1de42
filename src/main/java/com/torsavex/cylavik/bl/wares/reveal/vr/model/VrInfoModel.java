/*
 * The root fastjson model of the VR info response, which VrDetailViewModel reads to build photo
 * models.
 */
package com.torsavex.cylavik.bl.wares.reveal.vr.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * The four lists start empty, so when the response leaves out one of those keys the builders see
 * an empty list instead of null.
 */
public class VrInfoModel {

    /**
     * 外观图
     */
    @JSONField(name = "exteriorImages")
    public List<String> mExteriorImages = new ArrayList<>();

    /**
     * 内饰图
     */
    @JSONField(name = "interiorImages")
    public List<String> mInteriorImages = new ArrayList<>();

    /**
     * 带瑕点信息的外观图，有值时优先使用，否则使用exteriorImages
     */
    @JSONField(name = "outImages")
    public List<OutImgModel> mOutImgList = new ArrayList<>();

    /**
     * 模糊图地址
     */
    @JSONField(name = "vagueOutImages")
    public List<OutImgModel> mBlurImgList = new ArrayList<>();

    /**
     * This and the three fields below are parsed but not read by buildPhotoModel or
     * buildBlurPhotoModel.
     */
    @JSONField(name = "imButton")
    public VrImButtonModel mImButtonModel;

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "reportUrl")
    public String mReportUrl;

    @JSONField(name = "flawTabInfo")
    public FlawTabModel mFlawTabModel;

}
