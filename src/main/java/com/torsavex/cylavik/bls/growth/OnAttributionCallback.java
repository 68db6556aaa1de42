package com.torsavex.cylavik.bls.growth;

/**
 * Reports the end of the attribution survey request.
 */
public interface OnAttributionCallback {

    /**
     * 调查问卷接口请求完成回调
     * @param isSuccess 是否请求成功
     * @param isFirstInstall 是否首次投放
     * @param attributionModel 调查问卷数据
     */
    void onAttributionResult(boolean isSuccess, boolean isFirstInstall, AttributionModel attributionModel);
}
