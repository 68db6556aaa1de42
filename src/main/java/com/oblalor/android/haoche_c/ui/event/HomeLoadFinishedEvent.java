/*
 * Marker event with no fields, so its type alone carries the signal.
 */
package com.oblalor.android.haoche_c.ui.event;

public class HomeLoadFinishedEvent {
}
