/*
 * Builds the result maps handed back to React Native callers. Every map carries an int "code" and
 * a String "msg", plus a "data" map when one is given. The constants name those codes and
 * messages, with 0 for success, 1 for executing and negative values for errors grouped by range.
 * successMap and errorMap return the map, while the invoke helpers pass it straight to a JS
 * callback.
 */
package com.torsavex.awesome.grn.core;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

public class GrnApiResponse {

    public final static int CODE_SUCCESS = 0;
    public final static int CODE_EXECUTING = 1;

    public final static int CODE_ERROR_USER_CANCEL = -1000;
    public final static int CODE_ERROR_NO_PERMISSION = -1001;
    public final static int CODE_ERROR_USER_BACK = -1002;

    public final static int CODE_ERROR_INTERNAL = -20001;
    public final static int CODE_ERROR_RESPONSE_NONE = -20002;
    public final static int CODE_ERROR_EXIST_SAME_FILE = -20003;
    public final static int CODE_ERROR_NO_NET = -2000;

    public final static int CODE_ERROR_NONE = -10001;
    public final static int CODE_ERROR_CHECK_PARAMS_FAIL = -10002;
    public final static int CODE_ERROR_REC_DATAPARSING_ERR = -10003;
    public final static int CODE_ERROR_PARAMS_NONE = -10004;
    public final static int CODE_ERROR_PARAMS_FORMAT_ERROR = -10005;
    public final static int CODE_ERROR_CHECK_PARAMS_KEY_LENGTH = -10006;
    public final static int CODE_ERROR_CHECK_PARAMS_VALUE_LENGTH = -10007;
    public final static int CODE_ERROR_REC_INVALID_AUTHORIZED = -10008;
    public final static int CODE_ERROR_PARAMS_URL_ERROR = -10009;

    public final static int CODE_ERROR_EXECUTE_FAIL = -30001;
    public final static int CODE_ERROR_EXECUTE_DOWLOAD_FAIL = -30003;
    public final static int CODE_ERROR_EXECUTE_CACHE_FAIL = -30004;
    public final static int CODE_ERROR_EXECUTE_GET_CACHE_FAIL = -30005;
    public final static int CODE_ERROR_EXECUTE_CRASH = -30010;

    public final static int CODE_ERROR_EXECUTE_UPLOAD_FAIL = -30002;
    public final static int CODE_ERROR_EXECUTE_FILE_EXISTS = -30009;

    public final static int CODE_ERROR_EXECUTE_LOGOUT_FAIL = -30001;

    public final static int CODE_ERROR_IMG_SELECT_FAIL = -40001;
    public final static int CODE_ERROR_IMG_UPLOAD_FAIL = -40002;
    public final static int CODE_ERROR_OCR_FAIL = -40003;
    public final static int CODE_ERROR_VIDEO_SELECT_FAIL = -40004;
    public final static int CODE_ERROR_VIDEO_UPLOAD_FAIL = -40005;
    public final static int CODE_ERROR_NO_SHARE_APPID = -40006;

    public final static String MESSAGE_SUCCESS = "ok";
    public final static String MESSAGE_EXECUTING = "executing";
    public final static String MESSAGE_ERROR_CHECK_PARAMS_FAIL = "check params fail";
    public final static String MESSAGE_ERROR_EXECUTE_FAIL = "execute fail";
    public final static String MESSAGE_ERROR_EXECUTE_NONE_RESULT = "execute none result";
    public final static String MESSAGE_ERROR_EXECUTE_NONE_PERMISSION = "execute none permission";
    public final static String MESSAGE_ERROR_NONE = "no such api";
    public final static String MESSAGE_NO_NET = "no net";

    /**
     * Creates a fresh map on each call. For example, buildResponse(0, "ok", null) yields {code: 0,
     * msg: "ok"} with no data key, while a non-null data map is nested under "data".
     */
    public static WritableMap buildResponse(int code, String message, WritableMap data) {
        WritableMap responseMap = Arguments.createMap();
        responseMap.putInt("code", code);
        responseMap.putString("msg", message);
        if (data != null) {
            responseMap.putMap("data", data);
        }
        return responseMap;
    }

    /**
     * Success code and "ok" message, with data nested only if it is non-null.
     */
    public static WritableMap successMap(WritableMap data) {
        return buildResponse(CODE_SUCCESS, MESSAGE_SUCCESS, data);
    }

    /**
     * Error maps never carry data.
     */
    public static WritableMap errorMap(int code, String message) {
        return buildResponse(code, message, null);
    }

    /**
     * The callback must be non-null. React Native lets a callback be invoked only once, so each
     * invoke helper uses it up.
     */
    public static void invokeResponse(Callback callback, int code, String message, WritableMap data) {
        callback.invoke(buildResponse(code, message, data));
    }

    /**
     * Sends the same map that successMap(null) builds, through the callback.
     */
    public static void invokeSuccess(Callback callback) {
        callback.invoke(buildResponse(CODE_SUCCESS, MESSAGE_SUCCESS, null));
    }

    public static void invokeSuccessWithData(Callback callback, WritableMap data) {
        callback.invoke(buildResponse(CODE_SUCCESS, MESSAGE_SUCCESS, data));
    }

    public static void invokeError(Callback callback, int code, String message) {
        callback.invoke(buildResponse(code, message, null));
    }

}
