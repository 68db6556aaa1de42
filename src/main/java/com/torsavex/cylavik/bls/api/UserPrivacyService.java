package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

/**
 * 隐私弹窗相关接口
 */
public interface UserPrivacyService extends Service {
    /**
     * 显示隐私弹窗
     */
    void showPrivacyDialog();
}
