/*
 * The private constructor keeps other classes from creating instances.
 */
package com.torsavex.cylavik.bl.content.rtc.flutter;

public class LiveFlutterService {
    private LiveFlutterService() {
    }
}
