/*
 * Holds a car id with no constructor, so callers assign it after creation.
 */
package com.oblalor.android.data.event.sell;

public class SellCarEvent {
    public String carId;

}
