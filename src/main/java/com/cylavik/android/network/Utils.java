/*
 * MD5-hashes a string's default-charset bytes into 32 lowercase hex characters; returns an empty
 * string if MD5 is unavailable.
 */
package com.cylavik.android.network;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class Utils {
	static String md5(String string) {
		String reStr = "";
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(string.getBytes());
			byte[] b = md5.digest();

			int i;
			StringBuffer buf = new StringBuffer("");
			for (int offset = 0; offset < b.length; offset++) {
				i = b[offset];
				// Signed bytes are shifted, e.g. -1 to 255; values under 16 get a leading zero,
				// e.g. 10 prints as 0a.
				if (i < 0) {
					i += 256;
				}

				if (i < 16) {
					buf.append("0");
				}

				buf.append(Integer.toHexString(i));
			}
			reStr = buf.toString();
			reStr = buf.toString();
		} catch (NoSuchAlgorithmException e) {

		}
		return reStr;
	}
}
