package com.cylavik.im.dealersdk.remote.download.protocal;

import java.util.Map;

/**
 * 抽象的请求接口,下载请求需要实现
 */
public interface Request {

    /**
     * 请求类型
     */
    enum Type {
        GET,
        POST
    }

    /**
     * 获取对应的request id
     *
     * @return request id
     */
    int getId();

    /**
     * 返回请求链接
     */
    String getUrl();

    /**
     * 返回请求方式
     */
    Type getRequestType();


    /**
     * 特殊请求头
     *
     * @return 为空的时候,不会插入到请求头里面
     */
    Map<String, String> getSpecialHeader();
}
