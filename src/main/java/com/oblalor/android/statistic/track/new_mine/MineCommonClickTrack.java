/*
 * Builds a click event on the my page from a Class, whose hash code and name identify the source.
 * user_status is "1" when userStatus is true and "0" otherwise.
 */
package com.oblalor.android.statistic.track.new_mine;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 我的页面点击统一打点类.
 */
public class MineCommonClickTrack extends BaseStatisticTrack {

	public MineCommonClickTrack(Class clazz, boolean userStatus) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, clazz.hashCode(), clazz.getName());
		putParams("user_status", userStatus ? "1" : "0");
	}

	/**
	 * Adds the test key with value "1" and returns this, so the call can follow the constructor in
	 * one chain.
	 */
	public MineCommonClickTrack isImeiLimited() {
		putParams("test", "1");
		return this;
	}
}
