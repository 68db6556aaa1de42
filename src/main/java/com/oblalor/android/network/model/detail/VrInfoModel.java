/*
 * Holds the VR section of a detail response as fastjson binds it: a title, a report URL, a
 * flaw-tab block, an IM button and four image lists.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.vr.FlawTabModel;
import com.oblalor.android.network.model.vr.OutImgModel;
import com.oblalor.android.network.model.vr.VrImButtonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * VR：新接口信息整理
 */

public class VrInfoModel {

    @JSONField(name = "flawTabInfo")
    public FlawTabModel mFlawTabModel;

    @JSONField(name = "reportUrl")
    public String mReportUrl;

    @JSONField(name = "title")
    public String mTitle;

    @JSONField(name = "imButton")
    public VrImButtonModel mImButtonModel;

    /**
     * Starts as an empty list, so when the response lacks this key the field stays non-null and
     * callers can iterate it directly; the three lists below follow the same rule.
     */
    @JSONField(name = "exteriorImages")
    public List<String> mExteriorImages = new ArrayList<>();

    @JSONField(name = "interiorImages")
    public List<String> mInteriorImages = new ArrayList<>();

    @JSONField(name = "outImages")
    public List<OutImgModel> mOutImgList = new ArrayList<>();

    @JSONField(name = "vagueOutImages")
    public List<OutImgModel> mBlurImgList = new ArrayList<>();

}
