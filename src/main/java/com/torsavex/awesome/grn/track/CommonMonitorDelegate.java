package com.torsavex.awesome.grn.track;

import com.syvetec.android.apm_common_monitor.CommonMonitor;
import com.syvetec.android.apm_common_monitor.InputModel;
import com.syvetec.android.apm_common_monitor.MonitorCallback;
import com.torsavex.awesome.grn.manager.GRNProvider;

import java.util.Map;

/**
 * RN打点代理: sends RN container events through CommonMonitor.
 */
public class CommonMonitorDelegate {

    public static final String CATEGORY_REACT_NATIVE_PERFORMANCE = "reactnative_performance";

    /**
     * Sends one monitor event of the given category and time, for the host's app and user as
     * trackLoadBundle does; the callback gets the upload's answer.
     */
    public static void uploadMonitorEvent(String category, long time, Map<String, Object> data, MonitorCallback callback) {
        GRNProvider.GRNProviderDelegate delegate = GRNProvider.getDelegate();
        int appId = delegate != null ? delegate.getAppId() : 0;
        String userId = delegate != null && delegate.getUserId() != null ? delegate.getUserId().get() : "";
        CommonMonitor.upload(new InputModel(appId, userId == null ? "" : userId, category, time, data), callback);
    }

    /**
     * 上报 bundle 加载信息. The app id falls back to 0 and the user id to "" when no delegate is
     * installed.
     */
    public static void trackLoadBundle(Map<String, Object> data) {
        GRNProvider.GRNProviderDelegate delegate = GRNProvider.getDelegate();
        int appId = delegate != null ? delegate.getAppId() : 0;
        String userId = delegate != null && delegate.getUserId() != null ? delegate.getUserId().get() : "";
        InputModel inputModel = new InputModel(appId, userId == null ? "" : userId,
                CATEGORY_REACT_NATIVE_PERFORMANCE, System.currentTimeMillis(), data);
        CommonMonitor.upload(inputModel, null);
    }
}
