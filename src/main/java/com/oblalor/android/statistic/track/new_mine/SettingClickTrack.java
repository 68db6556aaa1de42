/*
 * Builds a click event for the settings entry on the my page, under a fixed event id. The only
 * parameter is user_status: "1" when userStatus is true, else "0".
 */
package com.oblalor.android.statistic.track.new_mine;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *	"我的"页面 - 设置 点击
 */
public class SettingClickTrack extends BaseStatisticTrack {
	@Override
	public String getEventId() {
		return "901545642984";
	}

	public SettingClickTrack(Fragment fragment, boolean userStatus) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
		putParams("user_status", userStatus ? "1" : "0");
	}
}
