// Stand-in for the Qiniu upload SDK: the upload server is not reachable here, so every upload
// answers a network-error ResponseInfo with no response body.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;

public class UploadManager {
    public ResponseInfo syncPut(File file, String key, String token, Object options) {
        return new ResponseInfo(ResponseInfo.NetworkError, "upload service not available", null);
    }
}
