/*
 * Two lists of ParameterModel entries, read from the "head" and "other" keys.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SummaryE {

    @JSONField(name = "head")
    public List<ParameterModel> mHeads;

    @JSONField(name = "other")
    public List<ParameterModel> mOthers;
}
