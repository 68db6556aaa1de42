/*
 * Declares an empty interface; implementing it adds no methods to a class.
 */
package com.torsavex.cylavik.bl.wares.base;

public interface SearchTitleBarControl {
}
