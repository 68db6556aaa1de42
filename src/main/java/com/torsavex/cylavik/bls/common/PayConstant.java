/*
 * Integer result codes for app payment calls: 0 for success, 10 for a finished callback, negative
 * values for failure, cancel and invalid app or parameters.
 */
package com.torsavex.cylavik.bls.common;

public class PayConstant {
    public static final int APP_PAY_RESULT_CODE_CALLBACK_FINISH = 10;
    public static final int APP_PAY_RESULT_CODE_CALLBACK_SUCCESS = 0;
    public static final int APP_PAY_RESULT_CODE_CALLBACK_FAILURE = -20001;
    public static final int APP_PAY_RESULT_CODE_CALLBACK_CANCEL = -20002;
    public static final int APP_PAY_RESULT_CODE_APP_INVALID = -10001;
    public static final int APP_PAY_REQUEST_PARAMS_INVALID = -10002;      // 请求参数错误

    public static final int RESULT_CODE_SUCCESS = 0;
    /**
     * Invoke success shares the generic success value 0.
     */
    public static final int APP_PAY_RESULT_CODE_INVOKE_SUCCESS = RESULT_CODE_SUCCESS;
}
