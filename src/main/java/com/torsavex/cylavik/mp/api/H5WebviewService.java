package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

/**
 * H5 webview
 */
public interface H5WebviewService extends Service {

    /**
     * 清除webview的cache
     */
    void clearWebCache();

    /**
     * 关闭已打开的H5页面
     */
    void closeWebviewPages();

}
