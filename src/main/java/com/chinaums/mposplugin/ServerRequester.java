package com.chinaums.mposplugin;

import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.net.base.BaseRequest;
import com.chinaums.mposplugin.net.base.BaseResponse;

/**
 * Sends a page's request to the plugin server (NetManager) and reports to the callback.
 */
public interface ServerRequester {

    void requestServer(BaseRequest request, NetManager.TIMEOUT timeout, Class<? extends BaseResponse> responseClazz,
                       boolean showLoading, NetworkCallback callback);
}
