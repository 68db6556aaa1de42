/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters.
 */
package com.mobile.base.http.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5 {
	public static String md5(String password) {
		String encodePass = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(password.getBytes());
			byte[] digest = md.digest();
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < digest.length; i++) {
				// Java bytes are signed, so 256 is added to negatives; for example -1 becomes 255
				// and prints as ff.
				int b = digest[i];
				if (b < 0) {
					b += 256;
				}
				// Pads single-digit values so 10 prints as 0a rather than a, keeping two
				// characters per byte.
				if (b < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(b));
			}
			encodePass = sb.toString();
			encodePass = sb.toString();
		} catch (NoSuchAlgorithmException ex) {
		}
		return encodePass;
	}
}
