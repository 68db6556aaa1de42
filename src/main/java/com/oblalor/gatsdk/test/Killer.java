package com.oblalor.gatsdk.test;

/**
 * Crashes on purpose, one kind per method, for the GatSDK test page: each method throws the
 * runtime exception its name says.
 */
public class Killer {

	/** Calls a method on a null reference: NullPointerException. */
	public static void nullPoint() {
		String text = null;
		text.length();
	}

	/** Reads an element of a null array: NullPointerException. */
	public static void nullPoint2() {
		int[] values = null;
		int first = values[0];
	}

	/** Reads past the end of an array: ArrayIndexOutOfBoundsException. */
	public static void outofbound() {
		int[] values = new int[3];
		int last = values[values.length];
	}

	/** Parses text that is not a number: NumberFormatException. */
	public static void parseError() {
		Integer.parseInt("story");
	}

	/** Divides an int by zero: ArithmeticException. */
	public static void devicZero() {
		int zero = 0;
		int result = 1 / zero;
	}
}
