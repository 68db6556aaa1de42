/*
 * Monitor event for one-key login results that records code, message, type and device model at
 * construction. Chainable setters add operator, timestamp and uid afterwards.
 */
package com.torsavex.cylavik.mp.uc;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 一键登录埋点
 */
public class TrackOneKeyLoginService extends BaseStatisticTrack
{

	public TrackOneKeyLoginService(String type, String code, String message)
	{
		super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
		// Concatenation turns a null code into the text "null" rather than storing null.
		putParams("code", code + "");
		putParams("msg", message);
		putParams("type", type);
		putParams("model", DeviceUtil.getModel());
	}

	/**
	 * Each setter returns this, so several can be chained in one expression.
	 */
	public TrackOneKeyLoginService setOperator(String operatorType)
	{
		putParams("operator", operatorType);
		return this;
	}

	public TrackOneKeyLoginService setTimestamp(String text)
	{
		putParams("timestamp", text);
		return this;
	}

	public TrackOneKeyLoginService setUid(String uid)
	{
		putParams("uid", uid);
		return this;
	}

	@Override
	public String getEventId()
	{
		return "92653656";
	}
}
