/*
 * Builds a SHOW event for the list of sold cars on the my page, tied to a fragment. The cars that
 * were shown are added afterwards through withCarIds.
 */
package com.oblalor.android.statistic.track.my_center_page.bargain;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.StatisticUtil;
import com.cylavik.statistic.StatisticTrack;

import java.util.ArrayList;

/**
 *	已售车辆列表 - 曝光
 */
public class BargainSoldShowTrack extends BaseStatisticTrack {
	@Override
	public String getEventId() {
		return "1215230018000001";
	}

	public BargainSoldShowTrack(Fragment fragment) {
		super(StatisticTrack.StatisticTrackType.SHOW, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
	}

	/**
	 * Hands the position, the clip size and the ids to StatisticUtil.formatCarIds, stores the
	 * resulting string under carids, and returns this for chaining.
	 */
	public BargainSoldShowTrack withCarIds(int idsPos, int clipSize, ArrayList<String> carIds) {
		putParams("carids", StatisticUtil.formatCarIds(idsPos, clipSize, carIds));
		return this;
	}
}
