/*
 * Relays capture callbacks to an optional downstream observer that is set later through
 * setObserver, and logs every event whether or not one is set. Errors go through logKibana at
 * error level with the exception message; info events go through iod without the info string.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.os.Handler;
import android.util.Log;

import com.ss.avframework.utils.AVLog;

class EffectCapturerObserver implements IEffectCaptureObserver {

    private final String TAG = "EffectCapturerObserver";
    private IEffectCaptureObserver mObserver;

    public EffectCapturerObserver(EffectCapturerBuilder builder, Handler glHandler) {

    }

    void setObserver(IEffectCaptureObserver observer) {
        mObserver = observer;
    }

    void release() {
        mObserver = null;
    }

    @Override
    public void onEffectCaptureError(IEffectCapturer capturer, CodeType type, int ret, int why, Exception e) {
        // Copies the field into a local so a concurrent release cannot null it between the check
        // and the call.
        IEffectCaptureObserver observer = mObserver;
        if (observer != null) {
            observer.onEffectCaptureError(capturer, type, ret, why, e);
        }
        AVLog.logKibana(Log.ERROR, TAG, "{" + type.toString() + ", " + ret + "," + why + "," + e.getMessage() + "}", e);
    }

    @Override
    public void onEffectCaptureInfo(IEffectCapturer capturer, CodeType type, int ret, int why, String info) {
        IEffectCaptureObserver observer = mObserver;
        if (observer != null) {
            observer.onEffectCaptureInfo(capturer, type, ret, why, info);
        }
        AVLog.iod(TAG, "{" + type.toString() + ", " + ret + "," + why + "}");
    }
}
