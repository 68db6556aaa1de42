/*
 * Builds a click event for an order on the my page, tied to a fragment. Its keys match the order
 * BESEEN track, and all of them are set in the constructor.
 */
package com.oblalor.android.statistic.track.new_mine;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *	我的页面 - 订单点击
 */
public class OrderClickTrack extends BaseStatisticTrack {

	public OrderClickTrack(Fragment fragment, boolean userStatus, String orderStatus, int pos, String orderType) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
		putParams("order_status", orderStatus);
		// String.valueOf turns position 0 into "0". userStatus true is sent as "1" and false as
		// "0".
		putParams("pos", String.valueOf(pos));
		putParams("user_status", userStatus ? "1" : "0");
		putParams("order_type", orderType);
	}
}
