package com.torsavex.awesome.rncache.monitor;

import java.util.Map;

/**
 * 统一为所有上报回调接口
 * 由启动应用端各自去实现
 */
public interface MonitorCallback {

    /**
     * 统一开关事件上报回调
     *
     * @param loadStatus true:开启  false：关闭
     * @param bizName    业务线标识
     * @param report     回调标识
     * @param reason     原因:预埋的埋点事件
     */
    void reportBoolEvent(String bizName,
                         boolean loadStatus,
                         String report,
                         String reason,
                         Map<String, String> customReport);

    /**
     * 成功上报
     *
     * @param bizName      业务线标识
     * @param url          监控URL
     * @param htmlUrl      h5 URL
     * @param resourceType html/js/css 资源类型
     */
    void reportSuccess(String bizName,
                       String url,
                       int httpCode,
                       String htmlUrl,
                       String resourceType,
                       Map<String, String> customReport);

    /**
     * 失败上报
     *
     * @param bizName      业务线标识
     * @param url          监控URL
     * @param httpCode     失败错误码
     * @param htmlUrl      h5 URL （拦截定位）
     * @param resourceType html/js/css 资源类型
     */
    void reportFailure(String bizName,
                       String url,
                       int httpCode,
                       String htmlUrl,
                       String resourceType,
                       Map<String, String> customReport);

    /**
     * 上报离线情况
     */
    void reportSceneEvent(int sceneType, Map<String, String> customReport);

}
