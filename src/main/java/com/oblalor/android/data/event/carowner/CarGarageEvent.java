/*
 * Empty event class; it holds no fields and declares no constructor.
 */
package com.oblalor.android.data.event.carowner;

public class CarGarageEvent {
}
