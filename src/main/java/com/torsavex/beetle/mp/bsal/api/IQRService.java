/*
 * Declares QR scanning: string keys that pass scan options and results between screens, and the
 * request code 10001 that marks a scan result.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

public interface IQRService extends Service {

    String HAS_RESULT = "has_result";
    String POST_HOST = "post_host";
    int REQUEST_CODE_QR_RESULT = 10001;
    String SCAN_CODE_TYPE = "scan_code_type";
    String SCAN_CODE_ALLOW_INPUT = "allow_input";
    String SCAN_CODE_MESSAGE_TIP = "message_tip";
    String URL = "url";

    /**
     * 二维码扫描回调
     */
    interface OnCallback {
    }

    /**
     * 二维码生成回调
     */
    interface OnCreateQRCodeCallback {
    }
}
