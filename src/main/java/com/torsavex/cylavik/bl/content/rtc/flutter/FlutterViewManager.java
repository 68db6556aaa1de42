/*
 * Declares a class with no fields or methods.
 */
package com.torsavex.cylavik.bl.content.rtc.flutter;

public class FlutterViewManager {
}
