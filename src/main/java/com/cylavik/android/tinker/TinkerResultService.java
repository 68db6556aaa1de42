/*
 * Receives intents from the patch process and handles three cases. An intent with a PatchResult
 * goes to onPatchResult, which records the patch key from the raw file name, marks its TrackInfo
 * as step "4" with the result status, reports it, and on success deletes the raw file and restarts
 * when needed. An intent with only a TrackInfo is stored under its patch key and reported. An
 * intent with neither resets a stored TrackInfo whose compose status is 0 and restarts the
 * process.
 */
package com.cylavik.android.tinker;

import android.content.Intent;
import android.text.TextUtils;

import com.cylavik.android.tinker.track.TinkerResultTrack;
import com.cylavik.android.tinker.track.TrackInfo;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import java.io.File;

public class TinkerResultService extends DefaultTinkerResultService {

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            TinkerLog.e("Tinker.TinkerResultService",
                    "AbstractResultService received a null intent, ignoring.");
            return;
        }
        PatchResult result = (PatchResult) ShareIntentUtil.getSerializableExtra(intent,
                "result_extra");
        if (result == null) {
            TrackInfo intentTrackInfo = (TrackInfo) ShareIntentUtil.getSerializableExtra(intent,
                    "track_info");
            if (intentTrackInfo != null) {
                //更新下载状态
                PatchStatusHelper.saveTrackInfo(intentTrackInfo.patchKey, intentTrackInfo);
                //上报下载信息
                reportTrack(intentTrackInfo);
            } else {
                // Looks up the TrackInfo of the last patch whose result was recorded; an empty
                // stored key gives null, and then nothing happens.
                TrackInfo trackInfo = PatchStatusHelper.getTrackInfo(PatchStatusHelper.getPatchMd5());
                if (trackInfo != null && trackInfo.composeStatus == 0) {
                    // Both statuses go back to -1, and a download status other than 0 makes
                    // TinkerPatchDownloadService download that patch again.
                    trackInfo.composeStatus = -1;
                    trackInfo.downloadStatus = -1;
                    PatchStatusHelper.saveTrackInfo(PatchStatusHelper.getPatchMd5(), trackInfo);
                    // In the background the restart happens at once; in the foreground it waits
                    // for the screen to turn off.
                    if (TinkerManager.isBackground()) {
                        TinkerManager.restartProcess();
                    } else {
                        new Utils.ScreenState(getApplicationContext(), new Utils.ScreenState.IOnScreenOff() {
                            @Override
                            public void onScreenOff() {
                                TinkerManager.restartProcess();
                            }
                        });
                    }
                }
            }
        } else {
            onPatchResult(result);
        }
    }

    private void reportTrack(final TrackInfo trackInfo) {
        if (trackInfo == null) {
            return;
        }
        // Any exception from building or committing the report is swallowed, so a reporting
        // failure does not reach the callers.
        try {
            TinkerLog.e("Tinker", trackInfo.toString());
            final TinkerResultTrack track = new TinkerResultTrack(trackInfo);
            track.asyncCommit();
        } catch (Exception e) {
        }
    }

    private void killSelf() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onPatchResult(PatchResult result) {

        if (result == null) {
            TinkerLog.e("Tinker.TinkerResultService", "TinkerResultService received null result!!!!");
            return;
        }

        TinkerLog.i("Tinker.TinkerResultService", "TinkerResultService receive result: %s", result.toString());
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
        Utils.stopService(getApplicationContext(), TinkerPatchDownloadService.class);

        TrackInfo trackInfo = null;
        final String rawFilePath = result.rawPatchFilePath;
        if (!TextUtils.isEmpty(rawFilePath)) {
            // Takes the name between the last "/" and the last ".", so ".../tpatch/abc.apatch"
            // gives "abc", the secret key startDownload used as the file name.
            final String md5 = rawFilePath.substring(rawFilePath.lastIndexOf("/") + 1, rawFilePath.lastIndexOf("."));
            //保存补丁md5值
            PatchStatusHelper.savePatchMd5(md5);
            trackInfo = PatchStatusHelper.getTrackInfo(md5);
        }

        if (result.isSuccess) {
            if (trackInfo != null) {
                trackInfo.step = "4";
                trackInfo.resultStatus = 0;
                // Saved under trackInfo.patchKey, which for a downloaded patch matches the md5
                // taken from the file name.
                PatchStatusHelper.saveTrackInfo(trackInfo.patchKey, trackInfo);
            }
            //上报合成信息
            reportTrack(trackInfo);
            // The raw patch file is deleted only on success; a failed one stays in place.
            deleteRawPatchFile(new File(result.rawPatchFilePath));

            // When a restart is needed, killSelf ends the current process right away in the
            // background, or once the screen turns off in the foreground.
            if (checkIfNeedKill(result)) {
                if (TinkerManager.isBackground()) {
                    TinkerLog.i("Tinker.TinkerResultService", "it is in background, just restart process");
                    killSelf();
                } else {
                    TinkerLog.i("Tinker.TinkerResultService", "tinker wait screen to restart process");
                    new Utils.ScreenState(getApplicationContext(), new Utils.ScreenState.IOnScreenOff() {
                        @Override
                        public void onScreenOff() {
                            killSelf();
                        }
                    });
                }
            } else {
                TinkerLog.i("Tinker.TinkerResultService", "I have already install the newly patch version!");
            }
        } else {
            if (trackInfo != null) {
                trackInfo.step = "4";
                trackInfo.resultStatus = 1;
                PatchStatusHelper.saveTrackInfo(trackInfo.patchKey, trackInfo);
            }
            //上报合成信息
            reportTrack(trackInfo);
        }
    }
}
