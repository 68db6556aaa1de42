package com.torsavex.beetle.mp.etl.toolkit.blsservice;

import java.util.Map;

/**
 * 通用业务数据服务-登录账号信息
 */
public interface IAccountBlsService {

    /**
     * 获取当前登录账号
     * @return 账号信息
     */
    Map<String, String> getAccountInfo();
}
