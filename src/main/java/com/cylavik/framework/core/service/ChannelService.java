package com.cylavik.framework.core.service;

import com.torsavex.galaxy.common.base.Service;

import java.util.Map;

/**
 * 渠道相关服务
 */
public interface ChannelService extends Service {

    /**
     * 增加渠道参数
     *
     * @param channelParams 渠道 parmas
     */
    void setChannelParam(String key, String channelParams);

    /**
     * 获得所有渠道参数
     *
     * @return 渠道参数
     */
    Map<String, String> getChannelParams();

    /**
     * 增加渠道参数
     *
     * @param key 渠道对应的KEY
     * @param value 渠道对应的value
     */
    void putChannelParam(String key, String value);
    /**
     * 获取渠道名称
     *
     * @return:channel name
     */
    String getChannel();

    /**
     * 渠道
     */
    String getChannelId();

    /**
     *返回渠道所有描述
     */
    String[] getChannelTags();

    /**
     * 渠道
     *
     */
    String getChannelName();
    /**
     * 额外渠道信息
     */
    Map<String, String> getChannelExtras();

}
