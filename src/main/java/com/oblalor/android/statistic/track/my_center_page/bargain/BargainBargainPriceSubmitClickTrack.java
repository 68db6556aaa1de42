/*
 * Builds a click event on the my page for submitting a bargain price, tied to a fragment. The car
 * id and the price are each added by a chained with-call that returns this.
 */
package com.oblalor.android.statistic.track.my_center_page.bargain;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *	砍价列表 - 点击提交出价按钮
 */
public class BargainBargainPriceSubmitClickTrack extends BaseStatisticTrack {
	@Override
	public String getEventId() {
		return "1215230018000007";
	}

	public BargainBargainPriceSubmitClickTrack(Fragment fragment) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
	}

	public BargainBargainPriceSubmitClickTrack withCarId(String carId) {
		putParams("carid", carId);
		return this;
	}

	/**
	 * The price is put as the caller's string and is not parsed or formatted here.
	 */
	public BargainBargainPriceSubmitClickTrack withPrice(String price) {
		putParams("price", price);
		return this;
	}
}
