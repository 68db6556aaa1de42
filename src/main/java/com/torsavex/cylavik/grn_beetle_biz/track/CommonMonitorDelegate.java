/*
 * Builds monitoring events and hands them to CommonMonitor.upload as an InputModel made of the app
 * id from GlobalService, the user id from UserService, a category, a timestamp and an event map.
 * upload lets the caller choose all of these plus a callback. The three bundle methods fix the
 * category to the performance one, use the current time, tag the map with a scene and event id,
 * merge in Utils.getRNTrackCommonParams() and pass no callback. Both services are looked up again
 * on every call.
 */
package com.torsavex.cylavik.grn_beetle_biz.track;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.grn_beetle_biz.Utils;
import com.torsavex.cylavik.mp.api.GlobalService;
import com.torsavex.cylavik.mp.api.UserService;
import com.syvetec.android.apm_common_monitor.CommonMonitor;
import com.syvetec.android.apm_common_monitor.InputModel;
import com.syvetec.android.apm_common_monitor.MonitorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * RN打点代理
 *
 */
public class CommonMonitorDelegate {
    // 全链路打点，资源下载文件
    public static final String GRNDownloadBundle_EVENTID = "32000001";
    // 上线打点(请求GRN bundle资源)
    public static final String GRNDownloadBundle_REQUEST_EVENTID = "32000002";
    // 下载GNR文件
    public static final String SCENE_GRNDownloadBundle = "GRNDownloadBundle";
    /**
     * Category shared by all three bundle methods; the scene and event id written into the map
     * tell download, request and load events apart.
     */
    public static final String CATEGORY_REACT_NATIVE_PERFORMANCE = "reactnative_performance";
    // 全链路打点，加载bundle
    public static final String GRNLoadBundle_EVENTID = "32000003";
    public static final String SCENE_GRNLoadBundle = "GRNLoadBundle";
    public final String CATEGORY_REACT_NATIVE_EXCEPTION = "reactnative_exception";

    public final String CATEGORY_APP_CRASH = "bugly_crash";

    public CommonMonitorDelegate() {
    }

    /**
     * time is passed through unchanged, so the caller picks its clock and unit; data gets no
     * scene, event id or common parameters here.
     */
    public static void upload(String category, long time, Map<String, Object> data, MonitorCallback callback) {
        //构造模型
        InputModel inputModel = new InputModel(Common.getService(GlobalService.class).getGlobalConfig().getAppId(),
                Common.getService(UserService.class).getUserInfo().userId,
                category,
                time,
                data/*事件数据*/);
        CommonMonitor.upload(inputModel, callback/*可空*/);

    }

    // 上报资bundle载信息
    public static void uploadGRNDownloadBundle(Map<String, Object> data) {
        // A null map becomes an empty one, so the event still carries the tags and common
        // parameters; a non-null map is changed in place and keeps the added keys afterwards.
        if (data == null) {
            data = new HashMap();
        }
        data.put("scene", SCENE_GRNDownloadBundle);
        // Common parameters are merged after these two keys, so if they hold "scene" or "eventid"
        // their values replace the ones set here.
        data.put("eventid", GRNDownloadBundle_EVENTID);
        // 添加上报的普遍参数
        data.putAll(Utils.getRNTrackCommonParams());

        // 构造模型
        InputModel inputModel = new InputModel(Common.getService(GlobalService.class).getGlobalConfig().getAppId(),
                Common.getService(UserService.class).getUserInfo().userId,
                CATEGORY_REACT_NATIVE_PERFORMANCE,
                System.currentTimeMillis(),
                data/*事件数据*/);
        CommonMonitor.upload(inputModel, null /*可空*/);

    }

    // 打点，请求grn bundle信息
    public static void uploadGRNDownloadBundleRequest(Map<String, Object> data) {
        if (data == null) {
            data = new HashMap();
        }
        data.put("scene", SCENE_GRNDownloadBundle);
        // Same scene as uploadGRNDownloadBundle; only this event id separates a bundle request
        // from the download itself.
        data.put("eventid", GRNDownloadBundle_REQUEST_EVENTID);
        // 添加上报的普遍参数
        data.putAll(Utils.getRNTrackCommonParams());

        // 构造模型
        InputModel inputModel = new InputModel(Common.getService(GlobalService.class).getGlobalConfig().getAppId(),
                Common.getService(UserService.class).getUserInfo().userId,
                CATEGORY_REACT_NATIVE_PERFORMANCE,
                System.currentTimeMillis(),
                data/*事件数据*/);
        CommonMonitor.upload(inputModel, null /*可空*/);
    }

    public static void uploadGRNLoadBundle(Map<String, Object> data) {
        if (data == null) {
            data = new HashMap();
        }
        data.put("scene", SCENE_GRNLoadBundle);
        data.put("eventid", GRNLoadBundle_EVENTID);
        // 添加上报的普遍参数
        data.putAll(Utils.getRNTrackCommonParams());

        // 构造模型
        InputModel inputModel = new InputModel(Common.getService(GlobalService.class).getGlobalConfig().getAppId(),
                Common.getService(UserService.class).getUserInfo().userId,
                CATEGORY_REACT_NATIVE_PERFORMANCE,
                System.currentTimeMillis(),
                data/*事件数据*/);
        CommonMonitor.upload(inputModel, null /*可空*/);
    }
}
