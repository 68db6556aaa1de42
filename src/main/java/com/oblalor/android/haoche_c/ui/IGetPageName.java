/*
 * Declares an empty interface with no methods or constants for implementers.
 */
package com.oblalor.android.haoche_c.ui;

public interface IGetPageName {
}
