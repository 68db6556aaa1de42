/*
 * Builds a BESEEN event on the my page from a Class instead of an instance, so the class's hash
 * code and name identify where the event came from.
 */
package com.oblalor.android.statistic.track.new_mine;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 我的页面曝光统一打点类.
 */
public class MineCommonBeseenTrack extends BaseStatisticTrack {

	public MineCommonBeseenTrack(Class clazz, boolean userStatus) {
		super(StatisticTrack.StatisticTrackType.BESEEN, PageType.MY, clazz.hashCode(), clazz.getName());
		putParams("user_status", userStatus ? "1" : "0"); // 用户状态
	}
}
