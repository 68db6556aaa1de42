/*
 * Carries the mini-program URL that fastjson reads from the minProgramUrlOpenApi key.
 */
package com.oblalor.android.network.model.detail;

import com.alibaba.fastjson.annotation.JSONField;

public class WechatSaleInfoModel {

    @JSONField(name = "minProgramUrlOpenApi")
    public String mMiniProgramUrl;

}
