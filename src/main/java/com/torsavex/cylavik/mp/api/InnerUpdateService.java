package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

/**
 * 应用内更新服务
 */
public interface InnerUpdateService extends Service {

    /**
     * 检查更新
     */
    void checkUpdate();

    /**
     * 执行更新下载
     */
    void downloadUpdate();

    /**
     * 获取更新版本号
     */
    String getUpdateVersion();

    /**
     * 显示更新提示弹窗
     */
    void showUpdateDialog();
}
