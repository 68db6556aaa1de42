/*
 * Builds a SHOW event for the list of cars on sale on the my page, tied to a fragment. The cars
 * that were shown are added afterwards through withCarIds.
 */
package com.oblalor.android.statistic.track.my_center_page.bargain;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.StatisticUtil;
import com.cylavik.statistic.StatisticTrack;

import java.util.ArrayList;

/**
 *	在售车辆列表 - 曝光
 */
public class BargainOnSaleShowTrack extends BaseStatisticTrack {
	@Override
	public String getEventId() {
		return "1215230018000000";
	}

	public BargainOnSaleShowTrack(Fragment fragment) {
		super(StatisticTrack.StatisticTrackType.SHOW, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
	}


	/**
	 * Passes the start position, the clip size and the whole id list to
	 * StatisticUtil.formatCarIds, stores its result under carids, and returns this for chaining.
	 */
	public BargainOnSaleShowTrack withCarIds(int idsPos, int clipSize, ArrayList<String> carIds) {
		putParams("carids", StatisticUtil.formatCarIds(idsPos, clipSize, carIds));
		return this;
	}
}
