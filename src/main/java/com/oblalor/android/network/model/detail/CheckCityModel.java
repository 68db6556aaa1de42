package com.oblalor.android.network.model.detail;

/**
 * 预约城市有效性校验返回值
 */
public class CheckCityModel {

    /** 返回结果 */
    public String result;

    /** 返回结果描述 */
    public String desc;

}
