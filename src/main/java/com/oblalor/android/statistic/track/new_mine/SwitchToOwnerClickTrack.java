/*
 * Builds a click event on the my page for switching from the buyer view to the seller view, under
 * a fixed event id. It carries only the fragment's hash code and class name.
 */
package com.oblalor.android.statistic.track.new_mine;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *	"我的"页面 - 买家切卖家 点击
 */
public class SwitchToOwnerClickTrack extends BaseStatisticTrack {
	@Override
	public String getEventId() {
		return "901545642537";
	}

	public SwitchToOwnerClickTrack(Fragment fragment) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
	}
}
