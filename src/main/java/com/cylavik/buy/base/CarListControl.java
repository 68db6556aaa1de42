/*
 * Declares an empty interface that gives implementers no methods.
 */
package com.cylavik.buy.base;

public interface CarListControl {
}
