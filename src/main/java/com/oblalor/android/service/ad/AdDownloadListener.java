/*
 * Result callback for an ad image download; only a success carries the task.
 */
package com.oblalor.android.service.ad;

public interface AdDownloadListener {

    void onSuccess(AdTask adTask);

    void onFailure();
}
