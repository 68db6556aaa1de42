/*
 * Handles two kinds of intent: a Tinker PatchResult after a patch is composed, or a TrackInfo sent
 * by TinkerPatchDownloadService. A TrackInfo is stored in TinkerPatchStatusPreferences under its
 * patchVersion and forwarded through TinkerProcessSender. An intent carrying neither rolls back
 * the current patch if it had loaded. A PatchResult updates the stored compose status, stops the
 * download service and may restart the process, waiting for screen off while the app is in the
 * foreground.
 */
package com.cylavik.android.tinker.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cylavik.android.tinker.TinkerManager;
import com.cylavik.android.tinker.util.Debug;
import com.cylavik.android.tinker.util.TinkerProcessSender;
import com.cylavik.android.tinker.util.TinkerUtils;
import com.cylavik.common.data.tinker.TinkerPatchStatusPreferences;
import com.cylavik.common.data.tinker.track.TrackInfo;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.TinkerRuntimeException;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import java.io.File;

public class TinkerResultService extends DefaultTinkerResultService {

  /**
   * Ending the process lets the next launch run with the new patch or without the rolled-back one.
   */
  private void killApp() {
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  /**
   * A failed rollback is only logged.
   */
  private void tryRollbackPatch() {
    try {
      Tinker.with(getApplicationContext()).rollbackPatch();
    }
    catch (TinkerRuntimeException e) {
      TinkerLog.e("Tinker.TinkerResultService", "rollbackPatch exception : " + e.getMessage());
    }
  }

  @Override protected void onHandleIntent(Intent intent) {
    if (intent == null) {
      TinkerLog.e("Tinker.TinkerResultService", "AbstractResultService received a null intent, ignoring.");
      return;
    }

    PatchResult patchResult =
        (PatchResult) ShareIntentUtil.getSerializableExtra(intent, "result_extra");
    if (Debug.isDebug) {
      TinkerLog.i("Tinker.TinkerResultService", "The patchResult from getSerializableExtra : "
          + patchResult);
    }
    // No patch result means the intent came from reportTrackInfo in TinkerPatchDownloadService.
    if (patchResult == null) {
      final Context context = getApplicationContext();

      final TrackInfo trackInfo = intent.getParcelableExtra("track_info_in_result_service");
      if (Debug.isDebug) {
        TinkerLog.i("Tinker.TinkerResultService", "The trackInfo from getParcelableExtra : "
            + trackInfo);
      }
      if (trackInfo != null) {
        // Keyed by patchVersion, the secretKey the download service looks up on its next check.
        TinkerPatchStatusPreferences.setTrackInfo(context, trackInfo.patchVersion, trackInfo);
        reportTrackInfo(trackInfo);
      } else {
        // A null TrackInfo reads the record of the patch name saved by onPatchResult.
        final TrackInfo statusModel =
            TinkerPatchStatusPreferences.getTrackInfo(context, TinkerPatchStatusPreferences.getPatchMd5(context));
        if (Debug.isDebug) {
          TinkerLog.i("Tinker.TinkerResultService", "The trackInfo from getPatchStatusModel : "
              + statusModel);
        }
        // 只有当前 apatch 被加载成功了的情况下才回滚
        if (statusModel != null && statusModel.patchLoadStatus == 0) {
          // 重置状态
          statusModel.patchLoadStatus = -1;
          // Both reset to -1, so a later check downloads again (status not 0) and the load test
          // above stops a second rollback.
          statusModel.patchDownloadStatus = -1;
          TinkerPatchStatusPreferences.setTrackInfo(context,
              TinkerPatchStatusPreferences.getPatchMd5(context), statusModel);
          // Roll back at once in the background; otherwise wait for screen off.
          if (TinkerManager.getAppInBackground()) {
            tryRollbackPatch();
          } else {
            // 等待屏幕关闭后再回滚
            new TinkerUtils.ScreenState(getApplicationContext(), new TinkerUtils.ScreenState.IOnScreenOff() {
              @Override
              public void onScreenOff() {
                tryRollbackPatch();
              }
            });
          }
        }
      }
    } else {
      onPatchResult(patchResult);
    }
  }

  @Override
  public void onPatchResult(final PatchResult result) {
    if (result == null) {
      TinkerLog.e("Tinker.TinkerResultService", "TinkerResultService received null result!!!!");
      return;
    }
    TinkerLog.i("Tinker.TinkerResultService", "TinkerResultService receive result: %s", result.toString());

    //first, we want to kill the recover process
    TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

    // The download service is no longer needed once a result arrives.
    TinkerUtils.stopService(getApplicationContext(), TinkerPatchDownloadService.class);

    final String rawPatchFilePath = result.rawPatchFilePath;
    TrackInfo trackInfo = null;
    final Context context = getApplicationContext();
    if (!TextUtils.isEmpty(rawPatchFilePath)) {
      // E.g. ".../tpatch/abc.apatch" gives "abc", the key the download stages stored their record
      // under.
      final String patchName = rawPatchFilePath.substring(
          rawPatchFilePath.lastIndexOf("/") + 1,
          rawPatchFilePath.lastIndexOf("."));
      // Saved so a later intent without a TrackInfo can find this record.
      TinkerPatchStatusPreferences.setPatchMd5(context, patchName);
      trackInfo = TinkerPatchStatusPreferences.getTrackInfo(context, patchName);
    }

    // 是否合成成功
    if (result.isSuccess) {
      if (trackInfo != null) {
        // Result type "4" is the compose stage; status 0 means success and 1 means failure.
        trackInfo.tinkerResultType = "4";
        trackInfo.patchComposeStatus = 0;
        TinkerPatchStatusPreferences.setTrackInfo(context, trackInfo.patchVersion, trackInfo);
      }
      // Does nothing when no record was found.
      reportTrackInfo(trackInfo);
      deleteRawPatchFile(new File(result.rawPatchFilePath));

      // Stays false if the check throws, so the process is not killed.
      boolean needKill = false;
      try {
        needKill = checkIfNeedKill(result);
      } catch (TinkerRuntimeException e) {
        TinkerLog.e("Tinker.TinkerResultService", "checkIfNeedKill exception : " + e.getMessage());
      } catch (Throwable e) {
        TinkerLog.e("Tinker.TinkerResultService", "checkIfNeedKill exception : " + e.getMessage());
      }
      if (needKill) {
        if (TinkerManager.getAppInBackground()) {
          TinkerLog.i("Tinker.TinkerResultService", "it is in background, just restart process");
          killApp();
        } else {
          TinkerLog.i("Tinker.TinkerResultService", "tinker wait screen to restart process");
          new TinkerUtils.ScreenState(getApplicationContext(), new TinkerUtils.ScreenState.IOnScreenOff() {
            @Override
            public void onScreenOff() {
              killApp();
            }
          });
        }
      } else {
        TinkerLog.i("Tinker.TinkerResultService", "I have already install the newly patch version!");
      }
    } else {
      if (trackInfo != null) {
        trackInfo.tinkerResultType = "4";
        trackInfo.patchComposeStatus = 1;
        TinkerPatchStatusPreferences.setTrackInfo(context, trackInfo.patchVersion, trackInfo);
      }
      reportTrackInfo(trackInfo);
    }
  }

  /**
   * Only forwards the record; callers store it first.
   */
  private void reportTrackInfo(TrackInfo trackInfo) {
    if (trackInfo == null) {
      return;
    }
    if (Debug.isDebug) {
      TinkerLog.d("Tinker.TinkerResultService", "Do trackCommit, the trackInfo : " + trackInfo);
    }
    TinkerProcessSender.sendTrackInfo(getApplicationContext(), trackInfo);
  }
}
