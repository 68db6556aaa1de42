/*
 * Reports a map of string pairs on success, or the object key that failed.
 */
package com.torsavex.awesome.file.upload2.callback;

import java.util.Map;

public interface GetPrivateUrlCallback {
    void onSuccess(Map<String, String> successMap);

    void onFail(String objectKey);
}
