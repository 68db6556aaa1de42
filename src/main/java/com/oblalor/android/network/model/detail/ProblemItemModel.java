/*
 * Holds one question's title and the URL it links to.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class ProblemItemModel {
    // 问题标题
    @JSONField(name = "title")
    public String mTitle;

    // 问题Url
    @JSONField(name = "url")
    public String mUrl;
}
