/*
 * Times how long each home-list video stays in view and reports it as a show event. Callers record
 * a start with putVideoInfo, which stamps the current time, and later call trackVideoDuration,
 * which sends the elapsed seconds with the car id and list position and then forgets the entry.
 * All state lives in one lazily created shared instance keyed by video id.
 */
package com.cylavik.home.video_look;

import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonShowTrack;
import com.cylavik.home.HomeVideoLookListFragment;

import java.util.HashMap;

public class VideoDurationHelper {
    private static VideoDurationHelper instance;

    private HashMap<String, VideoExtraInfo> videoInfoMap;

    private VideoDurationHelper() {
        videoInfoMap = new HashMap<>();
    }

    /**
     * Creation is guarded by the class lock, so concurrent first calls get one instance.
     */
    public static VideoDurationHelper getInstance() {
        synchronized (VideoDurationHelper.class) {
            if (instance == null) {
                instance = new VideoDurationHelper();
            }
        }
        return instance;
    }

    public void clearVideoInfos() {
        videoInfoMap.clear();
    }

    /**
     * A repeated video id replaces the old entry and restarts its clock.
     */
    public void putVideoInfo(String videoId, String carId, int position) {
        VideoExtraInfo videoExtraInfo = new VideoExtraInfo(carId,videoId, position);
        videoInfoMap.put(videoId, videoExtraInfo);
    }

    public void trackVideoDuration(String videoId) {
        if (!videoInfoMap.containsKey(videoId)) {
            return;
        }
        VideoExtraInfo videoExtraInfo = videoInfoMap.get(videoId);
        if (videoExtraInfo == null) {
            return;
        }
        long startTime = videoExtraInfo.startTime;
        if (startTime == 0) {
            return;
        }
        // Whole seconds, truncated: a start 2500 ms ago reports 2.
        long duration = Math.abs(System.currentTimeMillis() - startTime) / 1000;

        new CommonShowTrack(PageType.VIDEO_INDEX, HomeVideoLookListFragment.class)
            .setEventId("901545643813")
            .putParams("videoId", videoId)
            .putParams("duration", String.valueOf(duration))
            .putParams("carid", videoExtraInfo.carId)
            .putParams("pos", String.valueOf(videoExtraInfo.position))
            .asyncCommit();

        // Removing the entry means a second call for the same id reports nothing until it is put
        // again.
        videoInfoMap.remove(videoId);
    }

    public class VideoExtraInfo {
        public String carId;
        public String videoId;
        public int position;
        public long startTime;
        public VideoExtraInfo(String carId, String videoId, int position) {
            this.carId = carId;
            this.videoId = videoId;
            this.position = position;
            this.startTime = System.currentTimeMillis();
        }
    }
}
