/*
 * A marker class with no fields; its type alone is the signal.
 */
package com.oblalor.android.data.event;

public class FinishSettingEvent {
}
