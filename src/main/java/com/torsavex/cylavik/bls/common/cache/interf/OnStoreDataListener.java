package com.torsavex.cylavik.bls.common.cache.interf;

/**
 * 数据存储相关的接口文件
 */

public interface OnStoreDataListener {
    /**
     * 数据存储完成的回调
     *
     * @param isSuccess 是否存储成功，true：是，否则：否
     * @param msg       存储的结果
     */
    void onStoreData(boolean isSuccess, String msg, Object... params);
}
