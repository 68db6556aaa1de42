package com.torsavex.galaxy.network.source;

/**
 * 此类用于定义所有数据源的头部接口
 * 如：Repository 与 业务层 通讯
 */
public interface BaseDataSource {

    /**
     * 请求回调，由调用层实现
     * @param <T>
     */
    interface LoadCallback<T>{
        /**
         * requestId is the id given when the callback was generated, or -1 or 0 when none was
         * supplied, so callers can tell concurrent requests apart.
         */
        void loadSuccess(int requestId, T t);
        void loadFail(int requestId, int errorNo, String errorMsg);
    }

}
