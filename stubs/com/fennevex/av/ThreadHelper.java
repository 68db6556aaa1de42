// Stand-in for the audio SDK's thread helper, written from its caller SongAnalyzeHelper, which posts its listener's
// callbacks through it to the main thread (see DiscernSongListener).
package com.fennevex.av;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {
    private static final ThreadHelper INSTANCE = new ThreadHelper();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ThreadHelper getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
