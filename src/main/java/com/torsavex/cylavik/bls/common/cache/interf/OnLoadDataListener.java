package com.torsavex.cylavik.bls.common.cache.interf;

/**
 * 数据拉取相关的接口文件
 */

public interface OnLoadDataListener {
    /**
     * 加载数据完成的回调
     *
     * @param isSuccess 是否加载成功，true：数据加载拿到了，否则加载失败
     * @param model     数据
     * @param params    附加信息
     */
    void onLoadData(boolean isSuccess, Object model, Object... params);
}
