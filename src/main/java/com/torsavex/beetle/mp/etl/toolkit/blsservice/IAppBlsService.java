package com.torsavex.beetle.mp.etl.toolkit.blsservice;

import java.util.Map;

/**
 * 业务数据服务-app 信息
 */
public interface IAppBlsService {
    /**
     * 获取 app 信息
     * @return app 信息
     */
    Map<String, String> getAppInfo();
}
