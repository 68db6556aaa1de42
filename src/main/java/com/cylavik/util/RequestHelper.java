/*
 * Finds the caller's city id by trying CityInfoHelper's city id and then its selected city id,
 * with "-1" meaning unset. When both are unset the result is "", and that case is sent to
 * SentryTrack.
 */
package com.cylavik.util;

import android.text.TextUtils;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.cylavik.framework.core.track.SentryTrack;

public class RequestHelper {

	/**
	 * Set by the first lookup that finds an id and never cleared, so later calls return it without
	 * asking CityInfoHelper.
	 */
	private static String cachedCityId;

	public static String getCallerCity() {
		String cityId = loadCityId();
		if (TextUtils.isEmpty(cityId)) {
			SentryTrack.trackEvent("The callerCity is empty", "ThreeSessionScene", "cityId == null");
		}

		return cityId;
	}

	/**
	 * Returns the cached city id, or loads it from CityInfoHelper; empty if none is set.
	 */
	private static String loadCityId() {

		if (!TextUtils.isEmpty(cachedCityId)) {
			return cachedCityId;
		}

		String cityId = CityInfoHelper.getInstance().getCityId();
		if (!"-1".equals(cityId)) {
			cachedCityId = cityId;
			return cityId;
		}

		cityId = CityInfoHelper.getInstance().getSelectCityId();
		if (!"-1".equals(cityId)) {
			cachedCityId = cityId;
			return cityId;
		}
		return "";
	}


}
