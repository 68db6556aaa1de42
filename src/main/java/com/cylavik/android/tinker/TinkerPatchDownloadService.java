/*
 * Fetches patch information and downloads the patch. onStartCommand calls requestPatchInfo, which
 * checks the required request parameters and the version format and then enqueues the Retrofit
 * call. NetworkCallback validates the response layer by layer. When the switch is on and no
 * successful download is recorded for the secret key, startDownload saves the file under that key,
 * and downloadListener sends each step through TinkerManager.sendTrackInfo and hands the finished
 * file to TinkerManager.applyPatch. Each outcome of the fetch is sent with Report.send.
 */
package com.cylavik.android.tinker;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.cylavik.android.network.Model;
import com.cylavik.android.tinker.track.TrackInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import common.base.Report;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TinkerPatchDownloadService extends Service {

    private String downloadPath;

    /**
     * One TrackInfo per service instance, filled step by step (patch key, start, download) and
     * passed to sendTrackInfo each time.
     */
    private final TrackInfo trackInfo = new TrackInfo();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        requestPatchInfo();
        // Not sticky, so the system does not restart the service on its own after killing it.
        return START_NOT_STICKY;
    }

    private void requestPatchInfo() {
        // If any of the four required values is missing, the attempt ends with a step "10001"
        // report and no request is made.
        if (TextUtils.isEmpty(TinkerManager.requestParams.appId)
                || TextUtils.isEmpty(TinkerManager.requestParams.productId)
                || TextUtils.isEmpty(TinkerManager.requestParams.deviceId)
                || TextUtils.isEmpty(TinkerManager.requestParams.version)) {
            final Map<String, String> maps = new ArrayMap<>();
            maps.put("step", "10001");
            maps.put("message", "miss params");
            Report.send("92150312", maps);
            return;
        }

        // Accepts only seven-character versions; "unknown" is itself seven letters, so it needs
        // the separate check.
        if (TinkerManager.requestParams.version.length() != 7 || TinkerManager.requestParams.version.equalsIgnoreCase("unknown")) {
            final Map<String, String> maps = new ArrayMap<>();
            maps.put("step", "10001");
            maps.put("message", "ori version is illegal, " + TinkerManager.requestParams.version);
            Report.send("92150312", maps);
            return;
        }

        final Retrofit retrofit = Network.createRetrofit();
        final Network.Api api = retrofit.create(Network.Api.class);
        final Call<Model<PatchInfo>> call = api.fetchPatchInfo();
        final NetworkCallback callback = new NetworkCallback();
        call.enqueue(callback);
    }

    private class NetworkCallback implements Callback<Model<PatchInfo>>{

        @Override
        public void onResponse(Call<Model<PatchInfo>> call, Response<Model<PatchInfo>> response) {
            final Map<String, String> maps = new ArrayMap<>();
            try {
                // In debug mode the callback pauses 500 ms before handling the response.
                if (TinkerManager.debug) {
                    Thread.sleep(500);
                }
                // Each failed check records its reason and throws IllegalStateException, so the
                // catch block keeps that message and only sets the failure step.
                if (response == null) {
                    maps.put("message", "response == null");
                    throw new IllegalStateException();
                }

                if (!response.isSuccessful()) {
                    maps.put("message", "response is not successful");
                    throw new IllegalStateException();
                }

                Model<PatchInfo> m = response.body();
                if(m == null) {
                    maps.put("message", "body == null");
                    throw new IllegalStateException();
                }

                if (m.code != 0) {
                    maps.put("message", "code error, code=" + m.code);
                    throw new IllegalStateException();
                }

                if (m.data == null) {
                    maps.put("message", "data == null");
                    throw new IllegalStateException();
                }

                // 更新 补丁升级文件
                final PatchInfo info = m.result();
                if (!info.verify()) {
                    maps.put("message", "info not verify");
                    throw new IllegalStateException();
                }

                final String downloadUrl = info.downloadUrl;
                final String secretKey = info.secretKey;

                if(info.switchStatus == 1){
                    // 下载补丁
                    TrackInfo trackInfo = PatchStatusHelper.getTrackInfo(info.secretKey);
                    int downloadStatus = trackInfo != null ? trackInfo.downloadStatus : -1;

                    // With no stored TrackInfo the status is -1, so the download runs; it is
                    // skipped only when the stored status is 0, the value the completed callback
                    // records.
                    if ((trackInfo == null && !TextUtils.isEmpty(downloadUrl)) || downloadStatus != 0) {
                        //未下载过或上次下载未成功，重新下载
                        TinkerPatchDownloadService.this.trackInfo.patchKey = info.secretKey;
                        // The patch key is set first so that every TrackInfo sent from
                        // startDownload on carries it.
                        startDownload(downloadUrl, secretKey);
                    }else {
                        //已经下载成功，停止服务
                        Utils.stopService(TinkerPatchDownloadService.this, TinkerPatchDownloadService.class);
                    }
                }else{
                    // With the switch off, a null TrackInfo is sent instead of downloading.
                    TinkerManager.sendTrackInfo(null);
                }
                maps.put("step", "10000");
                maps.put("message", "ok");
            } catch (Exception e) {
                // Other exceptions, such as the IllegalArgumentException from startDownload, add
                // their own message.
                if (!(e instanceof IllegalStateException)) {
                    maps.put("message", e.getMessage());
                }
                maps.put("step", "10001");
            }

            Report.send("92150312", maps);
        }

        @Override
        public void onFailure(Call<Model<PatchInfo>> call, Throwable t) {
            final Map<String, String> maps = new ArrayMap<>();
            maps.put("step", "10001");
            // Covers network or conversion failures; a null throwable is reported as "no reason".
            maps.put("message", t == null ? "no reason" : t.getMessage());
            Report.send("92150312", maps);
        }
    }

    private FileDownloadListener downloadListener = new FileDownloadListener() {

        @Override
        protected void warn(BaseDownloadTask task) {
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        // Records download status 1 for the failure and stops the service.
        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            trackInfo.step = "2";
            trackInfo.downloadStatus = 1;
            TinkerManager.sendTrackInfo(trackInfo);
            TinkerPatchDownloadService.this.stopSelf();
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            trackInfo.step = "2";
            trackInfo.downloadStatus = 0;
            TinkerManager.sendTrackInfo(trackInfo);
            // The service is not stopped here; downloadPath, set in startDownload, is the file
            // handed over.
            TinkerManager.applyPatch(downloadPath);
        }
    };

    /**
     * Builds <filesDir>/vendor/tpatch/<secretKey>.apatch; the secret key doubles as the file name,
     * which TinkerResultService later reads back from the raw patch path.
     */
    void startDownload(String url, String secretKey) {
        final String patchDir = getFilesDir() + "/vendor/tpatch/";
        final String path = patchDir + secretKey + ".apatch";
        // A key such as "../x" resolves outside the patch directory and throws, which
        // NetworkCallback reports as a failure.
        if (!isInsideDir(new File(patchDir), new File(path))) {
            throw new IllegalArgumentException("illegal patch path, " + secretKey);
        }
        // The start step is reported before the download task is created.
        this.trackInfo.step = "1";
        this.trackInfo.startStatus = 0;
        TinkerManager.sendTrackInfo(trackInfo);
        downloadPath = path;
        FileDownloader.getImpl().create(url).a(downloadPath).setListener(downloadListener).c();
    }

    /**
     * Compares canonical paths, so ".." is resolved first; the trailing separator keeps a sibling
     * such as "tpatch2/a" from matching the base "tpatch/".
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            final String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
