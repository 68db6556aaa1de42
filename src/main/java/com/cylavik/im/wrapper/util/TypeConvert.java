package com.cylavik.im.wrapper.util;

import com.tencent.mars.xlog.Log;

public class TypeConvert {

	private static final String TAG = TypeConvert.class.getSimpleName();

	public static long parseLong(String longStr) throws NumberFormatException {
		if (longStr == null || "".equals(longStr.trim()) || "null".equalsIgnoreCase(longStr) || "unknown".equals(longStr)) {
			return 0L;
		}
		try {
			return Long.parseLong(longStr);
		} catch (NumberFormatException e) {
			e.printStackTrace();

            Log.printErrStackTrace(TAG,e,"");

		}
		
		return 0L;
	}
	
	/**
	 * The text as a long (see parseLong; 0 when it is not a number).
	 */
	public static long toLong(String longStr) {
		return parseLong(longStr);
	}

	public static String longToString(long number) {
		return String.valueOf(number);
	}
	
	public static long normalizeLong(long number) {
		return number;
	}

	/**
	 * The id given as text, as a long (see parseLong; 0 when it is not a number).
	 */
	public static long normalizeLong(String number) {
		return parseLong(number);
	}
}
