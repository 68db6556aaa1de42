package com.oblalor.android.statistic.track.home_page;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * Builds a statistic for the video discount list, with the track type chosen by the caller and the
 * event id picked from seckillType. The constructor stores seckillType first and then passes
 * resolveEventId's result to setEventId. Chained setters add the video id and car id.
 */
public class VideoSeckillPlayTrack extends BaseStatisticTrack {
    /**
     * Starts at 1 but is always overwritten by the constructor; changing it later does not run
     * resolveEventId again.
     */
    public int seckillType = 1;

    public VideoSeckillPlayTrack(Fragment fragment, StatisticTrack.StatisticTrackType type, int seckillType) {
        super(type, PageType.VIDEO_DISCOUNT_LIST, fragment.hashCode(), fragment.getClass().getName());
        // This must be assigned before resolveEventId runs, since the switch reads this field.
        this.seckillType = seckillType;
        //修改eventId
        setEventId(resolveEventId());
    }

    /**
     * 设置视频Id
     */
    public BaseStatisticTrack setVideoId(String videoId) {
        putParams("videoId", videoId);
        return this;
    }

    /**
     * 当前播放车辆id
     */
    public BaseStatisticTrack setCarId(String carId) {
        putParams("carid", carId);
        return this;
    }

    /**
     * Types 1 to 8 each map to a fixed id, and any other value, such as 0 or 9, falls to default
     * and gets the same id as type 1.
     */
    public String resolveEventId() {
        switch (seckillType) {
            case 1:
                return "901545642921";
            case 2:
                return "901545642922";
            case 3:
                return "901545643041";
            case 4:
                return "901545643042";
            case 5:
                return "901545643043";
            case 6:
                return "901545643050";
            case 7:
                return "901545642923";
            case 8:
                return "901545642924";
            default:
                return "901545642921";
        }
    }


    @Override
    public String getEventId() {
        return "";
    }

}
