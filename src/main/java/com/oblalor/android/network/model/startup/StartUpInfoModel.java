package com.oblalor.android.network.model.startup;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 启动页返回数据
 */

public class StartUpInfoModel {
    // 启动页当前checkSum值
    @JSONField(name = "ca_s")
    public String mCaS;

    // 启动页下次checkSum值
    @JSONField(name = "ca_n")
    public String mCaN;

    // 下发idfa值
    @JSONField(name = "idfa")
    public String mIdfa;

    // 下发imei值
    @JSONField(name = "imei")
    public String mImei;

}
