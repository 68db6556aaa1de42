/*
 * Declares StartupHelper as a final class with no members or behaviour.
 */
package com.cylavik.h5.track;

public final class StartupHelper {
}
