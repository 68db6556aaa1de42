/*
 * Declares an empty class with no fields or methods.
 */
package com.torsavex.cylavik.bl.content.rtc.utils;

public class NameUtils {
}
