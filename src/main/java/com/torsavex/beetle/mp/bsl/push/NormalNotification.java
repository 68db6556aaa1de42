/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.torsavex.beetle.mp.bsl.push;

public class NormalNotification {
}
