package com.cylavik.im.paysdk.paybase.network;

import okhttp3.RequestBody;

/**
 * The pay SDK's upload body under this package's name: the pay base one, which reports the bytes
 * written so far to the upload callback.
 */
public class FileRequestBody extends com.torsavex.awesome.pay.base.network.FileRequestBody {

    public FileRequestBody(RequestBody requestBody, UploadProgressCallback progressCallback) {
        super(requestBody, progressCallback);
    }
}
