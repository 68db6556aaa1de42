/*
 * Byte helpers: hex text for logging and little-endian packing of shorts.
 */
package com.dorsaza.robert.comm.util;

public class StringUtil {
	/**
	 * Each byte becomes two uppercase hex digits, with an optional trailing space; null yields "".
	 * Example: {0x0A, (byte)0xFF} with space gives "0A FF".
	 */
	public static String toHexString(byte[] b, boolean space) {
		StringBuilder sb = new StringBuilder("");
		if(b!=null){
		for (int i = 0; i < b.length; i++) {
			String Value = Integer.toHexString(b[i] & 0xFF);
			if (Value.length() == 1) Value = "0" + Value;
			sb.append(Value);
			if (space) sb.append(" ");
		}
		}
		return sb.toString().toUpperCase().trim();
	}
	
	/**
	 * Low byte first: 0x1234 gives {0x34, 0x12}.
	 */
	public static byte[] shortToBytes(short a){
		byte[] b = new byte[2];
		b[0] = (byte) (a & 0xFF);  
		b[1] = (byte) ((a & 0xFF00) >> 8);
		return b;
	}
	
	/**
	 * array must be non-null; the output is twice as long as the input.
	 */
	public static byte[] shortArrayToBytes(short[] array){
		byte[] result = new byte[array.length*2];
		for (int i = 0; i < array.length; i++) {
			byte[] temp = StringUtil.shortToBytes(array[i]);
			result[2*i] = temp[0];
			result[2*i+1] = temp[1];
		}
		return result;
	}
}
