package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

import java.util.Map;

/**
 * 应用链接服务
 */
public interface AppLinksService extends Service {

    /**
     * 设置链接参数
     *
     * @param params url参数
     */
    void setLinkParams(Map<String, String> params);

    /**
     * 打开链接
     *
     * @param url url地址
     */
    void openLink(String url);

    /**
     * 获取AppLinks服务调用参数内容
     *
     * @param keys key值
     * @return String
     */
    String getLinkParam(String keys);

    /**
     * 获取applinks服务链接地址
     */
    String getAppLink();

    /**
     * 设置通用跳转协议
     *
     * @param url String
     */
    void setAppLink(String url);
}
