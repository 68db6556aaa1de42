/*
 * Declares the app payment contract: outcomes travel as an AppPayEvent whose integer code is
 * matched against PayConstant, with invocation codes near -10000 and callback codes near -20000
 * plus a finish code of 10.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

public interface IPayService extends Service {

    /**
     * 应用支付事件
     */
    class AppPayEvent {
        /**
         * Compare against PayConstant; a code of 0 alone cannot separate invocation success from
         * callback success, because both constants are 0.
         */
        public int code;

        public AppPayEvent(int code) {
            this.code = code;
        }

    }

    interface PayConstant {
        /**
         * 调用成功
         */
        int APP_PAY_RESULT_CODE_INVOKE_SUCCESS = 0;

        /**
         * wx/ali 没有安装
         */
        int APP_PAY_RESULT_CODE_APP_INVALID = -10001;

        /**
         * 请求参数无效
         */
        int APP_PAY_REQUEST_PARAMS_INVALID = -10002;

        /**
         * wx/ali 回调成功
         */
        int APP_PAY_RESULT_CODE_CALLBACK_SUCCESS = 0;

        /**
         * wx/ali 支付回调完成
         */
        int APP_PAY_RESULT_CODE_CALLBACK_FINISH = 10;

        /**
         * wx/ali 回调失败
         */
        int APP_PAY_RESULT_CODE_CALLBACK_FAILURE = -20001;

        /**
         *  wx/ali 回调取消
         */
        int APP_PAY_RESULT_CODE_CALLBACK_CANCEL = -20002;

        /**
         * Also 0, equal to both success codes above.
         */
        int RESULT_CODE_SUCCESS = 0;
    }

}
