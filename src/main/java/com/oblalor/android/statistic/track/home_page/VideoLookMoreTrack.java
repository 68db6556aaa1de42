/*
 * Creates a home-page event of the caller's chosen type with no parameters of its own, and the
 * event id comes from the base class.
 */
package com.oblalor.android.statistic.track.home_page;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * @description 描述 选车页-上部-视频tab-下部-点击查看更多车源
 */
public class VideoLookMoreTrack extends BaseStatisticTrack {

    /**
     * Two public static id strings kept on the class; the constructor does not read them.
     */
    public static String trackIdPrimary = "901545643630";
    public static String trackIdSecondary = "901545642909";

    public VideoLookMoreTrack(Fragment fragment, StatisticTrack.StatisticTrackType type) {
        super(type, PageType.INDEX, fragment.hashCode(), fragment.getClass().getName());
    }
}
