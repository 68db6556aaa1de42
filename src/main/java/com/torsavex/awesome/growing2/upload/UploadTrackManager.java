/*
 * Queues tracking events on a single background thread, stores each one in the local database, and
 * uploads the stored backlog when forced or when the row count reaches StatisticHelper's maximum.
 * Each AddTraceTask stamps the current session onto its track and inserts the trace text. It may
 * then call uploadIfNeeded, which puts the rows from getNotes into an UploadTrackModel and sends
 * it through StatisticRequest. The shared uploading flag blocks a second send until a response
 * callback clears it. On success the sent rows are deleted, and another upload starts if the
 * backlog is still at the threshold.
 */
package com.torsavex.awesome.growing2.upload;

import com.torsavex.awesome.growing2.StatisticHelper;
import com.torsavex.awesome.growing2.StatisticTrack;
import com.torsavex.awesome.growing2.database.NoteEntity;
import com.torsavex.awesome.growing2.database.TrackDBManager;
import com.torsavex.awesome.growing2.network.StatisticRequest;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

public class UploadTrackManager {
    /**
     * Set on the executor thread when a send starts and cleared in the response callbacks; while
     * it is true, tasks still store their tracks but skip uploading, and those rows wait for a
     * later upload.
     */
    private boolean uploading = false;

    private ExecutorService executor;

    private static class UploadTrackManagerHolder{
        private static final UploadTrackManager instance = new UploadTrackManager();
        static UploadTrackManager getInstance() {
            return instance;
        }
    }

    public static UploadTrackManager getInstance() {
        return UploadTrackManagerHolder.getInstance();
    }

    private UploadTrackManager() {
        // One worker thread, so tasks run one at a time in submission order and one task's insert
        // and count never interleave with another's.
        executor = Executors.newFixedThreadPool(1);
    }

    class AddTraceTask implements Runnable {

        private boolean forceUpload;
        private StatisticTrack track;


        public AddTraceTask(boolean forceUpload, StatisticTrack track) {
            this.forceUpload = forceUpload;
            this.track = track;
        }

        /**
         * checkSession runs first so an expired session is replaced before its id and create time
         * are copied onto the track; it also refreshes the session's write time.
         */
        private void persistTrack() {
            //检测session
            StatisticHelper.getInstance().getSessionIdGetter().checkSession();
            track.setSessionId(StatisticHelper.getInstance().getSessionId());
            track.setSessionCreateTime(StatisticHelper.getInstance().getSessionCreateTime());
            String text = track.getTrace().toString();
            // 落地到数据库
            TrackDBManager.getInstance().insertNote(text);
        }

        private void uploadIfNeeded() {
            if (!uploading) {
                uploading = true;
                logDebug("trackData is uploading");
                // 获取待上传数据
                UploadTrackModel model = buildUploadModel();
                // With no rows the flag must be reset here, otherwise no later upload could ever
                // start.
                if (model.getTrackCount() == 0) {
                    logDebug("trackData is empty");
                    uploading = false;
                    return;
                }
                StatisticRequest.getInstance().sendTracking(model.trackObject, new ResponseCallback<BaseResponse>() {
                    @Override
                    protected void onFail(int code, String msg) {
                        // On failure nothing is deleted, so the same rows are sent again on the
                        // next upload.
                        logDebug(model.getTrackCount() + "trackData upload fail");
                        uploading = false;
                    }

                    @Override
                    protected void onSuccess(BaseResponse response) {
                        // The listener gets the same trackings array that was sent, before those
                        // rows are removed from the database.
                        if (model.trackObject != null) {
                            // 获取 trackings 数组
                            JSONArray trackingsArray = model.trackObject.optJSONArray("trackings");
                            //回调接口
                            if (trackingsArray != null&&StatisticHelper.getInstance().getUploadListener()!=null) {
                                StatisticHelper.getInstance().getUploadListener().onTrackingsUploaded(trackingsArray);
                            }
                        }
                        logDebug(model.getTrackCount() + "trackData upload success");
                        uploading = false;
                        // 删除本地缓存的上报数据
                        deleteUploadedEntities(model.uploadEntitys);
                        // The sent rows were just deleted, so this is the backlog left; e.g. with
                        // a maximum of 50 and 60 rows remaining, another upload is requested.
                        int count = TrackDBManager.getInstance().getNoteCount();
                        logDebug("after upload，track count:" + count);
                        if (count >= StatisticHelper.getInstance().getMaxCount()) {
                            StatisticHelper.getInstance().debugLog("数据库中有多余数据开始上传");
                            StatisticHelper.getInstance().upload();
                        }
                    }
                });
            }
        }

        @Override
        public void run() {
            // A null track skips storage, so a task can act purely as an upload trigger.
            if (track != null) {
                persistTrack(); // 落地离线数据到本地
                logDebug(track.getTrace().toString());
            }
            if (forceUpload) {
                uploadIfNeeded();
            } else {
                int count = TrackDBManager.getInstance().getNoteCount();
                logDebug("track count:" + count);
                // The threshold is inclusive: with a maximum of 50, 49 rows stay local and the
                // insert that makes 50 starts an upload.
                if (count >= StatisticHelper.getInstance().getMaxCount()) {
                    // 上传数据
                    uploadIfNeeded();
                }
            }
        }
    }

    /**
     * Rows are added in the order getNotes returns them; a null or empty list gives a model with
     * zero tracks, which uploadIfNeeded treats as nothing to send.
     */
    private UploadTrackModel buildUploadModel() {
        UploadTrackModel model = new UploadTrackModel(StatisticHelper.getInstance().getCommonJson());
        List<NoteEntity> notes = TrackDBManager.getInstance().getNotes(); // 从数据库拿到离线存储数据
        if (notes != null && !notes.isEmpty()) {
            for (NoteEntity note : notes) {
                model.addEntity(note);
            }
        }
        return model;
    }

    /**
     * 删除上传过的日志
     *
     * @param uploadEntitys 已上传的记录
     */
    private void deleteUploadedEntities(List<NoteEntity> uploadEntitys) {
        // A null or empty list skips the database call.
        if (uploadEntitys == null || uploadEntitys.isEmpty()) {
            return;
        }
        TrackDBManager.getInstance().deleteNotes(uploadEntitys); // 从数据库删除上报后的数据
    }

    /**
     * Returns at once; storage and any upload happen later on the executor thread.
     */
    public void addTrace(boolean isNeedUpLoadTrace, final StatisticTrack track) {
        AddTraceTask task = new AddTraceTask(isNeedUpLoadTrace, track);
        executor.execute(task);
    }

    private void logDebug(String msg) {
        if (StatisticHelper.getInstance().isLogEnabled()) {
            StatisticHelper.getInstance().debugLog(msg);
        }
    }


}
