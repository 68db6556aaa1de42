package com.cylavik.util;

import android.util.Log;

import com.oblalor.android.utils.DLog;
import com.cylavik.im.model.entity.ChatMsgEntity;

public class VerifyHelper {

	/**
	 * Read once at class load, so the debug flag cannot change during the run.
	 */
	private static final boolean debugEnabled = DLog.DEBUG;

	/**
	 * check entity is valid or not; in debug builds logs at warn level when
	 * printOnlyWhenFalse is true, else at debug level
	 */
	public static boolean checkEntity(final String tags, final String message, final ChatMsgEntity entity,
			final boolean printOnlyWhenFalse) {
		if (entity == null) {
			if (debugEnabled) {
				Log.w(tags, message + ", entity is null.");
			}
			return false;
		}
		if (debugEnabled) {
			if (printOnlyWhenFalse) {
				Log.w(tags, message + ", entity content : " + entity.getContent());
			} else {
				Log.d(tags, message + ", entity content : " + entity.getContent());
			}
		}
		return true;
	}
}
