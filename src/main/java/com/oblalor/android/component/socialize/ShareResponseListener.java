/*
 * Receives a share outcome code (1 success, 2 cancel, 3 fail) and a channel label.
 */
package com.oblalor.android.component.socialize;

public interface ShareResponseListener {
    void onShareResult(int shareResult, String shareType);
}
