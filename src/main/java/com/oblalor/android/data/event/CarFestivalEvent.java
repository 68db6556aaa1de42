/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.oblalor.android.data.event;

public class CarFestivalEvent {
}
