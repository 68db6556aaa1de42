/*
 * Converts between ints and byte arrays, hex text, 4-byte length-prefixed blocks and 100-byte
 * chunks. intToBytes puts the least significant byte first. intToBytesBigEndian, bytesToInt,
 * prefixLength and readLengthPrefixed put the most significant byte first, so readLengthPrefixed
 * returns the data of any non-empty array written by prefixLength.
 */
package com.chinaums.mposplugin;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteUtils2 {

	private final static byte[] zeroBytes = ByteUtils2.intToBytes(0);
	
	public static byte[] intToBytes(int n) {

		return intToBytesOfLength(n, 4);
	}

	/**
	 * Byte i holds bits 8*i to 8*i+7, so 0x01020304 gives 04 03 02 01; shift distances wrap at 32,
	 * so past length 4 the bytes repeat.
	 */
	public static byte[] intToBytesOfLength(int n, int length) {

		final byte[] result = new byte[length];

		for (int i = 0; i < length; i++) {
			result[i] = (byte) ((n >> (8 * i)) & 0xff);
		}

		return result;
	}
	
	public static String bytesToHex(byte bytes[]) {

		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// The 0xFF mask keeps a negative byte from printing as ffffffff, and 0x0A is padded to
			// 0a.
			String hexString = Integer.toHexString(0x000000FF & b);
			if (hexString.length() < 2) {
				hexString = "0" + hexString;
			}
			sb.append(hexString);
		}
		return sb.toString();
	}
	

	
	final public static byte[] readLengthPrefixed(ByteBuffer buffer) {

		byte[] lengthBytes = new byte[4];
		buffer.get(lengthBytes);

		int length = ByteUtils2.bytesToInt(lengthBytes);

		byte[] dataBytes = null;

		// A zero or negative length yields null instead of an empty array.
		if (length > 0) {
			dataBytes = new byte[length];

			buffer.get(dataBytes);
		}

		return dataBytes;
	}
	
	final public static byte[][] splitInto100(byte[] apduResponse) {

		// Ceiling division: 250 bytes give chunks of 100, 100 and 50, and an empty array gives
		// none.
		int chunkCount = (apduResponse.length % 100 == 0) ? apduResponse.length / 100 : apduResponse.length / 100 + 1;

		byte chunks[][] = new byte[chunkCount][];

		ByteBuffer destBuffer = ByteBuffer.wrap(apduResponse);

		for (int i = 0; i < chunkCount; i++) {

			int currentChunkSize = (i == chunkCount - 1 && apduResponse.length % 100 != 0) ? apduResponse.length % 100
					: 100;

			chunks[i] = new byte[currentChunkSize];

			destBuffer.get(chunks[i]);
		}

		((Buffer) destBuffer).clear();

		return chunks;
	}
	
	final public static byte[] joinChunks(byte[][] chunks) {

		int totoalLength = 0;
		
		for (int i = 0; i < chunks.length; i++) {
			if (chunks[i] != null) {
				totoalLength += chunks[i].length;
			}
		}

		ByteBuffer buffer = ByteBuffer.allocate(totoalLength);

		for (int i = 0; i < chunks.length; i++) {
			
			if (chunks[i] != null) {
				buffer.put(chunks[i]);
			}
		}

		((Buffer) buffer).flip();
		
		// The buffer was allocated at exactly the summed length, so its backing array is the whole
		// result, with null chunks skipped.
		byte[] bytes = buffer.array();
		
		((Buffer) buffer).clear();

		return bytes;
	}
	
	
	final public static byte[] prefixLength(byte[] rawBytes) {

		int length = rawBytes.length;

		ByteBuffer buffer = ByteBuffer.allocate(4 + length);

		buffer.put(ByteUtils2.intToBytesBigEndian(length));
		buffer.put(rawBytes);

		((Buffer) buffer).flip();

		byte[] bytes = buffer.array();

		((Buffer) buffer).clear();

		return bytes;
	}
	
	public static int bytesToInt(byte[] bytes){
		
		// Masking each term stops a negative byte from filling the higher bits.
		return bytes[3] & 0xFF | (bytes[2] << 8) & 0xFF00 | (bytes[1] << 16) & 0xFF0000
		           | (bytes[0] << 24) & 0xFF000000;
		
	}
	
	
	public static byte[] padTo8(byte[] b) {

		// A length already a multiple of 8 returns the same array; otherwise 13 bytes become a
		// zero-filled 16.
		if(b.length % 8 == 0) {
			return b;
		}
		
		byte[] newResult = new byte[(b.length/8+1) * 8];

		System.arraycopy(b, 0, newResult, 0, b.length);

		return newResult;
	}

	public static int byteLength(String s, String enc) {

		int l = 0;
		try {
			// Any failure, such as an unsupported encoding, yields 0.
			l = s.getBytes(enc).length;
		} catch (Exception e) {
		}
		return l;
	}

	public static byte[] intToBytesBigEndian(int n) {

		return new byte[] { (byte) (0XFF & (n >> 24)), (byte) (0XFF & (n >> 16)), (byte) (0XFF & (n >> 8)),
				(byte) (0XFF & (n)) };

	}
}
