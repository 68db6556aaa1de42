/*
 * Callbacks for a compression job's start, progress, output path and failure.
 */
package com.torsavex.awesome.file.compress;

public interface OnCompressedListener {
    void onSuccess(String outPutPath);

    void onFail(int code, String message);

    void onStart();

    void onProgress(float percent);
}
