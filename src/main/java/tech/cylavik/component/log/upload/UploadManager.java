/*
 * Drives on-demand log upload for the app. init stores the config once and registers activity
 * callbacks, and each resume that passes a 15-minute throttle posts checkTask 5 seconds later on
 * the main looper. CheckTask asks the server in the background whether a task is pending; if so,
 * it starts UploadTask and adopts the server's log level. UploadTask zips the newest log files,
 * uploads the archive with a token from fileRequest, builds the download URL and reports it with
 * the task id through infoRequest. init must run before checkTask, which otherwise only logs a
 * message.
 */
package tech.cylavik.component.log.upload;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.LogCollection;

import appcommon.BaseParams;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Response;

import tech.cylavik.component.log.GLog;
import tech.cylavik.component.log.LogConfig;
import tech.cylavik.component.log.model.Protocol;
import tech.cylavik.component.log.model.Token;
import tech.cylavik.component.log.network.LogFileRequest;
import tech.cylavik.component.log.network.LogInfoRequest;
import tech.cylavik.component.network.PhoneInfoHelper;

public final class UploadManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile UploadManager instance;
    private LogConfig logConfig;
    private Handler mHandler;

    /**
     * Seconds, as returned by currentTimeSeconds; starting at zero lets the first check pass.
     */
    private long lastUploadTime = 0;
    /**
     * In seconds, 900, to match currentTimeSeconds.
     */
    private static final long UPLOAD_TIME_LIMIT = 15 * 60;  // 15 min

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Acts as a throttle that also claims the slot, since returning true stamps the current time.
     * Example: with the last upload at 1000 and now at 1500, the gap of 500 is under 900, so
     * false; at 1900 the gap is 900, so true, and lastUploadTime becomes 1900.
     */
    private boolean canUpload() {
        long now = currentTimeSeconds();
        long gap = now - lastUploadTime;
        if (gap < UPLOAD_TIME_LIMIT) {
            return false;
        }

        lastUploadTime = now;
        return true;
    }

    private void registerLifecycle(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The time is stamped here, before the delayed check runs, so a failed or empty
                // check still blocks another one for 15 minutes.
                if (canUpload()) {
                    // mHandler runs on the main looper, which keeps the AsyncTask started by
                    // checkTask on the main thread, as AsyncTask requires.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkTask();
                        }
                    }, 5 * 1000);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private UploadManager() {
    }

    /**
     * Builds a fresh CheckTask per call because an AsyncTask can execute only once; call it on the
     * main thread.
     */
    public void checkTask() {
        if (this.logConfig != null) {
            CheckTask task = new CheckTask(this.logConfig);
            task.execute();
        } else {
            GLog.f("GLog", "please init first!");
        }
    }

    public synchronized void init(LogConfig logConfig) {
        // Only the first config is kept; later calls change nothing, so the handler is created
        // once and the lifecycle callbacks are registered once.
        if (this.logConfig == null) {
            this.logConfig = logConfig;
            mHandler = new Handler(logConfig.getApplication().getMainLooper());
            PhoneInfoHelper.init(logConfig.getApplication());
            registerLifecycle(logConfig.getApplication());
        }
    }

    private static class CheckTask extends AsyncTask<Void, Void, LogCollection.LogCheckResponse> {

        private final LogInfoRequest request;
        private final LogConfig logConfig;

        private CheckTask(LogConfig logConfig) {
            this.logConfig = logConfig;
            this.request = LogInfoRequest.getInstance(logConfig);
        }

        @Override
        protected LogCollection.LogCheckResponse doInBackground(Void... voids) {
            return request.checkLogTask();
        }

        @Override
        protected void onPostExecute(LogCollection.LogCheckResponse response) {
            super.onPostExecute(response);
            // A null response means the check failed or returned nothing; only a set flag starts
            // an upload.
            if (response != null && response.getFlag()) {
                uploadLog(response.getTaskId());

                // The log level is synced only when a task is pending and is left unchanged
                // otherwise.
                if (response.getLogLevelValue() != GLog.getLogLevel()) {
                    GLog.setLevel(response.getLogLevelValue());
                }
            }
        }

        private void uploadLog(String taskId) {
            if (this.logConfig != null) {
                GLog.f("GLog", "begin upload log");
                UploadTask task = new UploadTask(taskId, logConfig);
                task.execute();
            } else {
                GLog.f("GLog", "please init first!");
            }
        }
    }

    private static class UploadTask extends AsyncTask<Void, Void, LogCollection.LogUploadResponse> {

        private final String taskId;
        private final LogConfig logConfig;
        private final LogFileRequest fileRequest;
        private final LogInfoRequest infoRequest;

        private UploadTask(String taskId, LogConfig logConfig) {
            this.taskId = taskId;
            this.logConfig = logConfig;
            this.fileRequest = LogFileRequest.getInstance();
            this.infoRequest = LogInfoRequest.getInstance(logConfig);
        }

        /**
         * Deleting first matters because the archive sits in the log directory with the log
         * prefix, and getLogFiles would otherwise include the previous zip. Returns null when
         * there is no path or no log file to zip.
         */
        private File getLogFile(LogConfig logConfig) {
            String zipFilePath = FileUtils.getZipFile(logConfig);
            // first, delete zip file if it exists.
            FileUtils.deleteOldZipFile(zipFilePath);

            List<File> logFiles = FileUtils.getLogFiles(logConfig);

            String zipFile = IOUtils.zipFile(logFiles, zipFilePath);
            if (TextUtils.isEmpty(zipFile)) {
                return null;
            }

            return new File(zipFile);
        }

        @Override
        protected LogCollection.LogUploadResponse doInBackground(Void... voids) {
            LogCollection.LogUploadResponse response = null;
            File file = getLogFile(logConfig);
            if (file != null && file.exists()) {
                try {
                    Protocol protocol = fileRequest.getProtocol(file);
                    List<Token> tokens = protocol == null ? null : protocol.tokens;
                    // Only the first token is used; without one nothing is uploaded and the result
                    // stays null.
                    Token token = (tokens != null && !tokens.isEmpty()) ? tokens.get(0) : null;
                    if (token != null) {
                        Response<String> qiniuResponse = fileRequest.uploadLog(file, protocol, token);
                        // zipUrl is null when the storage upload failed, and the task report is
                        // still sent with it.
                        String zipUrl = handleResult(qiniuResponse, protocol, token);
                        response = infoRequest.uploadLogInfo(taskId, zipUrl);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return response;
        }

        private String handleResult(Response<String> response, Protocol protocol, Token token) {
            if (response == null) {
                return null;
            }

            String urlStr = null;
            if (response.isSuccessful()) {
                String result = response.body() == null ? "" : response.body();
                // Plain concatenation with no separator, so download_domain must already end with
                // whatever the key needs; domain "D" and key "K" give "DK".
                urlStr = protocol.download_domain + token.key;
                GLog.f("GLog", "upload cloud success: " + result + ", url: " + urlStr);
            } else {
                Headers headers = response.headers();
                ResponseBody errorBody = response.errorBody();
                // Each part falls back to an empty string so the failure log line can always be
                // built.
                String header = headers == null ? "" : headers.toString();
                String error = errorBody == null ? "" : errorBody.toString();
                String resBody = response.message() == null ? "" : response.message();

                GLog.f("GLog", "upload cloud failed-" + "header:" + header + ","
                        + "error:" + error + "," + "body:" + resBody);
            }

            return urlStr;
        }

        @Override
        protected void onPostExecute(LogCollection.LogUploadResponse response) {
            super.onPostExecute(response);
            if (response != null) {
                BaseParams.ResponseParams commResponse = response.getCommResponse();
                // The server status is logged as its numeric value, or as "failed" when there is
                // no common response.
                String temp = commResponse != null ? String.valueOf(commResponse.getResultStatusValue()) : "failed";
                GLog.f("GLog", "end upload log---" + temp);
            } else {
                GLog.f("GLog", "end upload log---" + "failed");
            }
        }
    }

    private static long currentTimeSeconds() {
        long times = System.currentTimeMillis();
        // Treats values above 100,000,000,000 as milliseconds and divides by 1000, so
        // 123,456,789,000 becomes 123,456,789; smaller values pass through as seconds.
        return times > 100000000000L ? times / 1000 : times;
    }

}
