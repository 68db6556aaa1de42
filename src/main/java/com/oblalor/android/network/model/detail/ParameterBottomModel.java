/*
 * One bottom button on the parameter page: name, link and status (0 greyed, 1 clickable).
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class ParameterBottomModel {
    // 名字
    @JSONField(name = "name")
    public String mName;
    // ppt链接
    @JSONField(name = "url")
    public String mPPTUrl;
    //状态 0 变灰  1 可点击
    @JSONField(name = "status")
    public int mStatus;


}
