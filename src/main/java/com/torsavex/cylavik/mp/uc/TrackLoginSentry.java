/*
 * Checks the login info sent by the server and reports anomalies through SentryTrack: a null
 * model, an empty phone, or a phone that still fails the phone-number pattern once a country
 * prefix is stripped. reportLoginInfo swallows any exception from these checks, so it does not
 * propagate to the caller.
 */
package com.torsavex.cylavik.mp.uc;

import android.text.TextUtils;

import com.torsavex.awesome.utils.regex.RegexUtil;
import com.cylavik.framework.core.track.SentryTrack;

import java.util.HashMap;
import java.util.Map;

class TrackLoginSentry {
	public void reportLoginInfo(ModelLoginInfo info) {
		try {
			checkLoginInfo(info);
		} catch (Exception ignore) {
		}
	}

	private void checkLoginInfo(ModelLoginInfo info) {
		if (info == null) {
			SentryTrack.trackEvent("服务端下发登录信息异常", "login", "model == null");
			return;
		}

		if (TextUtils.isEmpty(info.mPhone)) {
			reportEmptyPhone(info);
			return;
		}

		// 检查下phone是否有带国际区号
		String value = info.mPhone.trim().replaceAll("\\s*", "");
		if (value.startsWith("+86") || value.startsWith("086")) {
			value = value.substring(3);
		} else if (value.startsWith("0086")) {
			value = value.substring(4);
		}
		// 检查是否是密文
		if (!RegexUtil.isPhoneNumber(value)) {
			Map<String, String> map = new HashMap<>(4);
			// Only the original length is reported, not the phone value itself.
			map.put("phone", "length=" + info.mPhone.length());
			SentryTrack.trackEvent("服务端下发登录手机号为密文", "login", map);
		}
	}

	private void reportEmptyPhone(ModelLoginInfo info) {
		Map<String, String> map = new HashMap<>(1);
		map.put("phone", info.mPhone);
		SentryTrack.trackEvent("服务端下发手机号为空", "login", map);
	}
}
