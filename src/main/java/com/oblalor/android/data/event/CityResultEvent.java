/*
 * Holds one mutable city name, initialised so it starts non-null.
 */
package com.oblalor.android.data.event;

public class CityResultEvent {
    public String cityName = "";
}
