/*
 * Builds an analytics event for the video tab. The first constructor takes the track type and
 * position from the caller; the second always builds a SHOW event tagged with the model's images.
 * Parameters are stored through putParams from BaseStatisticTrack. The two instance methods return
 * this, so extra keys can be chained after construction. getEventId is not overridden, so the
 * event id comes from the base class.
 */
package com.oblalor.android.statistic.track.home_page;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.model.home.VideoWatchCarModel;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 描述 选车页-上部-视频tab-上部
 */
public class VideoListTrack extends BaseStatisticTrack {

    public VideoListTrack(Fragment fragment, StatisticTrack.StatisticTrackType trackType, int position) {
        super(trackType, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
        // Appending an empty string turns the int into text, so position 3 is stored as "3".
        putParams("position", position + "");
    }

    /**
     * 带参数的展示埋点
     *
     * @param fragment
     * @param model
     */
    public VideoListTrack(Fragment fragment, VideoWatchCarModel model) {
        super(StatisticTrack.StatisticTrackType.SHOW, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
        // With no model or no images, the event keeps only its base-class data and gets no
        // video_tag key.
        if (model == null || model.mImageInfos == null || model.mImageInfos.size() == 0) {
            return;
        }

        List<String> list = new ArrayList<>();
        for (int i = 0; i < model.mImageInfos.size(); i++) {
            // Each tag pairs the image's index with its mGe value, so images with mGe "a" and "b"
            // give "0@a" and "1@b".
            list.add(formatImageTag(i, model.mImageInfos.get(i).mGe));
        }
        setVideoTag(list);
    }

    private String formatImageTag(int i, String ge) {
        return String.format("%s@%s", String.valueOf(i), ge);
    }

    private void setVideoTag(List<String> list) {
        // Joining with an underscore gives one string such as "0@a_1@b".
        putParams("video_tag", TextUtils.join("_", list));
    }

    /**
     * 设置当前城市id
     */
    public VideoListTrack isImeiUnavailable() {
        // Reads the selected city id from CityInfoHelper when this is called, so call it after the
        // city is chosen.
        putParams("city_id", CityInfoHelper.getInstance().getSelectCityId());
        return this;
    }

    /**
     * 点击进入播放相关传参
     *
     * @param id
     */
    public VideoListTrack withVideoId(String id) {
        putParams("videoId", id);
        return this;
    }

}
