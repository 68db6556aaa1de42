/*
 * Error codes for the login flow, each with a message that may be replaced by a string resource;
 * valueOf(int) turns a numeric code back into its constant.
 */
package com.veldevia.proxy.yjyz.exception;

import sdk.verify.base.ContextHolder;
import app.bitmap.ResourceHelper;

public enum YJYZErr {
    C_UNSUPPORTED_OPERATOR(1001, "Unsupported operator"),
    C_PHONE_INVALID(1002, "Invalid phone"),
    C_NO_SIM(1003, "No sim"),
    C_LACK_OF_PERMISSIONS(1004, "Lack of necessary permissions"),
    C_CELLULAR_DISABLED(1005, "Cellular disabled"),
    C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR(1011, "Obtain operator config error"),
    @Deprecated
    C_ONE_KEY_LOGIN_ERR(1012, "login error"),
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR(1013, "Obtain access code from operator error"),
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR(1014, "Obtain access token from operator error"),
    C_ONE_KEY_OBTAIN_SERVER_TOKEN_ERR(1015, "Obtain server token error"),
    C_MISSING_REQUIRED_PARAMS(1105, "Missing required parameters"),
    C_ILLEGAL_PARAMS(1106, "Illegal parameters"),
    C_RESPONSE_DATA_ABNORMAL(1107, "Response data from server abnormal"),
    C_NETWORK_ERROR(1108, "Network error"),
    C_UNKNOWN_ERROR(1109, "Unknown error"),
    ;

    private String message;
    private int code;

    /**
     * Runs once per constant when the enum class loads, so the message is fixed at that moment,
     * using whatever context ContextHolder holds then.
     */
    YJYZErr(int cd, String msg) {
        code = cd;
        message = getErrMsg(cd, msg);
    }

    /**
     * Looks up a string resource named yjyz_error_msg_ plus the code, e.g. 1108 gives
     * yjyz_error_msg_1108; an id above zero means it exists and its text is used, otherwise
     * defaultErrorMsg is returned.
     */
    public static String getErrMsg(int errCode, String defaultErrorMsg) {
        int rid = ResourceHelper.getIdentifier(ContextHolder.getContext(), "yjyz_error_msg_" + errCode);
        if (rid > 0) {
            return ContextHolder.getContext().getString(rid);
        } else {
            return defaultErrorMsg;
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Maps a numeric code to its constant, including the deprecated 1012; any code not listed,
     * such as 1006 or 0, returns null rather than throwing, unlike the name-based valueOf(String).
     */
    public static YJYZErr valueOf(int code) {
        switch (code) {
            case 1001:
                return C_UNSUPPORTED_OPERATOR;
            case 1002:
                return C_PHONE_INVALID;
            case 1003:
                return C_NO_SIM;
            case 1004:
                return C_LACK_OF_PERMISSIONS;
            case 1005:
                return C_CELLULAR_DISABLED;
            case 1011:
                return C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR;
            case 1012:
                return C_ONE_KEY_LOGIN_ERR;
            case 1013:
                return C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR;
            case 1014:
                return C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR;
            case 1015:
                return C_ONE_KEY_OBTAIN_SERVER_TOKEN_ERR;
            case 1105:
                return C_MISSING_REQUIRED_PARAMS;
            case 1106:
                return C_ILLEGAL_PARAMS;
            case 1107:
                return C_RESPONSE_DATA_ABNORMAL;
            case 1108:
                return C_NETWORK_ERROR;
            case 1109:
                return C_UNKNOWN_ERROR;
        }
        return null;
    }
}
