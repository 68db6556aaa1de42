/*
 * Reports each step of the launch-push flow as a monitoring event. All events share one event id,
 * are told apart by the "stage" parameter, and are built fresh and committed asynchronously.
 * Stages follow QTSServiceImpl's order: 1001 launch, 2001/2002 permission at request time,
 * 3001/3002 permission at the delayed check, 4000 with 4001/4002 for the request outcome, 5000 for
 * the show decision and 6000 for a click.
 */
package com.torsavex.cylavik.mp.qts;

import com.alibaba.fastjson.JSON;
import com.torsavex.cylavik.mp.qts.model.QtsPushModel;
import com.cylavik.framework.core.track.CommonMonitorTrack;

public class QTSTrackUtil {
    public static void trackAppLaunch() {
        new CommonMonitorTrack().setEventId("2200000000071070")
                .putParams("stage", "1001").asyncCommit();
    }

    public static void trackPushEnabled() {
        new CommonMonitorTrack().setEventId("2200000000071070")
                .putParams("stage", "2001").asyncCommit();
    }

    public static void trackPushNotEnabled() {
        new CommonMonitorTrack().setEventId("2200000000071070")
                .putParams("stage", "2002").asyncCommit();
    }

    public static void trackPushAuthorityOn() {
        new CommonMonitorTrack().setEventId("2200000000071070")
                .putParams("stage", "3001")
                .putParams("push_authority", "1").asyncCommit();
    }

    public static void trackPushAuthorityOff() {
        new CommonMonitorTrack().setEventId("2200000000071070")
                .putParams("stage", "3002")
                .putParams("push_authority", "0").asyncCommit();
    }

    public static void trackRequestResult(String result) {
        new CommonMonitorTrack().setEventId("2200000000071070")
                .putParams("stage", "4000")
                .putParams("request_result", result).asyncCommit();
    }

    /**
     * The catch stops a serialization failure, or a null from parseParams() reaching .msgId, from
     * propagating to QTSServiceImpl; the event is then dropped.
     */
    public static void trackPushData(QtsPushModel model) {
        try {
            new CommonMonitorTrack().setEventId("2200000000071070")
                    .putParams("stage", "4001")
                    .putParams("request_result", "0")
                    .putParams("data", JSON.toJSONString(model))
                    .putParams("message_id", model.parseParams().msgId).asyncCommit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sent when a response arrived without a usable model; it carries request_result "0", while
     * the stage-4000 event sent after it carries "2".
     */
    public static void trackPushDataMissing() {
        new CommonMonitorTrack().setEventId("2200000000071070")
                .putParams("stage", "4002")
                .putParams("request_result", "0").asyncCommit();
    }

    /**
     * result is "1" with the id about to be shown and an empty message, or "0" with an already
     * shown id and a reason text.
     */
    public static void trackShouldShow(String result, String messageId, String msg) {
        new CommonMonitorTrack().setEventId("2200000000071070")
                .putParams("stage", "5000")
                .putParams("shouldShow", result)
                .putParams("message_id", messageId)
                .putParams("err_msg", msg).asyncCommit();
    }

    public static void trackMessageShown(String messageId) {
        new CommonMonitorTrack().setEventId("2200000000071070")
                .putParams("stage", "6000")
                .putParams("message_id", messageId).asyncCommit();
    }
}
