// Stand-in for the Tencent X5 (TBS) SDK's full-screen video controller, written from its caller
// VideoActivity. The X5 core that plays the video is not in this app: the calls are taken and
// nothing is played.
package com.tencent.smtt.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class VideoDispatcher {

    private static VideoDispatcher sInstance;

    public static synchronized VideoDispatcher from(Context context) {
        if (sInstance == null) {
            sInstance = new VideoDispatcher();
        }
        return sInstance;
    }

    /** Starts playing the video that extraData describes. */
    public void start(Object webView, Bundle extraData, Object callback) {
    }

    /** Hands on an activity result of the video screen. */
    public void dispatchResult(int requestCode, int resultCode, Intent data) {
    }

    /** Tells the player the video screen's lifecycle state: 1 stop, 2 resume, 3 pause, 4 destroy. */
    public void dispatchState(Activity activity, int state) {
    }
}
