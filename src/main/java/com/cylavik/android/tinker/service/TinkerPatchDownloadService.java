/*
 * Asks a server whether a patch applies to this build, downloads it with FileDownloader and passes
 * the file to LoadPatchChain. onStartCommand keeps the request params from the intent and calls
 * requestPatchInfo, which checks them and enqueues a Retrofit checkUpdate call. NetworkCallback
 * checks the reply and either starts the download, stops the service, or sends a null TrackInfo.
 * Each request outcome is sent as a step map through TinkerProcessSender, "10000" on success and
 * "10001" on failure. Download stages are written into the shared trackInfo field and sent to
 * TinkerResultService by reportTrackInfo.
 */
package com.cylavik.android.tinker.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.cylavik.android.network.Model;
import com.cylavik.android.tinker.chain.LoadPatchChain;
import com.cylavik.android.tinker.network.Network;
import com.cylavik.android.tinker.network.RequestParams;
import com.cylavik.android.tinker.network.model.PatchInfo;
import com.cylavik.android.tinker.util.Debug;
import com.cylavik.android.tinker.util.TinkerProcessSender;
import com.cylavik.android.tinker.util.TinkerUtils;
import com.cylavik.common.data.tinker.TinkerPatchStatusPreferences;
import com.cylavik.common.data.tinker.track.TrackInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.tinker.lib.util.TinkerLog;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TinkerPatchDownloadService extends Service {

  /**
   * Directory under the app files dir, e.g. <filesDir>/cylavik/tpatch/ followed by "<md5>.apatch".
   */
  private static final String patchDirSuffix =
      File.separator + "cylavik" + File.separator + "tpatch" + File.separator;
  /**
   * Path of the current download, set in startDownload and read by the listener's completed
   * callback, so only one download's path is held at a time.
   */
  private String patchPath;
  private RequestParams requestParams;
  /**
   * One TrackInfo reused across stages: patchVersion is set from the reply before startDownload,
   * and each stage overwrites the result type and status fields before it is reported.
   */
  private final TrackInfo trackInfo = new TrackInfo();

  /**
   * Only started, never bound, so no binder is returned.
   */
  @Nullable @Override public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Any missing param is reported as step 10001 and no network call is made.
   */
  private void requestPatchInfo() {
    if (requestParams == null
        || TextUtils.isEmpty(requestParams.appId)
        || TextUtils.isEmpty(requestParams.productId)
        || TextUtils.isEmpty(requestParams.deviceId)
        || TextUtils.isEmpty(requestParams.oriVersion)) {
      final HashMap<String, String> params = new HashMap<>(2);
      params.put("step", "10001");
      params.put("message", "miss params");
      TinkerProcessSender.sendStep(getApplicationContext(), params);
      return;
    }
    // The length test alone would pass "unknown", which also has 7 letters, so that value is
    // rejected separately.
    if ((requestParams.oriVersion.length() != 7)
        || ("unknown".equalsIgnoreCase(requestParams.oriVersion))) {
      final HashMap<String, String> params = new HashMap<>(2);
      params.put("step", "10001");
      params.put("message", "ori version is illegal, " + requestParams.oriVersion);
      TinkerProcessSender.sendStep(getApplicationContext(), params);
      return;
    }
    // Asynchronous; the reply arrives later in NetworkCallback.
    Network.createRetrofit(requestParams)
        .create(Network.Api.class)
        .checkUpdate()
        .enqueue(new NetworkCallback());
  }

  private class NetworkCallback implements Callback<Model<PatchInfo>> {

    @Override
    public void onFailure(Call<Model<PatchInfo>> call, Throwable t) {
      if (Debug.isDebug) {
        TinkerLog.d("Tinker.PatchDownloadService",
            "Request patch failure, the reason : " + t.getMessage());
      }
      final HashMap<String, String> params = new HashMap<>(2);
      params.put("step", "10001");
      // With no throwable the message falls back to "no reason".
      params.put("message", t == null ? "no reason" : t.getMessage());
      TinkerProcessSender.sendStep(getApplicationContext(), params);
    }

    @Override
    public void onResponse(Call<Model<PatchInfo>> call, Response<Model<PatchInfo>> response) {
      if (Debug.isDebug) {
        TinkerLog.d("Tinker.PatchDownloadService",
            "The response raw data : " + response.message());
      }
      // Each failure branch puts its own message and then throws IllegalStateException, so the
      // catch only adds step 10001 and the specific message is kept.
      final HashMap<String, String> params = new HashMap<>(16);
      try {
        if (Debug.isDebug) {
          // 调试模式下延迟处理
          Thread.sleep(500L);
        }
        if (response == null) {
          params.put("message", "response == null");
          throw new IllegalStateException();
        }
        if (!response.isSuccessful()) {
          params.put("message", "response is not successful");
          throw new IllegalStateException();
        }
        final Model<PatchInfo> body = response.body();
        if (body == null) {
          params.put("message", "body == null");
          throw new IllegalStateException();
        }
        if (body.code != 0) {
          params.put("message", "code error, code=" + body.code);
          throw new IllegalStateException();
        }
        if (body.data == null) {
          params.put("message", "data == null");
          throw new IllegalStateException();
        }
        final PatchInfo patchInfo = body.result();
        if (Debug.isDebug) {
          TinkerLog.d("Tinker.PatchDownloadService",
              "The response patchInfo : " + patchInfo);
        }
        if (!patchInfo.verify()) {
          params.put("message", "info not verify");
          throw new IllegalStateException();
        }
        if (patchInfo.switchStatus == 1) {
          final String downloadUrl = patchInfo.downloadUrl;
          // Stored record for this patch, keyed by secretKey; this local shadows the field, so the
          // field is qualified with the outer class below.
          final TrackInfo trackInfo = TinkerPatchStatusPreferences.getTrackInfo(getApplicationContext(), patchInfo.secretKey);
          // 检测该补丁是否已经下载完毕
          final int lastDownloadStatus = trackInfo != null ? trackInfo.patchDownloadStatus : -1;
          if (Debug.isDebug) {
            TinkerLog.d("Tinker.PatchDownloadService", "getPatchStatusModel trackInfo : " + trackInfo
                + ", lastDownloadStatus : " + lastDownloadStatus);
          }
          // A missing record yields -1, which already passes the second test, so a download starts
          // unless the stored status is 0; e.g. a record left at 1 by a failed download is
          // retried.
          if ((trackInfo == null && !TextUtils.isEmpty(downloadUrl)) || lastDownloadStatus != 0) {
            TinkerPatchDownloadService.this.trackInfo.patchVersion = patchInfo.secretKey;
            startDownload(downloadUrl, patchInfo.secretKey);
          } else {
            // Already downloaded, so nothing more is needed from this service.
            TinkerUtils.stopService(TinkerPatchDownloadService.this,
                TinkerPatchDownloadService.class);
          }
        } else {
          // A null TrackInfo makes TinkerResultService take its branch without one, which can roll
          // back a loaded patch.
          reportTrackInfo(null);
        }
        // Step 10000 is sent even when the service was stopped or no download began.
        params.put("step", "10000");
        params.put("message", "ok");
      } catch (Exception e) {
        // The exceptions thrown above carry no message, so only other exceptions, such as an
        // interrupted sleep, overwrite the message.
        if (!(e instanceof IllegalStateException)) {
          params.put("message", e.getMessage());
        }
        params.put("step", "10001");
      }
      TinkerProcessSender.sendStep(getApplicationContext(), params);
    }
  }

  /**
   * md5 receives the patch secretKey, which names the file. The request stage is reported (type
   * "1", request status 0) before the download begins.
   */
  void startDownload(String downloadUrl, final String md5) {
    // 开始下载
    trackInfo.tinkerResultType = "1";
    trackInfo.patchRequestStatus = 0;
    reportTrackInfo(trackInfo);
    // 将补丁放到相应的目录内
    patchPath = getFilesDir() + patchDirSuffix + md5 + ".apatch";
    if (Debug.isDebug) {
      TinkerLog.i("Tinker.PatchDownloadService", "start download patch, downloadUrl : " +
          downloadUrl + ", md5 : " + md5 + ", downloadPath : " + patchPath);
    }
    final BaseDownloadTask task = FileDownloader.getImpl().create(downloadUrl);
    task.setPath(patchPath);
    task.setListener(downloadListener);
    task.start();
  }

  /**
   * Only completed and error act; the other callbacks are left empty.
   */
  private FileDownloadListener downloadListener = new FileDownloadListener() {

    @Override
    protected void completed(BaseDownloadTask task) {
      if (Debug.isDebug) {
        TinkerLog.d("Tinker.PatchDownloadService", "Patch download completed, the patchPath : " +
            patchPath + ", processName : " + TinkerUtils.getProcessName(getApplicationContext()));
      }
      // 补丁下载完毕，进行合成以及启动
      trackInfo.tinkerResultType = "2";
      // Once TinkerResultService stores this record, status 0 is what makes a later check skip the
      // download.
      trackInfo.patchDownloadStatus = 0;
      reportTrackInfo(trackInfo);
      LoadPatchChain loadPatchChain = new LoadPatchChain();
      // Hands the file to LoadPatchChain for compose and load, then saves its path.
      loadPatchChain.receivePatch(getApplicationContext(), patchPath);
      TinkerPatchStatusPreferences.setPatchFilePath(getApplicationContext(), patchPath);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void warn(BaseDownloadTask task) {
    }

    @Override protected void error(BaseDownloadTask task, Throwable e) {
      if (Debug.isDebug) {
        TinkerLog.e("Tinker.PatchDownloadService", "Path download error." + e.getMessage());
      }
      trackInfo.tinkerResultType = "2";
      // Status 1 lets the next check download again; the service then stops itself.
      trackInfo.patchDownloadStatus = 1;
      reportTrackInfo(trackInfo);
      stopSelf();
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }
  };

  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    if (Debug.isDebug) {
      TinkerLog.d("Tinker.PatchDownloadService", "onStartCommand");
    }
    // requestParams is replaced only when the extra is present, so a start without it reuses the
    // previous params.
    if (intent != null && intent.hasExtra("patch_request_params")) {
      requestParams = intent.getParcelableExtra("patch_request_params");
    }
    requestPatchInfo();
    // Not recreated by the system if killed.
    return Service.START_NOT_STICKY;
  }

  /**
   * Passes the TrackInfo, which may be null, to TinkerResultService; a failure to start it is only
   * logged in debug.
   */
  private void reportTrackInfo(TrackInfo trackinfo) {
    try {
      Intent intent = new Intent();
      intent.setClass(getApplicationContext(), TinkerResultService.class);
      intent.putExtra("track_info_in_result_service", trackinfo);
      getApplicationContext().startService(intent);
    } catch (Throwable t) {
      if (Debug.isDebug) {
        TinkerLog.e("Tinker.PatchDownloadService", "Run result service fail, exception:"
                + t);
      }
    }
  }
}
