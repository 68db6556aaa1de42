/*
 * Empty event class with no fields, posted on the event bus by HostChangeFragment after an
 * environment change is confirmed.
 */
package com.cylavik.mine.event;

public class FinishSettingEvent {
}
