// Stand-in for the Tencent Cloud ASR SDK: the recognition service is not reachable here, so every request is
// answered at once with no result and an exception saying so.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;

public class QCloudFlashRecognizer {
    private QCloudFlashRecognizerListener callback;

    public QCloudFlashRecognizer(String appId, String secretId, String secretKey, String token) {
    }

    public void setCallback(QCloudFlashRecognizerListener callback) {
        this.callback = callback;
    }

    public long recognize(QCloudFlashRecognitionParams params) {
        if (callback != null) {
            callback.recognizeResult(this, null, new Exception("speech recognition service not available"));
        }
        return -1;
    }
}
