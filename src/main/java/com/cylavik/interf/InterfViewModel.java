/*
 * Declares an empty interface that adds no methods to any type implementing it.
 */
package com.cylavik.interf;

public interface InterfViewModel {
}
