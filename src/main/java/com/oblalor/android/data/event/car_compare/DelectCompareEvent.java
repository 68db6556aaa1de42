/*
 * Event without fields; only its type signals anything to receivers.
 */
package com.oblalor.android.data.event.car_compare;

public class DelectCompareEvent {
    public DelectCompareEvent() {
    }
}
