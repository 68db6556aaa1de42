/*
 * Callback pair that reports either a GZFileShowHandler result or a failure message.
 */
package com.torsavex.awesome.file.upload2.callback;

import com.torsavex.awesome.file.upload2.model.GZFileShowHandler;

public interface GZFileShowCallback {

    void onSuccess(GZFileShowHandler result);

    void onFail(String message);
}
