/*
 * Builds a MONITOR event for an image check with no page type, keyed to the context's hash code
 * and class name. It always records the image path and the check result.
 */
package com.oblalor.android.statistic.track.monitor;

import android.content.Context;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

public class ImgCheckMonitorTrack extends BaseStatisticTrack {

    public ImgCheckMonitorTrack(Context context, String backgroundPath, String checkResult) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, context.hashCode(), context.getClass().getName());
        putParams("img_url", backgroundPath);
        putParams("err_msg", checkResult);
    }

    /**
     * Works like the three-argument form, but also stores both MD5 strings under local_md5 and
     * remote_md5. Both constructors report the same event id.
     */
    public ImgCheckMonitorTrack(Context context, String backgroundPath, String checkResult, String localImgMD5, String serverImgMD5) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, context.hashCode(), context.getClass().getName());
        putParams("img_url", backgroundPath);
        putParams("err_msg", checkResult);
        putParams("local_md5", localImgMD5);
        putParams("remote_md5", serverImgMD5);
    }
    @Override
    public String getEventId() {
        return "1299000000000004";
    }
}
