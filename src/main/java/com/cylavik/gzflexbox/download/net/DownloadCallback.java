package com.cylavik.gzflexbox.download.net;

import com.cylavik.gzflexbox.common.BaseTemplateInfo;

import java.io.InputStream;

/**
 * Result of one template download: the downloaded bytes, the copy already in the cache (a cached
 * template of the same version is not downloaded again), or an error code.
 */
public interface DownloadCallback {

    void onSuccess(byte[] stream, BaseTemplateInfo info);

    void onSuccessLocal(InputStream inputStream, BaseTemplateInfo info);

    /**
     * @param code HTTP status of a failed response, or -1 when the request itself failed
     */
    void onError(int code);

    /**
     * Callback with empty defaults, to override only what is needed.
     */
    class SimpleDownloadCallback implements DownloadCallback {
        @Override
        public void onSuccess(byte[] stream, BaseTemplateInfo info) {
        }

        @Override
        public void onSuccessLocal(InputStream inputStream, BaseTemplateInfo info) {
        }

        @Override
        public void onError(int code) {
        }
    }
}
