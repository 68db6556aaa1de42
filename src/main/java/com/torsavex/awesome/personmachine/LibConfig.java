/*
 * Holds the library's process-wide settings in public static fields; init stores the application
 * and credentials and fills RESULT with a description for each reported code, which
 * PersonMachineManager puts into ActiveResult messages.
 */
package com.torsavex.awesome.personmachine;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class LibConfig {


    public static Application sContext;
    /**
     * Empty until init runs, and it gets no entry for RESULT_NEED_CHECK or H5SDK_CANCEL, so
     * lookups of those codes give null.
     */
    public static Map<Integer, String> RESULT = new HashMap<>(); // 结果描述集合

    // 人机验证处理结果
    public static int RESULT_SUCCESS = 0; // 通过人机验证流程
    public static int RESULT_ERROR = 2003; // 图验失败（三方验证SDK返回结果失败）
    public static int RESULT_CANCEL = 2002; // 关闭人机交互页面
    public static int RESULT_NEED_CHECK = 2004;  // 验证结果需要服务端二次check
    /**
     * Only compared with the ret value parsed from the captcha page result; the listener is given
     * RESULT_CANCEL instead.
     */
    public static int H5SDK_CANCEL = 2; //验证码结果取消


    // 错误码
    public static int REQUEST_ERROR_GUARD = 1001; // 请求guard接口失败
    public static int REQUEST_ERROR_CHECK = 3001; // 请求check接口失败
    public static int OPEN_PAGE_ERROR = 2001; // 打开人机交互页面失败


    //资源信息
    public static String APP_CODE = "";
    public static String APP_SCENE = "";
    public static String APP_KEY = "";
    public static String SECRET = "";


    public static void init(Application application, String app_key, String secret, String app_code, String app_scene) {
        APP_CODE = app_code;
        APP_SCENE = app_scene;
        sContext = application;
        APP_KEY = app_key;
        SECRET = secret;

        RESULT.put(RESULT_SUCCESS, "通过人机验证流程");
        RESULT.put(RESULT_ERROR, "图验失败（三方验证SDK返回结果失败）");
        RESULT.put(RESULT_CANCEL, "关闭人机交互页面");
        RESULT.put(REQUEST_ERROR_GUARD, "请求guard接口失败");
        RESULT.put(REQUEST_ERROR_CHECK, "请求check接口失败");
        RESULT.put(OPEN_PAGE_ERROR, "获取Activity失败");
    }

}
