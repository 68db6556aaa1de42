/*
 * Singleton timer on the main looper that triggers an upload every interval given by
 * StatisticHelper, but only while the custom flag is set. The runnable reposts itself after each
 * run, so once start is called the loop keeps going.
 */
package com.torsavex.awesome.growing2.upload;

import android.os.Handler;
import android.os.Looper;

import com.torsavex.awesome.growing2.StatisticHelper;

public class UploadSpaceTimeHelper {
    private final Handler handler;

    // 定义定期执行的任务
    private Runnable periodicRunnable = new Runnable() {
        @Override
        public void run() {
            // 如果定制
            if (StatisticHelper.getInstance().isCustomFlag()) {
                StatisticHelper.getInstance().debugLog("app间隔" + StatisticHelper.getInstance().getUploadSpaceTime() + "分钟开始上传");
                StatisticHelper.getInstance().upload();
            }
            // The delay is read again on each run, so a changed interval applies from the next
            // cycle; the repost happens whether or not the flag was set.
            handler.postDelayed(this, StatisticHelper.getInstance().getUploadIntervalMillis());
        }
    };

    private static class UploadSpaceTimeHelperHolder {
        private static final UploadSpaceTimeHelper instance = new UploadSpaceTimeHelper();

        static UploadSpaceTimeHelper getInstance() {
            return instance;
        }
    }

    private UploadSpaceTimeHelper() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static UploadSpaceTimeHelper getInstance() {
        return UploadSpaceTimeHelperHolder.getInstance();
    }

    public void start() {
        // 启动定期执行
        handler.removeCallbacksAndMessages(null);
        // Pending callbacks were just cleared, so calling start again restarts the countdown
        // rather than running two loops side by side.
        handler.postDelayed(periodicRunnable, StatisticHelper.getInstance().getUploadIntervalMillis());
    }
}
