/*
 * Forwards each tag and message unchanged to RLog.e.
 */
package com.torsavex.zeus.sdk.rom.utils;

import com.torsavex.crm.tech.log.rlog.RLog;

public final class LogUtils {
	public static void logError(String tag, String msg) {
		RLog.e(tag, msg);
	}
}
