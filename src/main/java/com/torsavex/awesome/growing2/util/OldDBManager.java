/*
 * Declares an empty, deprecated class with no fields or methods.
 */
package com.torsavex.awesome.growing2.util;

@Deprecated
public class OldDBManager {
}
