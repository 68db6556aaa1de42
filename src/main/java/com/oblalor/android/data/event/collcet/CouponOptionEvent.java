/*
 * Empty event class with no fields or methods, so it carries no data.
 */
package com.oblalor.android.data.event.collcet;

public class CouponOptionEvent {
}
